/*
 * Builds the book with Mekanism and two of its addons and checks the Mekanism chapter: tag tasks
 * are written as item tasks, a generator quest depends on the welcome quest, and the covers addon
 * adds its quest.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class MekanismChapterTest {
    @Test
    void chapterWithAddons() throws Exception {
        Book book = Book.start("fabric", "server", "ftbquests", "mekanism", "mekanismgenerators", "mekanismcovers");
        String start = book.quest("oq_mekanism", "Welcome to Mekanism!");
        assertTrue(task(start, "item_tag(c:ingots/osmium)").contains("type: \"item\""));
        assertTrue(book.quest("oq_mekanism", "Heat Generator").contains(dependsOn(start)));
        // A tag task keeps its count, here the long 64L.
        assertTrue(task(book.quest("oq_mekanism", "Fissile Fuel"), "item_tag(c:ingots/uranium)").contains("count: 64L"));
        assertTrue(book.quest("oq_mekanism", "Covers!").contains("item: \"mekanismcovers:empty_cover\""));
    }
}
