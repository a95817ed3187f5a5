/*
 * Answers each platform query by handing it to the current FabricLoader instance, so the results
 * follow whatever state that loader holds; the loader name is the fixed string "fabric".
 */
package net.galrofen.pack.fabric;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.galrofen.pack.Platform;

public class FabricPlatformImpl implements Platform {
    @Override
    public boolean isModLoaded(String modid) {
        return FabricLoader.getInstance().isModLoaded(modid);
    }

    @Override
    public String loader() {
        return "fabric";
    }

    @Override
    public Path getConfigDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public boolean isDevelopment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
