/*
 * Checks ConfigManager against the file on disk: with the file deleted, initializing the mod
 * writes defaults naming minecraft:diamond, edits survive a save and reload, and broken JSON
 * leaves the defaults.
 */
package de.talsavel.pick_it_up;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigManagerTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("pick_it_up.json");

    @Test
    void missingFileGetsTheDefaultsAndSavedValuesAreReadBack() throws Exception {
        Files.deleteIfExists(FILE);
        new Pick_it_up().onInitialize();
        assertTrue(Files.readString(FILE).contains("\"minecraft:diamond\""));

        ConfigManager.getConfig().enabled = false;
        ConfigManager.getConfig().itemsToRemove = List.of("minecraft:stone");
        ConfigManager.save();
        // load builds a new object from the file, so the asserts below read what save wrote, not
        // the edited instance.
        ConfigManager.load();
        assertFalse(ConfigManager.getConfig().enabled);
        assertEquals(List.of("minecraft:stone"), ConfigManager.getConfig().itemsToRemove);
    }

    @Test
    void malformedFileLeavesTheDefaults() throws Exception {
        // The array is never closed, so Gson throws and load keeps the defaults: enabled true and
        // only minecraft:dirt to remove.
        Files.writeString(FILE, "{\"enabled\": false, \"itemsToRemove\": [");
        ConfigManager.load();
        assertTrue(ConfigManager.getConfig().enabled);
        assertEquals(List.of("minecraft:dirt"), ConfigManager.getConfig().itemsToRemove);
    }
}
