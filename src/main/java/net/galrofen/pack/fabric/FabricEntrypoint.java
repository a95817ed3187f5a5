/*
 * Fabric initialiser: runs the shared GalroFenMod setup first, then registers a server join
 * listener that passes each connection handler's field_14140 to EventHandler.onPlayerJoin.
 */
package net.galrofen.pack.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.galrofen.pack.EventHandler;
import net.galrofen.pack.GalroFenMod;

public class FabricEntrypoint implements ModInitializer {
    @Override
    public void onInitialize() {
        GalroFenMod.init();
        ServerPlayConnectionEvents.JOIN.register((netHandler, sender, server) ->
                EventHandler.onPlayerJoin(netHandler.field_14140));
    }
}
