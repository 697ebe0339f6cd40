/*
 * Injects at the start of the item entity's player-collision method to steer pickups by the local
 * player. For items on the pickup list, the client makes room when the inventory is full: it acts
 * on the first slot holding an item from the removal list, at most once per 200 ms. With
 * whitelisting on, collisions with unlisted items are cancelled so vanilla pickup never runs for
 * them. The settings are fetched from ConfigManager on each collision.
 */
package de.talsavel.pick_it_up.client.mixin;

import de.talsavel.pick_it_up.ConfigManager;
import de.talsavel.pick_it_up.ModConfig;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

    /**
     * Shadowed entity state read below: a counter that must be zero or less, and a UUID compared
     * with the colliding player's.
     */
    @Shadow private int field_7202;
    @Shadow private UUID field_41893;
    @Shadow public abstract class_1799 method_6983();

    /**
     * Static, so it is shared by every item entity. Collisions at 1000 ms and 1150 ms allow one
     * slot action only; a third at 1250 ms passes again.
     */
    @Unique
    private static long lastSwapTime = 0;

    public ItemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
    private void onPlayerCollision(class_1657 player, CallbackInfo ci) {
        // The client-side world is handled, and with whitelisting on also the integrated server's,
        // where the pickup happens. The first checks leave vanilla behaviour untouched by
        // returning without cancelling.
        if (!this.method_73183().method_8608() && !ConfigManager.getConfig().onlyPickUpListedItems) return;
        
        // With no local player, nothing is checked and vanilla pickup runs unchanged.
        if (class_310.method_1551().field_1724 != null) {
            // Only the local player's own collisions are acted on (on the server, by its id).
            if (player.method_5667().equals(class_310.method_1551().field_1724.method_5667())) {
                ModConfig config = ConfigManager.getConfig();

                // A disabled mod returns before any cancel, so vanilla pickup applies to
                // everything.
                if (!config.enabled) return;

                // Removed entities, a positive counter and a UUID match all fall through to
                // vanilla handling without cancelling.
                if (this.method_31481()) return;
                if (this.field_7202 > 0) return;
                if (player.method_5667().equals(this.field_41893)) return;

                class_1799 stack = this.method_6983();
                // Builds the full registry id, such as "minecraft:diamond". The list lookup is an
                // exact string match, so entries must be written in that form.
                String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();

                if (config.itemsToPickUp.contains(itemId)) {
                    // Making room is the client's part.
                    if (!this.method_73183().method_8608()) return;
                    // A free slot is signalled by any index other than -1.
                    boolean hasSpace = player.method_31548().method_7376() != -1; 
                    
                    if (!hasSpace) {
                        // Scans slots 0 to 35 for a stack with the same item and components that
                        // is below its maximum count; such a stack can still absorb the pickup.
                        for (int i = 0; i < 36; i++) {
                            class_1799 invStack = player.method_31548().method_5438(i);
                            if (class_1799.method_31577(invStack, stack)) {
                                if (invStack.method_7947() < invStack.method_7914()) {
                                    hasSpace = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!hasSpace) {
                        // The cooldown is checked before searching, and lastSwapTime is updated
                        // only when a slot is found. A failed search therefore does not start a
                        // new 200 ms wait.
                        long currentTime = System.currentTimeMillis();
                        // Simple 200ms cooldown to prevent spamming packets/swaps
                        if (currentTime - lastSwapTime < 200) return;

                        int removeSlot = -1;
                        
                        // List order is the priority: the first removal id present anywhere in the
                        // inventory wins, even if a later id sits in an earlier slot.
                        for (String toRemoveId : config.itemsToRemove) {
                            class_2960 identifier = class_2960.method_12829(toRemoveId);
                            if (identifier == null) continue;

                            // Identifiers that cannot be parsed, or that give a null item, are
                            // skipped instead of aborting the search.
                            class_1792 toRemoveItem = class_7923.field_41178.method_63535(identifier);
                            if (toRemoveItem == null) continue;

                            if (config.inventorySlotPriorityHotbarFirst) {
                                // Check Hotbar first (0-8)
                                for (int i = 0; i < 9; i++) {
                                    if (player.method_31548().method_5438(i).method_31574(toRemoveItem)) {
                                        removeSlot = i;
                                        break;
                                    }
                                }
                                if (removeSlot != -1) break;

                                // Check Main inventory (9-35)
                                for (int i = 9; i < 36; i++) {
                                    if (player.method_31548().method_5438(i).method_31574(toRemoveItem)) {
                                        removeSlot = i;
                                        break;
                                    }
                                }
                            } else {
                                // Standard scan from 0 to 35
                                for (int i = 0; i < 36; i++) {
                                    if (player.method_31548().method_5438(i).method_31574(toRemoveItem)) {
                                        removeSlot = i;
                                        break;
                                    }
                                }
                            }
                            // Stops at the first id that matched, so later ids are never scanned.
                            if (removeSlot != -1) break;
                        }

                        // When no removable item exists, nothing is sent and the cooldown is not
                        // started.
                        if (removeSlot != -1) {
                            lastSwapTime = currentTime;
                            // Hotbar slots 0-8 map to screen handler slots 36-44
                            int syncSlot = (removeSlot < 9) ? 36 + removeSlot : removeSlot;

                            // Sends the slot action on handler 0 with button 1 and the shown
                            // action type. Nothing is sent if the interaction manager is absent.
                            if (class_310.method_1551().field_1761 != null) {
                                // method_2906(syncId, slotId, button, actionType, player)
                                class_310.method_1551().field_1761.method_2906(
                                    0, 
                                    syncSlot, 
                                    1, 
                                    class_1713.field_7795, 
                                    player
                                );
                            }
                        }
                        // Leaves the method without cancelling, so vanilla pickup still runs for
                        // this collision; the freed space applies to later collisions.
                        return; 
                    }
                } else {
                    // Item not on pickup list
                    if (config.onlyPickUpListedItems) {
                        // Runs in both the client and the integrated-server world, because the
                        // first check lets the server through when whitelisting is on.
                        ci.cancel();
                    }
                }
            }
        }
    }
}
