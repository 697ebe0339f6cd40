// Stand-in for Fabric Loader's launcher: applies the mods' mixins with the real Mixin library and calls their entrypoints.
package standin.launcher;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Reads every fabric.mod.json on the class path and boots Mixin with its own service. It registers
 * each mod's mixin configs and steps Mixin through its INIT and DEFAULT phases by reflection. It
 * then calls each mod's main entrypoints, then its client ones, loading game classes through a
 * child loader that runs them through the Mixin transformer. Unlike Fabric Loader, each entrypoint
 * entry is read only as a class-name string, and every public method with the target name is
 * invoked.
 */
public final class Launcher {
    private static final String[] LIBRARIES = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "com.google.", "org.", "standin."};
    private static final List<JsonObject> mods = new ArrayList<>();
    static ClassLoader loader;

    public static synchronized ClassLoader launch() throws Exception {
        if (loader != null) return loader;
        ClassLoader parent = Launcher.class.getClassLoader();
        for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        loader = new GameClassLoader(parent);
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (JsonObject mod : mods) entrypoints(mod, "main", "onInitialize");
        for (JsonObject mod : mods) entrypoints(mod, "client", "onInitializeClient");
        if (Boolean.getBoolean("fabric-api.datagen")) System.out.println("Data generation: " + datagen());
        return loader;
    }

    public static Map<String, Object> datagen() throws ReflectiveOperationException {
        Map<String, Object> generators = new LinkedHashMap<>();
        for (JsonObject mod : mods) {
            Object generator = loader.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator")
                    .getConstructor().newInstance();
            if (entrypoints(mod, "fabric-datagen", "onInitializeDataGenerator", generator)) {
                generators.put(mod.get("id").getAsString(), generator);
            }
        }
        return generators;
    }

    private static boolean entrypoints(JsonObject mod, String key, String method, Object... args)
            throws ReflectiveOperationException {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(key)) return false;
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            Class<?> type = loader.loadClass(name.getAsString());
            Object entrypoint = type.getConstructor().newInstance();
            for (Method candidate : type.getMethods()) {
                if (candidate.getName().equals(method)) candidate.invoke(entrypoint, args);
            }
        }
        return true;
    }

    static byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static void main(String[] args) throws Exception {
        ClassLoader game = launch();
        if (Boolean.getBoolean("fabric-api.datagen")) return;
        Thread.currentThread().setContextClassLoader(game);
        game.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader(ClassLoader parent) { super(parent); }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            for (String library : LIBRARIES) {
                if (name.startsWith(library)) return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = MixinService.transformer.transformClassBytes(name, name, readClass(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
