/*
 * Platform queries for mods, loader and config directory, served by one Fabric-backed shared
 * instance.
 */
package net.galrofen.pack;

import java.nio.file.Path;

import net.galrofen.pack.fabric.FabricPlatformImpl;

public interface Platform {
    Platform INSTANCE = new FabricPlatformImpl();
    /**
     * Interface fields are implicitly public static final constants.
     */
    int version = 26;
    boolean above20 = true;
    boolean is26 = true;

    boolean isModLoaded(String modid);
    String loader();
    Path getConfigDir();
    boolean isDevelopment();
}
