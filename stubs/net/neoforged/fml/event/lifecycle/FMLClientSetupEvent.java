// Stand-in for NeoForge's FMLClientSetupEvent: posted once on the client while mods set up.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
