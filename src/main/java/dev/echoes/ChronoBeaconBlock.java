/*
 * Implements a block with a three-value mode that runs a repeating server-side pulse: placing it
 * or right-clicking it asks for a tick one tick later, and each tick reschedules itself five ticks
 * ahead. Every pulse refreshes the beacon's entry in ChronoBeaconManager and applies one of two
 * pairs of short status effects to living entities within a vertical cylinder of radius 8. In the
 * two fast modes it also gives nearby blocks extra random ticks. It then outlines the cylinder
 * with dust in the colour passed to the constructor as an RGB int.
 */
package dev.echoes;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public final class ChronoBeaconBlock extends class_2248 {
    /**
     * Mode 0 is the slow field and 1 and 2 are the fast fields; the same number is passed to the
     * manager and used as effect amplifier and random-tick multiplier.
     */
    public static final class_2758 MODE = class_2758.method_11867("mode", 0, 2);
    private static final int RADIUS = 8;

    private final Vector3f outlineColor;

    public ChronoBeaconBlock(class_4970.class_2251 properties, int outlineRgb) {
        super(properties);
        // Unpacks 0xRRGGBB into 0..1 floats, e.g. 0xF9801D gives 249/255 ≈ 0.976, 128/255 ≈ 0.502
        // and 29/255 ≈ 0.114; bits above the low 24 are masked away.
        outlineColor = new Vector3f(((outlineRgb >> 16) & 255) / 255.0F, ((outlineRgb >> 8) & 255) / 255.0F, (outlineRgb & 255) / 255.0F);
        // Every placed beacon starts in mode 0; this only works because method_9515 adds MODE to
        // the state definition.
        method_9590(field_10647.method_11664().method_11657(MODE, 0));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Mode change, message and sound happen only when this flag is clear, which is the server
        // side; the client just gets the result below.
        if (!level.field_9236) {
            // Cycles slow -> fast x2 -> fast x3
            int next = (state.method_11654(MODE) + 1) % 3;
            level.method_8652(pos, state.method_11657(MODE, next), 3);
            // Asks for a pulse one tick later so the new mode shows up without waiting out the
            // five-tick interval.
            level.method_39279(pos, this, 1);
            String key = next == 0 ? "message.echoes.beacon_slow" : next == 1 ? "message.echoes.beacon_fast_2" : "message.echoes.beacon_fast_3";
            player.method_7353(class_2561.method_43471(key).method_27692(next == 0 ? class_124.field_1076 : class_124.field_1075), true);
            // Pitch rises with the mode: 0.75, 1.25, then 1.6.
            level.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 0.8F, next == 0 ? 0.75F : next == 1 ? 1.25F : 1.6F);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        if (!level.field_9236) {
            // Starts the self-rescheduling pulse loop; a placed beacon would otherwise never get
            // its first tick.
            level.method_39279(pos, this, 1);
        }
        super.method_9615(state, level, pos, oldState, movedByPiston);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        int mode = state.method_11654(MODE);
        boolean fast = mode >= 1;
        // Refreshes the manager entry on every pulse; its 20-tick expiry outlasts the 5-tick
        // reschedule below, so the field stays live while the beacon keeps ticking.
        ChronoBeaconManager.update(level, pos, mode);
        // The query box is a cube reaching 8 blocks out on every axis; the loop then trims it to
        // the cylinder.
        class_238 area = new class_238(pos).method_1009(RADIUS, RADIUS, RADIUS);
        for (class_1309 living : level.method_18467(class_1309.class, area)) {
            double dx = living.method_23317() - (pos.method_10263() + 0.5);
            double dz = living.method_23321() - (pos.method_10260() + 0.5);
            // Keeps entities whose horizontal distance from the block centre is at most 8 and
            // whose height is within 8 of the block's base; e.g. dx = 6 and dz = 6 give 72 > 64,
            // so that entity is skipped.
            if (dx * dx + dz * dz > RADIUS * RADIUS || Math.abs(living.method_23318() - pos.method_10264()) > RADIUS) {
                continue;
            }
            if (fast) {
                // Fast modes use the mode itself as amplifier, so mode 2 is stronger than mode 1;
                // the 8-tick duration outlasts the 5-tick pulse interval, so the effects do not
                // lapse between pulses.
                living.method_6092(new class_1293(class_1294.field_5904, 8, mode, true, false));
                living.method_6092(new class_1293(class_1294.field_5917, 8, mode, true, false));
            } else {
                // The slow field applies two different effects at fixed amplifiers 3 and 2.
                living.method_6092(new class_1293(class_1294.field_5909, 8, 3, true, false));
                living.method_6092(new class_1293(class_1294.field_5901, 8, 2, true, false));
            }
        }
        if (fast) {
            accelerateRandomTicks(level, pos, random, mode);
        }
        drawBoundary(level, pos, mode);
        // After the first tick, this reschedule is all that keeps the loop going.
        level.method_39279(pos, this, 5);
    }

    // Extra random ticks for blocks around the beacon, scaled by the mode
    private static void accelerateRandomTicks(class_3218 level, class_2338 center, class_5819 random, int mode) {
        // Mode 1 tries 24 positions per pulse and mode 2 tries 48; positions may repeat or land on
        // blocks that do nothing.
        int attempts = 24 * mode;
        for (int i = 0; i < attempts; i++) {
            // x and z offsets fall in -8..8 (method_43048(17) - 8) and y in -6..6, so the sampled
            // box is shorter than the cylinder and its corners lie outside the circle.
            class_2338 target = center.method_10069(random.method_43048(2 * RADIUS + 1) - RADIUS, random.method_43048(13) - 6, random.method_43048(2 * RADIUS + 1) - RADIUS);
            class_2680 targetState = level.method_8320(target);
            // Only states that pass this check get the random-tick call.
            if (targetState.method_26229()) {
                targetState.method_26199(level, target, random);
            }
        }
    }

    private void drawBoundary(class_3218 level, class_2338 center, int mode) {
        // Dust at scale 0.75 in this beacon's own colour.
        class_2390 dust = new class_2390(outlineColor, 0.75F);
        // 128 points per ring, about 0.39 blocks apart on a circle of radius 8, drawn at three
        // heights: just above the base, at y + 4 and at y + 8.
        for (int i = 0; i < 128; i++) {
            double angle = Math.PI * 2.0 * i / 128.0;
            double x = center.method_10263() + 0.5 + Math.cos(angle) * RADIUS;
            double z = center.method_10260() + 0.5 + Math.sin(angle) * RADIUS;
            level.method_14199(dust, x, center.method_10264() + 0.15, z, 1, 0, 0, 0, 0);
            level.method_14199(dust, x, center.method_10264() + RADIUS / 2.0, z, 1, 0, 0, 0, 0);
            level.method_14199(dust, x, center.method_10264() + RADIUS, z, 1, 0, 0, 0, 0);
        }
        // y climbs in steps of 0.25 for i from 0 to 32, so the posts reach y + 8 inclusive and
        // meet the top ring.
        for (int i = 0; i <= 32; i++) {
            double y = center.method_10264() + i * 0.25;
            // Four posts stand on the circle at +x, -x, +z and -z from the block centre.
            level.method_14199(dust, center.method_10263() + 0.5 + RADIUS, y, center.method_10260() + 0.5, 1, 0, 0, 0, 0);
            level.method_14199(dust, center.method_10263() + 0.5 - RADIUS, y, center.method_10260() + 0.5, 1, 0, 0, 0, 0);
            level.method_14199(dust, center.method_10263() + 0.5, y, center.method_10260() + 0.5 + RADIUS, 1, 0, 0, 0, 0);
            level.method_14199(dust, center.method_10263() + 0.5, y, center.method_10260() + 0.5 - RADIUS, 1, 0, 0, 0, 0);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Adds MODE to the block's state definition; the default state set in the constructor
        // depends on it.
        builder.method_11667(MODE);
    }
}
