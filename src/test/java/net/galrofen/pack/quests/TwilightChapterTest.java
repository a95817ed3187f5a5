/*
 * Builds the book with the Twilight Forest and checks its chapter: the Naga quest follows the
 * welcome quest, and the Lich follows the Naga.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class TwilightChapterTest {
    @Test
    void chapter() throws Exception {
        Book book = Book.start("fabric", "server", "ftbquests", "twilightforest");
        String start = book.quest("oq_twilight", "Welcome to the Twilight Forest!");
        String naga = book.quest("oq_twilight", "Naga");
        assertTrue(naga.contains(dependsOn(start)));
        assertTrue(book.quest("oq_twilight", "The Lich").contains(dependsOn(naga)));
        // Biome and structure tasks are written with their own type values, not as item tasks.
        assertTrue(task(book.quest("oq_twilight", "Highlands"), "twilightforest:highlands").contains("type: \"biome\""));
        assertTrue(task(naga, "twilightforest:naga_courtyard").contains("type: \"structure\""));
    }
}
