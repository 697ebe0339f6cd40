/*
 * Holds the mod's settings as public mutable fields with defaults. The constructor seeds each item
 * list with one example id, which the config screen's reset buttons reuse.
 */
package de.talsavel.pick_it_up;

import java.util.ArrayList;
import java.util.List;

public class ModConfig {
    public boolean enabled = true;
    public List<String> itemsToPickUp = new ArrayList<>();
    public List<String> itemsToRemove = new ArrayList<>();
    public boolean onlyPickUpListedItems = false;
    public boolean inventorySlotPriorityHotbarFirst = false;
    public int dropCooldownTicks = 20;

    public ModConfig() {
        // Default examples
        itemsToPickUp.add("minecraft:diamond");
        itemsToRemove.add("minecraft:dirt");
    }
}
