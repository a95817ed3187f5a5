// Stand-in for Forge's PlayerEvent: the same as NeoForge's stand-in, which it extends, so that it
// is posted on the real NeoForge bus.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent extends net.neoforged.neoforge.event.entity.player.PlayerEvent {
    public PlayerEvent(Player player) {
        super(player);
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }
}
