/*
 * Uses the time spindle and distortion hourglass through a Game player. A rewind must restore
 * position and health, damage the stack by 1 and start a cooldown; a refused use must log a reason
 * and cost nothing.
 */
package dev.echoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;
import net.minecraft.class_1937;

class RewindTest {
    @Test
    void spindleRewindsToTheRecordedMoment() {
        Game game = new Game();
        class_1799 stack = game.give(EchoesMod.TIME_SPINDLE);
        game.use();
        game.player.method_5859(10, 64, 10);
        game.player.method_6033(14);
        game.tick(40);
        game.use();
        assertTrue(game.said("action bar: Rewound to the recorded moment (green)"));
        assertEquals("0.500 64.000 0.500", game.player.method_19538().toString());
        // The health of 14 set after the recording is put back to 20.
        assertEquals(20, game.player.method_6032());
        assertEquals(1, stack.getDamage());
        assertEquals(240, game.player.method_7357().remaining(EchoesMod.TIME_SPINDLE));
    }

    @Test
    void spindleRecordingFadesAfter160TicksAndCannotCrossDimensions() {
        Game game = new Game();
        class_1799 stack = game.give(EchoesMod.TIME_SPINDLE);
        game.use();
        // The recording still exists 160 ticks after it was made; the 161st tick clears it and
        // logs the fade.
        game.tick(160);
        assertTrue(TimeMemory.has(game.player));
        game.tick(1);
        assertTrue(game.said("action bar: The recorded moment has faded (gray)"));
        assertFalse(TimeMemory.has(game.player));

        game.use();
        game.player.moveTo(game.server.worlds.get(class_1937.field_25180), 0, 64, 0);
        game.use();
        assertTrue(game.said("action bar: The echo cannot reach across dimensions (red)"));
        // Damage and cooldown are both at least 0, so a sum of 0 means the refused use neither
        // damaged the stack nor started a cooldown.
        assertEquals(0, stack.getDamage() + game.player.method_7357().remaining(EchoesMod.TIME_SPINDLE));
        assertFalse(TimeMemory.has(game.player));
    }

    @Test
    void hourglassRewinds100Ticks() {
        Game game = new Game();
        class_1799 stack = game.give(EchoesMod.DISTORTION_HOURGLASS);
        game.tick(49);
        game.player.method_5859(5, 64, 5);
        game.tick(1);
        game.player.method_5859(20, 64, 20);
        game.player.method_6033(16);
        game.tick(100);
        game.use();
        assertTrue(game.said("action bar: Rewound five seconds (aqua)"));
        // The player stood at 5,64,5 during tick 50 and at 20,64,20 afterwards; a rewind at tick
        // 150 lands on the tick-50 spot, 100 ticks back.
        assertEquals("5.000 64.000 5.000", game.player.method_19538().toString());
        assertEquals(20, game.player.method_6032());
        assertEquals(1, stack.getDamage());
        assertEquals(300, game.player.method_7357().remaining(EchoesMod.DISTORTION_HOURGLASS));
    }

    @Test
    void hourglassWithUnder100TicksOfHistoryIsRefused() {
        Game game = new Game();
        class_1799 stack = game.give(EchoesMod.DISTORTION_HOURGLASS);
        game.use();
        assertTrue(game.said("action bar: The hourglass has nothing to rewind yet (red)"));
        game.tick(99);
        game.use();
        // After 99 ticks of history, the refusal comes with the dimensions message, not the
        // nothing-to-rewind one.
        assertTrue(game.said("action bar: The echo cannot reach across dimensions (red)"));
        // The player is out of the method_14571 list for 100 ticks and is added back one tick
        // before the last use.
        game.server.method_3760().method_14571().clear();
        game.tick(100);
        game.server.method_3760().method_14571().add(game.player);
        game.tick(1);
        game.use();
        // None of the three uses may cost anything; a 300-tick cooldown started by any of them
        // would outlast the 201 ticks run here.
        assertEquals(0, stack.getDamage() + game.player.method_7357().remaining(EchoesMod.DISTORTION_HOURGLASS));
    }
}
