// Stand-in for Minecraft's SaplingGenerator: grows a tree from the configured feature that its key
// names, read from the data on the class path (a minecraft:tree with a straight trunk and blob
// foliage); nothing grows when the file is missing.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

import standin.Loader;

public final class class_8813 {
    private final float rareChance;
    private final Optional<class_5321<?>> regular;
    private final Optional<class_5321<?>> rare;

    /**
     * The id and the mega and bees variants are ignored, so only the regular and rare regular
     * trees can grow; Minecraft also grows mega trees from 2x2 saplings and bee variants near
     * flowers.
     */
    public class_8813(String id, float rareChance, Optional<class_5321<?>> megaVariant, Optional<class_5321<?>> rareMegaVariant,
            Optional<class_5321<?>> regularVariant, Optional<class_5321<?>> rareRegularVariant,
            Optional<class_5321<?>> beesVariant, Optional<class_5321<?>> rareBeesVariant) {
        this.rareChance = rareChance;
        this.regular = regularVariant;
        this.rare = rareRegularVariant;
    }

    public boolean grow(class_3218 world, class_2338 pos, class_5819 random) {
        class_2960 id = (rare.isPresent() && random.nextFloat() < rareChance ? rare : regular).map(class_5321::method_29177).orElse(null);
        Map<String, Object> feature = id == null ? null
                : Loader.json("data/" + id.namespace() + "/worldgen/configured_feature/" + id.path() + ".json", Map.class);
        if (feature == null) {
            return false;
        }
        Map<?, ?> config = (Map<?, ?>) feature.get("config");
        Map<?, ?> trunk = (Map<?, ?>) config.get("trunk_placer");
        Map<?, ?> foliage = (Map<?, ?>) config.get("foliage_placer");
        // Height ignores height_rand_b, which Minecraft's straight trunk adds.
        int height = number(trunk, "base_height") + random.nextInt(number(trunk, "height_rand_a") + 1);
        int radius = number(foliage, "radius");
        class_2680 log = state(config, "trunk_provider");
        class_2680 leaves = state(config, "foliage_provider");
        for (int y = 0; y < height; y++) {
            world.method_8652(pos.method_10069(0, y, 0), log, 3);
        }
        // Blob foliage: "height" layers ending one above the trunk, the top layer one narrower.
        for (int y = height - number(foliage, "height") + 1; y <= height; y++) {
            int r = y == height ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 at = pos.method_10069(dx, y, dz);
                    if (world.method_8320(at).method_27852(class_2246.field_10124)) {
                        world.method_8652(at, leaves, 3);
                    }
                }
            }
        }
        return true;
    }

    private static int number(Map<?, ?> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    private static class_2680 state(Map<?, ?> config, String provider) {
        Map<?, ?> state = (Map<?, ?>) ((Map<?, ?>) config.get(provider)).get("state");
        return class_7923.field_41175.method_10223(class_2960.parse((String) state.get("Name"))).method_9564();
    }
}
