// Stand-in for Minecraft's server-side player under Fabric's intermediary name (ServerPlayer in
// Mojang names, which extends this stand-in so that both names denote one object).
package net.minecraft;

import net.minecraft.world.entity.player.Player;

public class class_3222 extends Player {
}
