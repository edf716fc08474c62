/*
 * Keeps a rolling per-player buffer of state snapshots, one per server tick, and restores a player
 * to the snapshot taken HISTORY_TICKS earlier. tick must run once per tick for every listed
 * player: it appends to the shared HISTORY map, clears a player's deque when the time value skips,
 * and trims the oldest entries. rewindFiveSeconds only reads that deque. It picks the newest
 * snapshot at or before the target time and copies its fields back onto the player, leaving the
 * history intact so it can be used again.
 */
package dev.echoes;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class PlayerTimeHistory {
    /**
     * HISTORY_TICKS is 100 and the cap is 100 + 140 = 240, so after 240 consecutive ticks the
     * deque spans far enough back to reach the 100-tick target.
     */
    private static final int HISTORY_TICKS = 20 * 5;
    private static final int MAX_HISTORY_TICKS = HISTORY_TICKS + 20 * 7;
    /**
     * Each deque stays sorted by gameTime with consecutive values, and the early break in
     * rewindFiveSeconds relies on that order.
     */
    private static final Map<UUID, Deque<Snapshot>> HISTORY = new HashMap<>();

    private PlayerTimeHistory() {
    }

    public static void tick(MinecraftServer server) {
        long time = server.method_3780();
        for (class_3222 player : server.method_3760().method_14571()) {
            Deque<Snapshot> snapshots = HISTORY.computeIfAbsent(player.method_5667(), ignored -> new ArrayDeque<>());
            // A gap in game time (a rejoin or another world) starts a new history.
            if (!snapshots.isEmpty() && snapshots.getLast().gameTime() != time - 1) {
                snapshots.clear();
            }
            snapshots.addLast(Snapshot.capture(player, time));
            // Trimming after the append keeps at most MAX_HISTORY_TICKS entries, so once full each
            // tick drops one old snapshot for the one just added.
            while (snapshots.size() > MAX_HISTORY_TICKS) {
                snapshots.removeFirst();
            }
        }
    }

    public static boolean rewindFiveSeconds(class_3222 player) {
        Deque<Snapshot> snapshots = HISTORY.get(player.method_5667());
        // A player that tick has never recorded has no deque, so the rewind is refused.
        if (snapshots == null) {
            player.method_7353(class_2561.method_43471("message.echoes.hourglass_not_ready").method_27692(class_124.field_1061), true);
            return false;
        }

        // Example: if method_3780 now returns 1000 and the deque spans 761 to 1000, the target is
        // 900 and the loop below settles on the snapshot with gameTime 900.
        long targetTime = player.field_13995.method_3780() - HISTORY_TICKS;
        // Latest snapshot taken at or before the target tick
        Snapshot target = null;
        for (Snapshot snapshot : snapshots) {
            if (snapshot.gameTime() <= targetTime) {
                target = snapshot;
            } else {
                // Snapshots are in ascending time order, so the first one past the target ends the
                // search.
                break;
            }
        }

        // Both cases share one message: a history shorter than 100 ticks (for example 950 to 1000
        // after a gap) leaves target null, and a snapshot from another level is refused too.
        if (target == null || target.level() != player.method_37908().method_27983()) {
            player.method_7353(class_2561.method_43471("message.echoes.dimension").method_27692(class_124.field_1061), true);
            return false;
        }

        player.method_5859(target.position().field_1352, target.position().field_1351, target.position().field_1350);
        player.method_36456(target.yaw());
        player.method_36457(target.pitch());
        player.method_18799(target.deltaMovement());
        // Health is clamped with Math.min to the player's current method_6063 value, so the
        // restored value never exceeds it.
        player.method_6033(Math.min(target.health(), player.method_6063()));
        player.method_7344().method_7580(target.foodLevel());
        player.method_7344().method_7581(target.saturation());
        player.method_20803(target.remainingFireTicks());
        player.method_5855(target.airSupply());

        player.method_51469().method_14199(
                class_2398.field_11214,
                player.method_23317(),
                player.method_23318() + 1.0,
                player.method_23321(),
                48,
                0.6,
                0.9,
                0.6,
                0.15
        );
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_23117.comp_349(), class_3419.field_15248, 0.8F, 1.65F);
        player.method_7353(class_2561.method_43471("message.echoes.hourglass_rewound").method_27692(class_124.field_1075), true);
        return true;
    }

    private record Snapshot(
            long gameTime,
            class_5321<class_1937> level,
            class_243 position,
            class_243 deltaMovement,
            float yaw,
            float pitch,
            float health,
            int foodLevel,
            float saturation,
            int remainingFireTicks,
            int airSupply
    ) {
        static Snapshot capture(class_3222 player, long gameTime) {
            return new Snapshot(
                    gameTime,
                    player.method_37908().method_27983(),
                    player.method_19538(),
                    player.method_18798(),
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
