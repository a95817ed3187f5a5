// Stand-in for Minecraft's ServerPlayer (Mojang names): the same class as class_3222 in Fabric's names.
package net.minecraft.server.level;

import net.minecraft.class_3222;

public class ServerPlayer extends class_3222 {
}
