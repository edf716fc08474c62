/*
 * Records one pending rewind per player. begin captures a starting snapshot, tick ages it and
 * samples the player's position into a trail, and rewind consumes it, draws the trail as particles
 * and puts the player back at the start. The shared MEMORIES map is the only state, and has tells
 * callers whether begin or rewind applies. A memory is dropped without rewinding when its player
 * is no longer listed, leaves the starting level, or ages past MAX_TICKS.
 */
package dev.echoes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class TimeMemory {
    /**
     * MAX_TICKS is 160 and positions are sampled on every 4th tick of age, so a full memory holds
     * the start point plus 40 samples, taken at ages 4, 8, ..., 160.
     */
    private static final int MAX_TICKS = 20 * 8;
    private static final int SAMPLE_EVERY = 4;
    private static final Map<UUID, Memory> MEMORIES = new HashMap<>();

    private TimeMemory() {
    }

    public static boolean has(class_3222 player) {
        return MEMORIES.containsKey(player.method_5667());
    }

    public static void begin(class_3222 player) {
        Snapshot snapshot = Snapshot.capture(player);
        // The trail starts with the starting position, so even an immediate rewind draws one
        // point; it is a mutable ArrayList because tick appends to it.
        MEMORIES.put(player.method_5667(), new Memory(snapshot, new ArrayList<>(List.of(snapshot.position())), 0));
        player.method_7353(class_2561.method_43471("message.echoes.recording").method_27692(class_124.field_1075), true);
        player.method_51469().method_14199(
                class_2398.field_11215,
                player.method_23317(),
                player.method_23318() + 1.0,
                player.method_23321(),
                24,
                0.45,
                0.7,
                0.45,
                0.25
        );
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_26980, class_3419.field_15248, 0.8F, 1.55F);
    }

    public static boolean rewind(class_3222 player) {
        // The memory is removed before any check, so a refused rewind still consumes it and the
        // next has call returns false.
        Memory memory = MEMORIES.remove(player.method_5667());
        if (memory == null) {
            return false;
        }

        Snapshot start = memory.start();
        if (player.method_37908().method_27983() != start.level()) {
            player.method_7353(class_2561.method_43471("message.echoes.dimension").method_27692(class_124.field_1061), true);
            return false;
        }

        class_3218 level = player.method_51469();
        // Trail points are drawn in recording order, oldest sample first, before the player is
        // moved.
        for (class_243 point : memory.trail()) {
            level.method_14199(class_2398.field_11214, point.field_1352, point.field_1351 + 0.9, point.field_1350, 3, 0.15, 0.35, 0.15, 0.05);
            level.method_14199(class_2398.field_11207, point.field_1352, point.field_1351 + 0.2, point.field_1350, 1, 0.02, 0.02, 0.02, 0.0);
        }

        player.method_5859(start.position().field_1352, start.position().field_1351, start.position().field_1350);
        player.method_36456(start.yaw());
        player.method_36457(start.pitch());
        // This Snapshot stores no movement, so class_243.field_1353 is passed where
        // PlayerTimeHistory passes a recorded deltaMovement.
        player.method_18799(class_243.field_1353);
        // Clamped with Math.min to method_6063, as in PlayerTimeHistory.
        player.method_6033(Math.min(start.health(), player.method_6063()));
        player.method_7344().method_7580(start.foodLevel());
        player.method_7344().method_7581(start.saturation());
        player.method_20803(start.remainingFireTicks());
        player.method_5855(start.airSupply());
        level.method_14199(class_2398.field_17909, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
        level.method_8396(null, player.method_24515(), class_3417.field_23117.comp_349(), class_3419.field_15248, 0.85F, 1.8F);
        player.method_7353(class_2561.method_43471("message.echoes.rewound").method_27692(class_124.field_1076), true);
        return true;
    }

    public static void tick(MinecraftServer server) {
        // A recording ends when its player leaves.
        MEMORIES.keySet().retainAll(server.method_3760().method_14571().stream().map(player -> player.method_5667()).toList());
        for (class_3222 player : server.method_3760().method_14571()) {
            Memory memory = MEMORIES.get(player.method_5667());
            if (memory == null) {
                continue;
            }

            int age = memory.age() + 1;
            // The memory fades once it runs too long or the player leaves the starting dimension
            if (player.method_37908().method_27983() != memory.start().level() || age > MAX_TICKS) {
                MEMORIES.remove(player.method_5667());
                player.method_7353(class_2561.method_43471("message.echoes.faded").method_27692(class_124.field_1080), true);
                continue;
            }

            if (age % SAMPLE_EVERY == 0) {
                memory.trail().add(player.method_19538());
                // Nested inside the sample branch, it still fires because every multiple of 20 is
                // a multiple of 4, at ages 20, 40, ..., 160, eight times in all.
                if (age % 20 == 0) {
                    player.method_51469().method_14199(class_2398.field_11249, player.method_23317(), player.method_23318() + 0.15, player.method_23321(), 2, 0.18, 0.02, 0.18, 0.0);
                }
            }
            // Memory is a record, so the new age is stored by replacing it; the same trail list is
            // passed on and keeps the sample just appended.
            MEMORIES.put(player.method_5667(), new Memory(memory.start(), memory.trail(), age));
        }
    }

    private record Memory(Snapshot start, List<class_243> trail, int age) {
    }

    private record Snapshot(
            class_5321<class_1937> level,
            class_243 position,
            float yaw,
            float pitch,
            float health,
            int foodLevel,
            float saturation,
            int remainingFireTicks,
            int airSupply
    ) {
        static Snapshot capture(class_3222 player) {
            return new Snapshot(
                    player.method_37908().method_27983(),
                    player.method_19538(),
                    player.method_36454(),
                    player.method_36455(),
                    player.method_6032(),
                    player.method_7344().method_7586(),
                    player.method_7344().method_7589(),
                    player.method_20802(),
                    player.method_5669()
            );
        }
    }
}
