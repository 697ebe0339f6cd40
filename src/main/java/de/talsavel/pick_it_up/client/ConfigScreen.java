/*
 * Builds a settings screen over the object returned by ConfigManager.getConfig(), then returns to
 * the screen it was opened from. The three toggle buttons and their reset buttons write into that
 * config object as soon as they are clicked. The two comma-separated text boxes are only parsed
 * back into the item lists when Save is pressed, which then calls ConfigManager.save(). Cancel
 * only switches back to the parent screen, so it discards text-box edits but leaves any toggle
 * changes already made to the object. Reset values come from a freshly constructed ModConfig.
 */
package de.talsavel.pick_it_up.client;

import de.talsavel.pick_it_up.ConfigManager;
import de.talsavel.pick_it_up.ModConfig;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7529;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * Screen shown again on Save or Cancel. The key binding passes null here.
     */
    private final class_437 parent;
    // Fields for text boxes to retrieve values on Save
    private class_7529 itemsToPickUpBox;
    private class_7529 itemsToRemoveBox;
    
    // Buttons
    private class_4185 toggleEnabledButton;
    private class_4185 toggleOnlyListedButton;
    private class_4185 togglePriorityButton;

    // Spacing constants
    private static final int WIDGET_WIDTH = 260;
    /**
     * Vertical step between rows. The layout code below does not read it; it adds its own literal
     * offsets to yOffset.
     */
    private static final int ROW_SPACING = 45;

    /**
     * Passes the screen title to the superclass, where the title widget in the init method reads
     * it back.
     */
    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Pick It Up Config").method_27692(class_124.field_1067));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Every control below reads and writes this one object. The toggle lambdas capture it, so
        // clicks change it directly rather than a copy.
        ModConfig config = ConfigManager.getConfig();
        // The field initializers and the constructor supply the defaults, so resetting the pick-up
        // box yields "minecraft:diamond".
        ModConfig defaultConfig = new ModConfig(); // Fresh instance for default values
        
        // All widgets are centred on this x. For a width of 854, centerX is 427, the 260-wide
        // controls span x 297 to 557, and each reset button sits at 561.
        int centerX = this.field_22789 / 2;
        int yOffset = 20;

        // Title
        this.method_37063(new class_7842(centerX - 100, yOffset, 200, 20, this.field_22785, this.field_22793));
        // Row positions follow from these increments: title 20, enabled toggle 45, pick-up label
        // 73, remove label 123, whitelist toggle 178, priority toggle 202, Save and Cancel 237.
        yOffset += 25;
        
        // --- Section 1: Enabled ---
        toggleEnabledButton = class_4185.method_46430(
                getEnabledText(config.enabled),
                button -> {
                    // Flips the stored flag, then relabels the same button so its text always
                    // matches the config value.
                    config.enabled = !config.enabled;
                    button.method_25355(getEnabledText(config.enabled));
                })
                .method_46434(centerX - (WIDGET_WIDTH / 2), yOffset, WIDGET_WIDTH, 20)
                .method_46431();
        this.method_37063(toggleEnabledButton);
        
        // Reset Enabled
        this.method_37063(class_4185.method_46430(class_2561.method_43470("↺"), 
            button -> {
                // The reset button has no reference to the toggle except the field, so it relabels
                // toggleEnabledButton itself to keep the text in sync.
                config.enabled = defaultConfig.enabled;
                toggleEnabledButton.method_25355(getEnabledText(config.enabled));
            })
            .method_46434(centerX + (WIDGET_WIDTH / 2) + 4, yOffset, 20, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Reset to default")))
            .method_46431());
            
        // Starts the pick-up section: its label goes at yOffset, the box at yOffset + 12, and the
        // reset button at yOffset + 17, which roughly centres it against the 30-high box.
        yOffset += 28;

        // --- Section 2: Items to Pick Up ---
        // Title for the field
        this.method_37063(new class_7842(centerX - (WIDGET_WIDTH / 2), yOffset, WIDGET_WIDTH, 10, 
                class_2561.method_43470("Items to Pick Up (comma separated)").method_27692(class_124.field_1080), 
                this.field_22793));

        // Text Box
        itemsToPickUpBox = class_7529.method_71507()
                .method_71508(centerX - (WIDGET_WIDTH / 2))
                .method_71512(yOffset + 12)
                .method_71510(class_2561.method_43470("e.g. minecraft:diamond"))
                .method_71509(this.field_22793, WIDGET_WIDTH, 30, class_2561.method_43470("Items to Pick Up"));
        
        // A null list shows as an empty box. Otherwise the entries are joined with ", ", so
        // ["minecraft:diamond", "minecraft:emerald"] appears as "minecraft:diamond,
        // minecraft:emerald".
        String pickUpText = (config.itemsToPickUp != null) ? String.join(", ", config.itemsToPickUp) : "";
        itemsToPickUpBox.method_44400(pickUpText);
        // Caps the typed text, not the number of entries.
        itemsToPickUpBox.method_44402(1024); // Max length
        this.method_37063(itemsToPickUpBox);
        
        // Reset Pick Up
        this.method_37063(class_4185.method_46430(class_2561.method_43470("↺"), 
            button -> itemsToPickUpBox.method_44400(String.join(", ", defaultConfig.itemsToPickUp)))
            .method_46434(centerX + (WIDGET_WIDTH / 2) + 4, yOffset + 17, 20, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Reset to default")))
            .method_46431());

        yOffset += 18 + 32; // Box height + padding

        // --- Section 3: Items to Remove ---
        // Title for the field
        this.method_37063(new class_7842(centerX - (WIDGET_WIDTH / 2), yOffset, WIDGET_WIDTH, 10, 
                class_2561.method_43470("Items to Remove (comma separated)").method_27692(class_124.field_1080), 
                this.field_22793));

        // Text Box
        itemsToRemoveBox = class_7529.method_71507()
                .method_71508(centerX - (WIDGET_WIDTH / 2))
                .method_71512(yOffset + 12)
                .method_71510(class_2561.method_43470("e.g. minecraft:cobblestone"))
                .method_71509(this.field_22793, WIDGET_WIDTH, 30, class_2561.method_43470("Items to Remove"));
        
        String removeText = (config.itemsToRemove != null) ? String.join(", ", config.itemsToRemove) : "";
        itemsToRemoveBox.method_44400(removeText);
        itemsToRemoveBox.method_44402(1024);
        this.method_37063(itemsToRemoveBox);
        
        // Reset Remove
        this.method_37063(class_4185.method_46430(class_2561.method_43470("↺"), 
            button -> itemsToRemoveBox.method_44400(String.join(", ", defaultConfig.itemsToRemove)))
            .method_46434(centerX + (WIDGET_WIDTH / 2) + 4, yOffset + 17, 20, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Reset to default")))
            .method_46431());

        // This gap is 5 pixels larger than the one after the pick-up box.
        yOffset += 18 + 37;

        // --- Section 4: Extra Options ---
        
        // Toggle "Only pick up listed items"
        toggleOnlyListedButton = class_4185.method_46430(
                getOnlyPickUpText(config.onlyPickUpListedItems),
                button -> {
                    // Same flip-and-relabel pattern as the enabled toggle.
                    config.onlyPickUpListedItems = !config.onlyPickUpListedItems;
                    button.method_25355(getOnlyPickUpText(config.onlyPickUpListedItems));
                })
                .method_46434(centerX - (WIDGET_WIDTH / 2), yOffset, WIDGET_WIDTH, 20)
                .method_46436(class_7919.method_47407(class_2561.method_43470("If enabled, ONLY items in the 'Items to Pick Up' list will be collected.")))
                .method_46431();
        this.method_37063(toggleOnlyListedButton);
        
        // Reset Only-Pickup
        this.method_37063(class_4185.method_46430(class_2561.method_43470("↺"), 
            button -> {
                config.onlyPickUpListedItems = defaultConfig.onlyPickUpListedItems;
                toggleOnlyListedButton.method_25355(getOnlyPickUpText(config.onlyPickUpListedItems));
            })
            .method_46434(centerX + (WIDGET_WIDTH / 2) + 4, yOffset, 20, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Reset to default")))
            .method_46431());

        // Moves the priority toggle 24 pixels down, directly under the whitelist toggle.
        yOffset += 24;

        // Inventory Priority
        togglePriorityButton = class_4185.method_46430(
                getPriorityText(config.inventorySlotPriorityHotbarFirst),
                button -> {
                    config.inventorySlotPriorityHotbarFirst = !config.inventorySlotPriorityHotbarFirst;
                    button.method_25355(getPriorityText(config.inventorySlotPriorityHotbarFirst));
                })
                .method_46434(centerX - (WIDGET_WIDTH / 2), yOffset, WIDGET_WIDTH, 20)
                .method_46431();
        this.method_37063(togglePriorityButton);
        
        // Reset Priority
        this.method_37063(class_4185.method_46430(class_2561.method_43470("↺"), 
            button -> {
                config.inventorySlotPriorityHotbarFirst = defaultConfig.inventorySlotPriorityHotbarFirst;
                togglePriorityButton.method_25355(getPriorityText(config.inventorySlotPriorityHotbarFirst));
            })
            .method_46434(centerX + (WIDGET_WIDTH / 2) + 4, yOffset, 20, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43470("Reset to default")))
            .method_46431());

        // The Save and Cancel row sits a larger gap below the last toggle.
        yOffset += 35;
        
        // --- Save Button ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save").method_27692(class_124.field_1060), button -> {
                    // Parse items
                    config.itemsToPickUp = Arrays.stream(itemsToPickUpBox.method_44405().split(","))
                            .map(String::trim)
                            .filter(s -> !s.isEmpty())
                            .collect(Collectors.toList());
                            
                    // Same parsing as the pick-up list: split on commas, trim, drop empty pieces.
                    // " minecraft:dirt, ,minecraft:sand " becomes [minecraft:dirt,
                    // minecraft:sand], and an empty box gives an empty list.
                    config.itemsToRemove = Arrays.stream(itemsToRemoveBox.method_44405().split(","))
                            .map(String::trim)
                            .filter(s -> !s.isEmpty())
                            .collect(Collectors.toList());

                    // Runs only after both lists have been replaced, so the saved state includes
                    // the text-box contents as well as any earlier toggle clicks.
                    ConfigManager.save();
                    // Navigation happens after saving, so leaving the screen never skips the
                    // write.
                    class_310.method_1551().method_1507(parent);
                })
                .method_46434(centerX - 102, yOffset, 100, 20)
                .method_46431());
        
        // Placed 4 pixels right of Save, which spans centerX - 102 to centerX - 2. The two
        // 100-wide buttons are centred as a pair.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel").method_27692(class_124.field_1061), button -> {
                    class_310.method_1551().method_1507(parent);
                })
                .method_46434(centerX + 2, yOffset, 100, 20)
                .method_46431());
    }

    /**
     * Builds "Mod Status: " followed by "Enabled" in green or "Disabled" in red. The prefix is
     * copied before the styled word is appended.
     */
    private class_2561 getEnabledText(boolean value) {
        return class_2561.method_43470("Mod Status: ").method_27661()
                .method_10852(class_2561.method_43470(value ? "Enabled" : "Disabled")
                .method_27692(value ? class_124.field_1060 : class_124.field_1061));
    }

    private class_2561 getOnlyPickUpText(boolean value) {
        return class_2561.method_43470("Whitelisting: ").method_27661()
                .method_10852(class_2561.method_43470(value ? "Enabled" : "Disabled")
                .method_27692(value ? class_124.field_1060 : class_124.field_1061));
    }

    /**
     * Unlike the two boolean labels, one colour is used for both states; only the word changes
     * between "Hotbar First" and "Normal".
     */
    private class_2561 getPriorityText(boolean value) {
        return class_2561.method_43470("Priority: ").method_27661()
                .method_10852(class_2561.method_43470(value ? "Hotbar First" : "Normal")
                .method_27692(class_124.field_1075));
    }

    /**
     * Adds nothing to the inherited rendering. The widgets registered in the init method are drawn
     * by the superclass.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Replaces the inherited background drawing with this single call.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        method_52752(context);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
