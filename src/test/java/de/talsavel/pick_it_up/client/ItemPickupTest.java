/*
 * Tests the mod's pickup with a full inventory. Before each test the config file is deleted, the
 * defaults are loaded and a fresh client-world player becomes the client's local player. fill then
 * sets all 36 slots to full diamond stacks, with single items to remove in given slots. Touching a
 * diamond entity shows whether the mod threw a removable stack and put the diamond in that slot.
 * The cases cover list order, hotbar priority, the swap cooldown, skip conditions and
 * whitelisting.
 */
package de.talsavel.pick_it_up.client;

import static org.junit.jupiter.api.Assertions.*;

import de.talsavel.pick_it_up.ConfigManager;
import de.talsavel.pick_it_up.ModConfig;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemPickupTest {
    /**
     * A max count of 64 means a slot holding 64 diamonds has no room, so a touched diamond finds
     * nowhere to go unless a stack is thrown.
     */
    private static final class_1792 DIAMOND = class_7923.field_41178.register("minecraft:diamond", new class_1792(64));
    private static final class_1792 DIRT = class_7923.field_41178.register("minecraft:dirt", new class_1792(64));
    private static final class_1792 STONE = class_7923.field_41178.register("minecraft:stone", new class_1792(64));
    private final class_1937 world = new class_1937(true);
    private final class_746 player = new class_746(world);
    private final class_1661 inventory = player.method_31548();
    private ModConfig config;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("pick_it_up.json"));
        ConfigManager.load();
        config = ConfigManager.getConfig();
        class_310.method_1551().field_1724 = player;
        Thread.sleep(250); // past the 200 ms swap cooldown
    }

    /** Full diamond stacks in all 36 slots, then one of each item given in the slot after it. */
    private void fill(Object... itemsAndSlots) {
        for (int i = 0; i < 36; i++) inventory.set(i, new class_1799(DIAMOND, 64));
        // For example fill(DIRT, 20) leaves 35 full diamond stacks and one dirt in slot 20: no
        // empty slot and no diamond stack with room.
        for (int i = 0; i < itemsAndSlots.length; i += 2) {
            inventory.set((int) itemsAndSlots[i + 1], new class_1799((class_1792) itemsAndSlots[i], 1));
        }
    }

    private class_1542 item(class_1792 item) {
        return new class_1542(world, new class_1799(item, 1));
    }

    /** Touches a diamond: a slot whose item was thrown to make room then holds the diamond. */
    private boolean swapped(int slot) {
        item(DIAMOND).method_5694(player);
        // The inventory puts leftovers in the first empty slot, so the diamond lands in this slot
        // only if its one item was thrown first.
        return inventory.method_5438(slot).method_31574(DIAMOND);
    }

    @Test
    void touchingAWantedItemWithAFullInventoryThrowsARemovableStackAndPicksItUp() {
        fill(DIRT, 20);
        assertTrue(swapped(20));
    }

    @Test
    void listOrderComesBeforeSlotOrderAndBadIdsAreSkipped() {
        // "Not An Id" fails identifier parsing and minecraft:unknown has no registered item, so
        // both are passed over; stone is tried before dirt, and of the two stones the lower slot
        // 12 is taken before 30.
        config.itemsToRemove = List.of("Not An Id", "minecraft:unknown", "minecraft:stone", "minecraft:dirt");
        fill(DIRT, 3, STONE, 30, STONE, 12);
        assertTrue(swapped(12));
        assertFalse(inventory.method_5438(3).method_31574(DIAMOND) || inventory.method_5438(30).method_31574(DIAMOND));
    }

    @Test
    void hotbarFirstThrowsFromTheHotbar() {
        config.inventorySlotPriorityHotbarFirst = true;
        // With hotbar first, the dirt in hotbar slot 4 goes ahead of the dirt in main slot 9.
        fill(DIRT, 9, DIRT, 4);
        assertTrue(swapped(4));
    }

    @Test
    void aSecondSwapWaitsForTheCooldown() throws Exception {
        fill(DIRT, 10, DIRT, 11);
        assertTrue(swapped(10));
        // Refilling slot 10 to 64 makes the inventory full again, so the next touch, within the
        // cooldown, must throw nothing.
        inventory.set(10, new class_1799(DIAMOND, 64));
        assertFalse(swapped(11));
        Thread.sleep(250);
        assertTrue(swapped(11));
    }

    @Test
    void nothingIsThrownWhenThereIsRoomOrASkipConditionHolds() {
        fill(DIRT, 0);
        // Slot 7 with 10 diamonds has room, so the touch adds one there and no dirt is thrown.
        inventory.set(7, new class_1799(DIAMOND, 10));
        assertFalse(swapped(0));
        inventory.set(7, new class_1799(DIAMOND, 64));
        class_1542 delayed = item(DIAMOND);
        delayed.setPickupDelay(10);
        class_1542 own = item(DIAMOND);
        own.setOwner(player.method_5667());
        class_1542 removed = item(DIAMOND);
        removed.remove();
        // The delayed item, the item owned by the player, the removed item and one in a server
        // world must each leave slot 0's dirt in place. So must a touch by another player and any
        // touch once the mod is disabled, and the final check covers them all.
        for (class_1542 item : List.of(delayed, own, removed, new class_1542(new class_1937(false), new class_1799(DIAMOND, 1)))) {
            item.method_5694(player);
        }
        item(DIAMOND).method_5694(new class_746(world));
        config.enabled = false;
        assertFalse(swapped(0));
    }

    @Test
    void whitelistingLeavesUnlistedItemsLying() {
        config.onlyPickUpListedItems = true;
        class_1542 dirt = item(DIRT);
        dirt.method_5694(player);
        assertFalse(dirt.method_31481());
        // A server-world player sharing the local player's UUID, touching an item in its own
        // world, must also leave unlisted dirt lying.
        class_1657 onServer = new class_1657(new class_1937(false));
        onServer.setUuid(player.method_5667());
        class_1542 served = new class_1542(onServer.method_73183(), new class_1799(DIRT, 1));
        served.method_5694(onServer);
        assertFalse(served.method_31481());
        config.onlyPickUpListedItems = false;
        // fill was never called, so empty slots exist; with whitelisting off the same entity goes
        // in and is removed.
        dirt.method_5694(player);
        assertTrue(dirt.method_31481());
    }
}
