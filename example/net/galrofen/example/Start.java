// The start: does a mod loader's part for this mod, on the stand-ins in stubs/, and no more.
//   Start <fabric|forge|neoforge> <server|client> <game directory> [mod id ...]
// It sets the game directory and the mods present, creates the entrypoint as that loader does, runs
// client setup on the client side, then lets one player join.
package net.galrofen.example;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.galrofen.pack.forge.ForgeEntrypoint;
import net.galrofen.pack.neoforge.NeoforgeEntrypoint;
import net.minecraft.class_3244;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Plays the loader for one start: main fills in the loader's state, creates the mod's entrypoint
 * by that loader's rules, and posts the events a game would. The buses it posts on are static, so
 * they keep their listeners after main returns.
 */
public class Start {
    /**
     * The NeoForge bus that the start registers the mod's subscribers on.
     */
    public static final IEventBus NEOFORGE_BUS = BusBuilder.builder().build();

    /**
     * Expects at least three arguments: loader, side and game directory, then any number of mod
     * ids. With fewer, the array access throws before anything is created.
     */
    public static void main(String[] args) throws Exception {
        // Any side other than exactly "client" runs as a dedicated server, so client setup is
        // skipped.
        boolean client = args[1].equals("client");
        FabricLoader fabric = FabricLoader.getInstance();
        // These are set before any entrypoint runs, so whatever the mod asks about directories,
        // loaded mods or environment during setup already sees these values.
        fabric.gameDir = Path.of(args[2]);
        fabric.mods.addAll(List.of(args).subList(3, args.length));
        fabric.development = true;
        ServerPlayer player = new ServerPlayer();
        switch (args[0]) {
            case "fabric" -> {
                // Takes the first class name in the "main" array of fabric.mod.json on the
                // classpath: "main": ["a.b.Init", "c.D"] gives a.b.Init. With no such array,
                // group(1) throws IllegalStateException.
                String json = new String(Start.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
                Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
                main.find();
                ((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();
                // Only the handler carries the player; the other two arguments are null, so a
                // listener must not use them.
                ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, null);
            }
            case "forge" -> {
                new ForgeEntrypoint();
                // Mod-lifecycle events go on a bus made for this run, and game events go on the
                // static MinecraftForge.EVENT_BUS.
                IEventBus modBus = BusBuilder.builder().build();
                var side = client ? net.minecraftforge.api.distmarker.Dist.CLIENT : net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER;
                // Both classes must carry Mod.EventBusSubscriber, or on.value() throws
                // NullPointerException.
                for (Class<?> subscriber : List.of(ForgeEntrypoint.class, ForgeEntrypoint.ClientEvents.class)) {
                    Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    // A class whose value lacks this side adds no listeners: a class marked only
                    // CLIENT is skipped on a server start.
                    if (!List.of(on.value()).contains(side)) continue;
                    for (Method method : subscriber.getMethods())
                        if (method.isAnnotationPresent(SubscribeEvent.class))
                            addListener(on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS, method);
                }
                // This is posted only after registration, so the client listeners found above
                // receive it.
                if (client) modBus.post(new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent());
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "neoforge" -> {
                new NeoforgeEntrypoint();
                var side = client ? net.neoforged.api.distmarker.Dist.CLIENT : net.neoforged.api.distmarker.Dist.DEDICATED_SERVER;
                // Unlike Forge, one bus takes both mod and game events; registering a class adds
                // its static @SubscribeEvent methods.
                for (Class<?> subscriber : List.of(NeoforgeEntrypoint.class, NeoforgeEntrypoint.ClientEvents.class))
                    if (List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(side))
                        NEOFORGE_BUS.register(subscriber);
                if (client) NEOFORGE_BUS.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
                NEOFORGE_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
            }
            default -> throw new IllegalArgumentException("Unknown loader " + args[0]);
        }
    }

    /**
     * Adds a static Forge @SubscribeEvent method to the bus for the event type it takes.
     */
    @SuppressWarnings("unchecked")
    private static void addListener(IEventBus bus, Method method) {
        // The event type comes from the method's first parameter, so the method must take one.
        // invoke uses a null receiver, so the method must be static. An exception thrown by the
        // method arrives as InvocationTargetException and is rethrown as IllegalStateException.
        bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
