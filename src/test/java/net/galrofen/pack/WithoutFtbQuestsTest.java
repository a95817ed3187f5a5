/*
 * Without ftbquests among the mods, no quests directory is created, not even its config/ftbquests
 * parent.
 */
package net.galrofen.pack;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class WithoutFtbQuestsTest {
    @Test
    void nothingIsWritten() throws Exception {
        Book book = Book.start("fabric", "server", "aether", "mekanism");
        assertFalse(Files.exists(book.dir.getParent()));
    }
}
