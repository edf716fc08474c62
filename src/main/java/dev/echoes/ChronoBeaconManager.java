/*
 * Tracks live beacon fields per dimension and answers, for an entity or a block position, how the
 * fields covering it should change its ticking. Beacons push an entry through update on each
 * pulse; entries carry an expiry time and are pruned lazily inside countFields, so a beacon that
 * stops pulsing stops counting about 20 ticks later. Slow fields (mode 0) make callers skip ticks
 * or scale projectile velocity, and fast fields (modes 1 and 2) raise an entity time multiplier.
 * All state is static and shared by every caller.
 */
package dev.echoes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public final class ChronoBeaconManager {
    /**
     * Matches the beacon's RADIUS of 8, kept squared to compare against dx² + dz².
     */
    private static final int RADIUS_SQUARED = 8 * 8;
    /**
     * Dimension key, then packed block position, then latest state; a new update for the same
     * position replaces the old entry, so one beacon counts once.
     */
    private static final Map<class_5321<class_1937>, Map<Long, BeaconState>> ACTIVE = new HashMap<>();
    /**
     * Holds the velocity scale currently applied to each slowed projectile; weak keys let an entry
     * go once the projectile is no longer referenced elsewhere.
     */
    private static final Map<class_1297, Double> PROJECTILE_TIME_SCALE = new WeakHashMap<>();

    private ChronoBeaconManager() {
    }

    // Beacons refresh themselves every few ticks; an entry expires 20 ticks after its last refresh
    public static void update(class_3218 level, class_2338 pos, int mode) {
        // Creates the per-dimension map on the first beacon; the expiry is the current game time
        // plus 20.
        ACTIVE.computeIfAbsent(level.method_27983(), key -> new HashMap<>())
                .put(pos.method_10063(), new BeaconState(pos.method_10062(), mode, level.method_8503().method_3780() + 20));
    }

    public static boolean shouldSkipEntityTick(class_1297 entity) {
        // Players, and entities outside a server level, are never slowed by skipping.
        if (entity instanceof class_1657 || !(entity.method_37908() instanceof class_3218 level)) {
            return false;
        }
        // Projectiles always tick; their slowdown comes from scaling their velocity instead.
        if (entity instanceof class_1676) {
            updateProjectileSpeed(level, entity);
            return false;
        }
        // Each overlapping slow field halves the tick rate, up to 1/16
        int slowFields = countFields(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), 0);
        if (slowFields == 0) {
            return false;
        }
        // 1 field gives 2, 2 give 4, 3 give 8, and 4 or more give 16; the entity then ticks only
        // when game time is a multiple of the divisor, e.g. with 2 fields at times 0, 4, 8.
        int divisor = 1 << Math.min(slowFields, 4);
        return level.method_8503().method_3780() % divisor != 0;
    }

    private static void updateProjectileSpeed(class_3218 level, class_1297 projectile) {
        int slowFields = countFields(level, projectile.method_23317(), projectile.method_23318(), projectile.method_23321(), 0);
        // The wanted scale is 1, 0.5, 0.25, 0.125 or 0.0625 for 0 to 4 or more slow fields.
        double wantedScale = Math.pow(0.5, Math.min(slowFields, 4));
        double currentScale = PROJECTILE_TIME_SCALE.getOrDefault(projectile, 1.0);
        if (wantedScale == currentScale) {
            return;
        }
        // Multiplies by wanted over current so scales do not compound: entering one field
        // multiplies by 0.5, going from one to two multiplies by 0.5 again, and leaving from two
        // multiplies by 4.
        projectile.method_18799(projectile.method_18798().method_1021(wantedScale / currentScale));
        projectile.field_6007 = true;
        // Unscaled projectiles are removed, so the map holds only slowed ones and the 1.0 default
        // covers the rest.
        if (wantedScale == 1.0) {
            PROJECTILE_TIME_SCALE.remove(projectile);
        } else {
            PROJECTILE_TIME_SCALE.put(projectile, wantedScale);
        }
    }

    public static int getEntityTimeMultiplier(class_1297 entity) {
        if (entity instanceof class_1657 || !(entity.method_37908() instanceof class_3218 level)) {
            return 1;
        }
        // Each mode 1 field adds 2 and each mode 2 field adds 3; e.g. one of each gives 5.
        int multiplier = countFields(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), 1) * 2
                + countFields(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), 2) * 3;
        // Clamped to 1..12: no field gives 1, and five mode 2 fields (15) give 12.
        return Math.max(1, Math.min(multiplier, 12));
    }

    public static boolean shouldSkipBlockTick(class_3218 level, class_2338 pos) {
        // Beacon blocks are exempt, so a slow beacon inside its own field is never reported as
        // skippable.
        if (level.method_8320(pos).method_26204() instanceof ChronoBeaconBlock) {
            return false;
        }
        // Measured from the block centre; the halving then works as it does for entities.
        int slowFields = countFields(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 0);
        if (slowFields == 0) {
            return false;
        }
        int divisor = 1 << Math.min(slowFields, 4);
        return level.method_8503().method_3780() % divisor != 0;
    }

    private static boolean isInsideField(class_3218 level, double x, double y, double z, int mode) {
        return countFields(level, x, y, z, mode) > 0;
    }

    // Counts live beacons of the given mode covering the point, dropping expired ones
    private static int countFields(class_3218 level, double x, double y, double z, int mode) {
        Map<Long, BeaconState> beacons = ACTIVE.get(level.method_27983());
        if (beacons == null) {
            return 0;
        }
        long now = level.method_8503().method_3780();
        Iterator<BeaconState> iterator = beacons.values().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            BeaconState beacon = iterator.next();
            // Expired entries, and those from a world with later game time, are removed only here.
            if (beacon.expiresAt() < now || beacon.expiresAt() > now + 20) {
                iterator.remove();
                continue;
            }
            // Only beacons of exactly the asked mode count, though entries of any mode were pruned
            // above.
            if (beacon.mode() != mode || !insideCylinder(beacon.pos(), x, y, z)) {
                continue;
            }
            count++;
        }
        return count;
    }

    private static boolean insideCylinder(class_2338 center, double x, double y, double z) {
        double dx = x - (center.method_10263() + 0.5);
        double dz = z - (center.method_10260() + 0.5);
        // Horizontal circle of radius 8 around the block centre, and within 8 of the centre height
        // y + 0.5; points on the boundary count as inside.
        return dx * dx + dz * dz <= RADIUS_SQUARED && Math.abs(y - (center.method_10264() + 0.5)) <= 8.0;
    }

    /**
     * expiresAt is the game time after which countFields drops the entry.
     */
    private record BeaconState(class_2338 pos, int mode, long expiresAt) {
    }
}
