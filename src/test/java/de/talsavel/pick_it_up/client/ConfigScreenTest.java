/*
 * Drives the config screen through the shared client. Before each test the file is deleted, the
 * defaults are reloaded and any open screen is closed. A test opens the screen by queuing key 72
 * and ticking. Widgets are read and pressed by their index in the screen's child list. The tests
 * therefore pin both the layout order and what each toggle, reset, save and cancel does to the
 * live ModConfig and to the file.
 */
package de.talsavel.pick_it_up.client;

import static org.junit.jupiter.api.Assertions.*;

import de.talsavel.pick_it_up.ConfigManager;
import de.talsavel.pick_it_up.ModConfig;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_7529;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private final class_310 client = class_310.method_1551();
    private ModConfig config;

    @BeforeEach
    void freshConfig() throws Exception {
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("pick_it_up.json"));
        ConfigManager.load();
        config = ConfigManager.getConfig();
        // method_1551 returns one client for all tests, so a screen left open by an earlier test
        // is closed here; the first test relies on starting with none.
        client.method_1507(null);
    }

    private void open() {
        class_304.press(72);
        class_304.press(72);
        client.tick();
    }

    private class_339 widget(int index) {
        return client.screen.children.get(index);
    }

    private String text(int... indices) {
        StringBuilder texts = new StringBuilder();
        for (int index : indices) {
            // Edit boxes give their content and other widgets their message, each followed by '|',
            // so text(1, 9) on defaults reads "Mod Status: Enabled|Whitelisting: Disabled|".
            texts.append(widget(index) instanceof class_7529 box ? box.method_44405() : widget(index).message.getString()).append('|');
        }
        return texts.toString();
    }

    private void press(int... indices) {
        for (int index : indices) ((class_4185) widget(index)).press();
    }

    @Test
    void keyHOpensTheScreenAtTheEndOfATick() {
        // A tick with no queued press must leave the screen closed.
        client.tick();
        assertNull(client.screen);
        open();
        assertInstanceOf(ConfigScreen.class, client.screen);
    }

    @Test
    void screenShowsTheLiveConfigInRows() {
        config.itemsToPickUp = List.of("minecraft:diamond", "minecraft:emerald");
        open();
        client.render();
        StringBuilder layout = new StringBuilder();
        // The screen was initialized 427 wide, and 427 / 2 = 213, so x becomes an offset from the
        // centre: -130 is the left column, 134 the right column of reset buttons, -102 and 2 the
        // bottom pair.
        for (class_339 widget : client.screen.children) layout.append(widget.x - 213).append(',').append(widget.y).append(' ');
        assertEquals("-100,20 -130,45 134,45 -130,73 -130,85 134,90 -130,123 -130,135 134,140 -130,178 134,178 "
                + "-130,202 134,202 -102,237 2,237 ", layout.toString());
        // The skipped indices 2, 5, 8, 10 and 12 are the right-column reset buttons, and 6 is not
        // checked.
        assertEquals("Pick It Up Config|Mod Status: Enabled|Items to Pick Up (comma separated)|"
                + "minecraft:diamond, minecraft:emerald|minecraft:dirt|Whitelisting: Disabled|Priority: Normal|Save|Cancel|",
                text(0, 1, 3, 4, 7, 9, 11, 13, 14));
    }

    @Test
    void togglesFlipTheLiveValuesAndResetsRestoreTheDefaults() {
        open();
        // Widgets 1, 9 and 11 are the three toggles; each press flips the live field at once,
        // before any save.
        press(1, 9, 11);
        assertEquals("Mod Status: Disabled|Whitelisting: Enabled|Priority: Hotbar First|", text(1, 9, 11));
        assertFalse(config.enabled);
        assertTrue(config.onlyPickUpListedItems && config.inventorySlotPriorityHotbarFirst);
        ((class_7529) widget(4)).method_44400("");
        ((class_7529) widget(7)).method_44400("minecraft:stone");
        // Each reset restores one default, by row: 2 status, 5 pick-up list, 8 remove list, 10
        // whitelisting, 12 priority; the cleared and edited boxes return to diamond and dirt.
        press(2, 5, 8, 10, 12);
        assertEquals("Mod Status: Enabled|minecraft:diamond|minecraft:dirt|Whitelisting: Disabled|Priority: Normal|",
                text(1, 4, 7, 9, 11));
        assertTrue(config.enabled);
        assertFalse(config.onlyPickUpListedItems || config.inventorySlotPriorityHotbarFirst);
    }

    @Test
    void saveStoresTheParsedListsAndCancelDropsTheEdits() {
        open();
        ((class_7529) widget(4)).method_44400(" minecraft:stone , ,minecraft:gold_ingot");
        // Save (13) closes the screen, and the reload shows the box split on commas, trimmed and
        // stripped of blanks: " minecraft:stone , ,minecraft:gold_ingot" becomes two ids.
        press(13);
        assertNull(client.screen);
        ConfigManager.load();
        assertEquals(List.of("minecraft:stone", "minecraft:gold_ingot"), ConfigManager.getConfig().itemsToPickUp);
        open();
        ((class_7529) widget(7)).method_44400("minecraft:stone");
        // Cancel (14) closes without putting the typed list into the live config, which keeps the
        // default dirt.
        press(14);
        assertNull(client.screen);
        assertEquals(List.of("minecraft:dirt"), ConfigManager.getConfig().itemsToRemove);
    }
}
