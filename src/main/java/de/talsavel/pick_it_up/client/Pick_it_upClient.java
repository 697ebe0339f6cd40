/*
 * Client entry point that registers a keyboard key binding under the "pick_it_up:general"
 * category. Each client tick it opens the config screen for every press of that binding.
 */
package de.talsavel.pick_it_up.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class Pick_it_upClient implements ClientModInitializer {
	private static class_304 configKey;
	public static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("pick_it_up", "general"));

	@Override
	public void onInitializeClient() {
		// Registers the binding with key code 72 on the keyboard input type. The returned binding
		// is stored for polling in the tick handler.
		configKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.pick_it_up.config",
				class_3675.class_307.field_1668,
				72,
				CATEGORY
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops until no pending presses remain, so presses are not carried into later ticks.
			// Each press opens a new ConfigScreen with a null parent, and the last one stays.
			while (configKey.method_1436()) {
				client.method_1507(new ConfigScreen(null));
			}
		});
	}
}
