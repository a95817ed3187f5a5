/*
 * Checks the oq_ae2 chapter with the extendedae and appflux mods present. It covers plain and
 * listed item tasks, checkmarks, dependencies, counts and description text.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class AE2ChapterTest {
    @Test
    void chapterWithExtendedAE() throws Exception {
        Book book = Book.start("fabric", "server", "ftbquests", "ae2", "extendedae", "appflux");
        String starting = book.quest("oq_ae2", "Starting with AE2");
        assertTrue(starting.contains("item: \"ae2:charger\""));
        String channels = book.quest("oq_ae2", "Channels");
        assertTrue(channels.contains(dependsOn(starting)) && channels.contains("type: \"checkmark\""));
        assertTrue(book.quest("oq_ae2", "Entro Crystals").contains(dependsOn(book.quest("oq_ae2", "Fluix Crystals"))));
        String matrix = book.quest("oq_ae2", "Assembler Matrix");
        // The frame is a single item task, found by its quoted id. The glass, found inside
        // item(...), is an item-list task turned into a filter. Both carry counts as longs.
        assertTrue(task(matrix, "\"extendedae:assembler_matrix_frame\"").contains("count: 44L"));
        assertTrue(task(matrix, "item(extendedae:assembler_matrix_glass)").contains("count: 54L"));
        // The description is matched with its formatting codes exactly as written.
        assertTrue(book.quest("oq_ae2", "Energy Storage Cells").contains("&obillion&r"));
    }
}
