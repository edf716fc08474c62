/*
 * Places chrono beacons in a fresh Game and checks their fields: the effects a nearby zombie gets,
 * the MODE cycle with its action-bar text, how many ticks entities get in slow or fast fields, and
 * when recorded field entries stop counting.
 */
package dev.echoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

class ChronoBeaconTest {
    @Test
    void rightClickCyclesTheModeAndFieldsGiveEffects() {
        Game game = new Game();
        class_2338 pos = new class_2338(100, 64, 0);
        game.set(100, 64, 0, EchoesMod.CHRONO_BEACONS.get("orange"));
        class_1309 zombie = game.zombie(103.5, 64, 0.5);
        game.tick(1);
        assertEquals("[slowness, mining_fatigue]", zombie.effects.keySet().toString());
        assertTrue(game.said("particles dust 0.976 0.502 0.114"));
        String[] messages = {"fast field x2 (aqua)", "fast field x3 (aqua)", "slow field (green)"};
        for (int mode = 1; mode <= 3; mode++) {
            game.world.method_8320(pos).onUse(game.world, pos, game.player);
            // Three uses step MODE through 1, 2 and back to 0, hence mode % 3; messages[mode - 1]
            // is the text for the mode just entered.
            assertEquals(mode % 3, game.world.method_8320(pos).method_11654(ChronoBeaconBlock.MODE));
            assertTrue(game.said("action bar: Chrono Beacon: " + messages[mode - 1]));
            game.tick(5);
            // Modes 1 and 2 need speed and haste at an amplifier equal to the mode; back at MODE
            // 0, the third pass needs slowness 3.
            assertTrue(zombie.effects.values().toString().matches(mode < 3 ? ".*speed " + mode + " .*haste " + mode + " .*" : ".*slowness 3 .*"));
        }
    }

    @Test
    void fieldsSetTickRatesThroughTheMixin() {
        Game game = new Game();
        game.set(200, 64, 0, EchoesMod.CHRONO_BEACON);
        game.world.method_8652(new class_2338(300, 64, 0), EchoesMod.CHRONO_BEACON.method_9564().method_11657(ChronoBeaconBlock.MODE, 2), 3);
        class_1309 slowed = game.zombie(201.5, 64, 0.5);
        class_1309 hastened = game.zombie(301.5, 64, 0.5);
        class_1676 arrow = new class_1676("minecraft:arrow", game.world, 202.5, 65, 0.5);
        arrow.method_18799(new class_243(0.4, 0, 0));
        game.player.method_5859(202.5, 64, 2.5);
        game.tick(11);
        // In 11 ticks the zombie by the MODE 0 beacon ages 5, the one by the MODE 2 beacon ages 33
        // (11 × 3), and the player standing near the slow beacon ages a full 11.
        assertEquals(5, slowed.field_6012);
        assertEquals(33, hastened.field_6012);
        assertEquals(11, game.player.field_6012);
        assertEquals(0.2, arrow.method_18798().field_1352, 1e-9);
        game.set(201, 70, 0, class_2246.field_10102);
        game.tick(4);
        // The field_10102 block set inside the slow field must still be in place 4 ticks later.
        assertTrue(game.world.method_8320(new class_2338(201, 70, 0)).method_27852(class_2246.field_10102));
        game.tick(40);
        // 40 ticks later the arrow's x velocity is 0.4 again.
        assertEquals(0.4, arrow.method_18798().field_1352, 1e-9);
    }

    @Test
    void entriesExpireAndFieldsAreClamped() {
        Game game = new Game();
        class_1309 zombie = game.zombie(400.5, 64, 0.5);
        for (int i = 0; i < 5; i++) {
            ChronoBeaconManager.update(game.world, new class_2338(400 + i, 64, 0), 0);
        }
        game.tick(16);
        // The five mode 0 entries are recorded once, and the skip answer is then sampled at ticks
        // 16, 20 and 21.
        assertFalse(ChronoBeaconManager.shouldSkipEntityTick(zombie));
        game.tick(4);
        assertTrue(ChronoBeaconManager.shouldSkipEntityTick(zombie));
        game.tick(1);
        assertFalse(ChronoBeaconManager.shouldSkipEntityTick(zombie));
        for (int i = 0; i < 5; i++) {
            ChronoBeaconManager.update(game.world, new class_2338(400 + i, 64, 0), 2);
        }
        // Five overlapping mode 2 entries must give 12, not a product of their rates.
        assertEquals(12, ChronoBeaconManager.getEntityTimeMultiplier(zombie));
        assertEquals(1, ChronoBeaconManager.getEntityTimeMultiplier(new Game().zombie(400.5, 64, 0.5)));
    }
}
