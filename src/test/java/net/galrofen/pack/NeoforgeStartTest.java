/*
 * Checks a NeoForge client start the same way. The later login is posted on Start's shared bus,
 * which still holds the listeners that the start registered.
 */
package net.galrofen.pack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.galrofen.example.Start;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class NeoforgeStartTest {
    @Test
    void clientStartSetsUpAndJoinsReachTheListener() throws Exception {
        Book book = Book.start("neoforge", "client", "ftbquests", "botania");
        assertTrue(book.log.contains("Initializing galrofen Client"), book.log);
        assertTrue(Files.exists(book.dir.resolve("chapters/oq_botania.snbt")));

        int[] asked = {0};
        // Start.NEOFORGE_BUS is static, so the registrations made during Book.start are still in
        // place here.
        Start.NEOFORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer()) {
            @Override
            public Player getEntity() {
                asked[0]++;
                return super.getEntity();
            }
        });
        // A count of exactly 1 means one listener read the player once.
        assertEquals(1, asked[0]);
    }
}
