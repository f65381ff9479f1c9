// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    public ModContainer(String modId) { this.modId = modId; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
    public void loadConfigs() throws IOException {
        for (var config : configs.entrySet()) {
            Path file = Path.of("config", modId + "-" + config.getKey().name().toLowerCase() + ".toml");
            try (Reader reader = Files.exists(file) ? Files.newBufferedReader(file) : null) {
                config.getValue().load(reader == null ? null : new TomlParser().parse(reader));
            }
            System.out.println("[loader] " + file + (Files.exists(file) ? " loaded" : " absent: defaults"));
        }
    }
}
