/*
 * Builds the book with Botania and Mythic Botany loaded and checks the Botania chapter, including
 * a Mythic Botany item quest that appears with that addon present.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.id;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class BotaniaChapterTest {
    @Test
    void chapterWithMythicBotany() throws Exception {
        Book book = Book.start("fabric", "server", "ftbquests", "botania", "mythicbotany");
        String start = book.quest("oq_botania", "Welcome to Botania!");
        // The opening advancement task must carry a criterion written as an empty string.
        assertTrue(task(start, "advancement: \"botania:main/flower_pickup\"").contains("criterion: \"\""));
        String infusion = book.quest("oq_botania", "Mana Infusion");
        assertNotEquals(id(task(infusion, "botania:mana_diamond")), id(task(infusion, "botania:mana_pearl")));
        String gaia = book.quest("oq_botania", "Gaia Guardian fight");
        assertTrue(gaia.contains(dependsOn(book.quest("oq_botania", "Alfsteel"))));
        assertNotEquals(id(task(gaia, "botania:terrasteel_ingot")), id(task(gaia, "botania:life_essence")));
        // The trailing newline makes the match stop at 13.0d, so a longer number that starts the
        // same way would not pass.
        assertTrue(gaia.contains("x: 13.0d\n"));
        assertTrue(book.quest("oq_botania", "Mana Collector").contains("item: \"mythicbotany:mana_collector\""));
    }
}
