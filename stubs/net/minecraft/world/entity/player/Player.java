// Stand-in for Minecraft's Player (Mojang names): a player entity, as the login events hand it on.
package net.minecraft.world.entity.player;

public class Player {
}
