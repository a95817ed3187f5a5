/*
 * Builds a Fabric server quest book with FTB Quests and Blood Magic, then checks the Blood Magic
 * chapter: a quest dependency, distinct ids for two tasks in one quest, and the count on an
 * either-item task.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.id;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class BloodMagicChapterTest {
    @Test
    void chapter() throws Exception {
        Book book = Book.start("fabric", "server", "ftbquests", "bloodmagic");
        String rituals = book.quest("oq_blood_magic", "Rituals!");
        assertTrue(rituals.contains(dependsOn(book.quest("oq_blood_magic", "Tier III Resources"))));
        assertNotEquals(id(task(rituals, "bloodmagic:masterritualstone")), id(task(rituals, "bloodmagic:activationcrystalweak")));
        // The or(...) query picks the task that accepts glowstone or shroomlight; its count must
        // be written as the long 4L.
        assertTrue(task(book.quest("oq_blood_magic", "Tier III Blood Altar"),
                "or(item(minecraft:glowstone)item(minecraft:shroomlight))").contains("count: 4L"));
    }
}
