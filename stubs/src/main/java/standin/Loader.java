// Stand-in for Fabric Loader: a Java agent that boots the real Mixin, adds the mixin configs that
// each fabric.mod.json on the class path names and passes every class that loads through Mixin's
// transformer; start() runs the mods' "main", then "client" entrypoints.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
    private static boolean started;

    private Loader() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                // Each "mixins" entry is read as a plain string here, so an entry written as an
                // object with a config and an environment, which Fabric Loader accepts, makes
                // getAsString throw.
                mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            }
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    String className = name == null || loader == null ? null : name.replace('/', '.');
                    byte[] result = className == null ? bytes : transformer.transformClassBytes(className, className, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable error) {
                    // The JVM would load the class unpatched: stop the game instead.
                    error.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                for (JsonElement entrypoint : entrypoints != null && entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : List.<JsonElement>of()) {
                    try {
                        // Each entrypoint must be a plain class name with a public no-argument
                        // constructor; Fabric Loader also accepts entries written as objects
                        // naming a language adapter, and "::" references to a method or field, and
                        // neither works here.
                        Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                        if (kind.equals("main")) {
                            ((ModInitializer) instance).onInitialize();
                        } else {
                            ((ClientModInitializer) instance).onInitializeClient();
                        }
                    } catch (ReflectiveOperationException error) {
                        throw new IllegalStateException("Cannot start entrypoint " + entrypoint, error);
                    }
                }
            }
        }
    }

    public static List<JsonObject> mods() {
        try {
            return Collections.list(ClassLoader.getSystemResources("fabric.mod.json")).stream().map(url -> read(url, JsonObject.class)).toList();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    /** A JSON resource on the class path read as the type, or null where there is none. */
    public static <T> T json(String path, Class<T> type) {
        URL url = ClassLoader.getSystemResource(path);
        return url == null ? null : read(url, type);
    }

    private static <T> T read(URL url, Class<T> type) {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
