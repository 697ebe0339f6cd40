/*
 * Checks that the mod's data generator, run through Launcher.datagen() under the id pick_it_up,
 * creates exactly one pack.
 */
package de.talsavel.pick_it_up.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.junit.jupiter.api.Test;

import standin.launcher.Launcher;

class DataGeneratorTest {
    @Test
    void dataGenerationCreatesOneEmptyPack() throws Exception {
        assertEquals(1, ((FabricDataGenerator) Launcher.datagen().get("pick_it_up")).packs.size());
    }
}
