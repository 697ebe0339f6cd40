package de.talsavel.pick_it_up;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint. Its only job is to load the shared config before any screen or collision
 * handler reads it through ConfigManager.getConfig().
 */
public class Pick_it_up implements ModInitializer {
    public static final String MOD_ID = "pick_it_up";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
        
        ConfigManager.load();
    }
}
