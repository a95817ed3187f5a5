// Stand-in for Forge's FMLClientSetupEvent: posted once on the client while mods set up.
package net.minecraftforge.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
