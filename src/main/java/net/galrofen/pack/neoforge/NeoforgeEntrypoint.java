/*
 * Connects the shared mod code to the NeoForge loader: building the mod class runs common
 * initialization, server-side player logins go to the shared join handler, and a client-only
 * subscriber logs when client setup runs.
 */
package net.galrofen.pack.neoforge;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.galrofen.pack.EventHandler;
import net.galrofen.pack.GalroFenMod;

@EventBusSubscriber
@Mod(GalroFenMod.MOD_ID)
public class NeoforgeEntrypoint {

    public NeoforgeEntrypoint() {
        GalroFenMod.init();
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer instances are passed on, so the shared handler never receives other
        // player types.
        if (event.getEntity() instanceof ServerPlayer player) {
            EventHandler.onPlayerJoin(player);
        }
    }

    /**
     * Dist.CLIENT keeps this subscriber from being registered on a dedicated server.
     */
    @EventBusSubscriber(modid = GalroFenMod.MOD_ID, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            GalroFenMod.LOG.info("Initializing {} Client", GalroFenMod.MOD_ID);
        }
    }
}
