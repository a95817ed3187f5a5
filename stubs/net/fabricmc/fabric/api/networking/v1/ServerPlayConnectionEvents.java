// Stand-in for Fabric API's ServerPlayConnectionEvents: JOIN, fired when a player joins. Sender and
// server are not used by the mod and stay untyped here.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) ->
            listeners.forEach(listener -> listener.onPlayReady(handler, sender, server)));

    @FunctionalInterface
    public interface Join {
        void onPlayReady(class_3244 handler, Object sender, Object server);
    }
}
