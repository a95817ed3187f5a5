/*
 * Checks the aether chapter's quests and tasks. It then checks that a start with only aether among
 * the chapter mods writes just that chapter, first in its group, with the groups in fixed order.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class AetherChapterTest {
    static Book book;

    @BeforeAll
    static void start() throws Exception {
        book = Book.start("fabric", "server", "ftbquests", "aether");
    }

    @Test
    void chapter() throws Exception {
        String start = book.quest("oq_aether", "Welcome to the Aether!");
        // Found by its quoted id, the glowstone task asks for 10, written as a long.
        assertTrue(task(start, "\"minecraft:glowstone\"").contains("count: 10L"));
        assertTrue(task(start, "aether:the_aether").contains("type: \"dimension\""));
        assertTrue(book.quest("oq_aether", "Altar").contains(dependsOn(
                book.quest("oq_aether", "Zanite"), book.quest("oq_aether", "Ambrosium"))));
        assertTrue(task(book.quest("oq_aether", "Aerbunnies!!!"), "aether:aerbunny").contains("type: \"observation\""));
    }

    @Test
    void buildersOfAbsentModsAddNoChapter() throws Exception {
        try (Stream<Path> chapters = Files.list(book.dir.resolve("chapters"))) {
            // Files.list gives names in no set order, but with a single file the comparison still
            // holds.
            assertEquals(List.of("oq_aether.snbt"), chapters.map(file -> file.getFileName().toString()).toList());
        }
        assertTrue(book.file("chapters/oq_aether.snbt").contains("order_index: 0\n"));
        String groups = book.file("chapter_groups.snbt");
        assertTrue(groups.indexOf("\"Exploration\"") < groups.indexOf("\"Magic\"") && groups.indexOf("\"Magic\"") < groups.indexOf("\"Tech\""));
    }
}
