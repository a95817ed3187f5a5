/*
 * Join hook for a player; onPlayerJoin has an empty body, so a join triggers nothing.
 */
package net.galrofen.pack;

import net.minecraft.class_3222;

public class EventHandler {
	public static void onPlayerJoin(class_3222 player) {}
}
