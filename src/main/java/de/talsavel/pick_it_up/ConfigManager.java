/*
 * Keeps one mutable ModConfig in a static field and moves it to and from pick_it_up.json in the
 * loader's config directory as pretty-printed JSON through Gson. load replaces the field, and when
 * no file exists it writes the defaults out. getConfig hands out that same object for callers to
 * edit in place, and save writes its current state back. I/O and JSON parse errors are logged
 * rather than thrown.
 */
package de.talsavel.pick_it_up;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one live ModConfig and keeps it in pick_it_up.json in the config directory.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("pick_it_up.json");
    private static ModConfig config = new ModConfig();

    public static void load() {
        // Reset first, so a parse failure, or an empty file that Gson reads as null, leaves fresh
        // defaults rather than earlier values.
        config = new ModConfig();
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded != null) config = loaded;
        } catch (IOException | JsonParseException e) {
            Pick_it_up.LOGGER.error("Could not read {}, using the defaults: {}", CONFIG_PATH, e.toString());
        }
    }

    public static ModConfig getConfig() {
        return config;
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            Pick_it_up.LOGGER.error("Could not write {}: {}", CONFIG_PATH, e.toString());
        }
    }
}
