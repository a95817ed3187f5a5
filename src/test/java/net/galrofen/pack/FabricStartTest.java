/*
 * Checks a Fabric server start with ftbquests and aether present. The mod logs its start, writes
 * the group file and the aether chapter, and leaves a JOIN listener registered.
 */
package net.galrofen.pack;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

class FabricStartTest {
    @Test
    void startWritesTheBookAndJoinsReachTheListener() throws Exception {
        // The mod ids follow the loader and side, as the start expects.
        Book book = Book.start("fabric", "server", "ftbquests", "aether");
        assertTrue(book.log.contains("Initializing galrofen on fabric"), book.log);
        assertTrue(book.file("chapter_groups.snbt").contains("title: \"Exploration\""));
        assertTrue(Files.exists(book.dir.resolve("chapters/oq_aether.snbt")));
        // The mod's JOIN listener reads the player from the handler: a null one shows that it runs.
        assertThrows(NullPointerException.class, () -> ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, null));
    }
}
