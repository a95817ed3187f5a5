// Stand-in for Fabric Loader's FabricLoader: which mods are present, the config directory and the
// development flag, set by the start as the launcher would.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public final Set<String> mods = new HashSet<>();
    public Path gameDir = Path.of(".");
    public boolean development;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isDevelopmentEnvironment() {
        return development;
    }
}
