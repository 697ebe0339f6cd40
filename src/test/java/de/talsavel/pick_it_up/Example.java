/*
 * Prints the config file, opens the config screen and lists each widget's position and text. It
 * then clicks and types into widgets by their index and saves. Last, it fills a client-world
 * player's 36 slots and has the player touch a diamond and a dirt item entity. It prints whether
 * each was picked up and what was thrown.
 */
package de.talsavel.pick_it_up;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_7529;
import net.minecraft.class_7923;

/** The README's start: run by the stand-in launcher once the mod has started, it plays the game's and the player's part. */
public class Example {
    public static void main(String[] args) throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("pick_it_up.json");
        System.out.println("Config " + file + ":\n" + Files.readString(file));

        class_310 client = class_310.method_1551();
        // press only queues a press on each registered binding with code 72; the screen opens when
        // the tick runs the end-of-tick listeners.
        class_304.press(72);
        client.tick();
        client.render();
        System.out.println("Pressed H and ticked: " + client.screen.getClass().getSimpleName());
        for (class_339 widget : client.screen.children) {
            String text = widget instanceof class_7529 box ? "[" + box.method_44405() + "]" : widget.message.getString();
            System.out.println("  (" + widget.x + ", " + widget.y + ") " + text);
        }
        ((class_4185) client.screen.children.get(10)).press();
        ((class_4185) client.screen.children.get(9)).press();
        ((class_7529) client.screen.children.get(7)).method_44400("minecraft:stone, minecraft:dirt");
        ((class_4185) client.screen.children.get(13)).press();
        // Widget 10 resets whitelisting and 9 then turns it on, 7 is the Items to Remove box and
        // 13 saves.
        System.out.println("Reset and clicked Whitelisting, typed stone into Items to Remove, saved:\n" + Files.readString(file));

        class_1792 diamond = class_7923.field_41178.register("minecraft:diamond", new class_1792(64));
        class_1792 dirt = class_7923.field_41178.register("minecraft:dirt", new class_1792(64));
        class_1792 stone = class_7923.field_41178.register("minecraft:stone", new class_1792(64));
        class_1937 world = new class_1937(true);
        client.field_1724 = new class_746(world);
        // Every slot now holds 63 dirt except slot 5's stone, so no slot is empty but each dirt
        // stack has room for one more.
        for (int i = 0; i < 36; i++) client.field_1724.method_31548().set(i, new class_1799(i == 5 ? stone : dirt, 63));
        System.out.println("Filled the inventory with 63 dirt a slot, stone in slot 5");
        // The settings saved above are live: whitelisting leaves unlisted dirt lying, and the
        // diamond only goes in once a removable stack is thrown, with stone listed ahead of dirt.
        for (class_1792 item : new class_1792[] {diamond, dirt}) {
            class_1542 entity = new class_1542(world, new class_1799(item, 1));
            entity.method_5694(client.field_1724);
            System.out.println("Touched " + class_7923.field_41178.method_10221(item) + ", picked up: " + entity.method_31481());
        }
        // field_1761 records each throw made through its slot click, so this lists the stacks
        // thrown to make room.
        for (class_1799 stack : client.field_1761.thrown) {
            System.out.println("Thrown: " + stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909()));
        }
    }
}
