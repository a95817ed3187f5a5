/*
 * Sets up the mod under Forge: the constructor runs the shared GalroFenMod initialisation, then
 * registers a login listener on the game event bus that hands server-side players to the shared
 * EventHandler. A nested client-only subscriber logs during client setup.
 */
package net.galrofen.pack.forge;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.galrofen.pack.EventHandler;
import net.galrofen.pack.GalroFenMod;

@Mod(GalroFenMod.MOD_ID)
@Mod.EventBusSubscriber(modid = GalroFenMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ForgeEntrypoint {
    public ForgeEntrypoint() {
        GalroFenMod.init();

        // Forward player logins on the Forge event bus to the shared handler
        MinecraftForge.EVENT_BUS.addListener(ForgeEntrypoint::onPlayerJoin);
    }

    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match skips any entity that is not a ServerPlayer, so the shared handler
        // only ever receives server-side players.
        if (event.getEntity() instanceof ServerPlayer player) {
            EventHandler.onPlayerJoin(player);
        }
    }

    /**
     * Dist.CLIENT keeps this subscriber off dedicated servers.
     */
    @Mod.EventBusSubscriber(modid = GalroFenMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            GalroFenMod.LOG.info("Initializing {} Client", GalroFenMod.MOD_ID);
        }
    }
}
