/*
 * Puts a zombie and an arrow on a resonant stone and checks that nothing happens for 19 ticks,
 * then on the 20th tick the zombie gets speed, with particles and a sound logged.
 */
package dev.echoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1309;
import net.minecraft.class_1676;

class ResonantStoneTest {
    @Test
    void livingThingsGetSpeedEvery20Ticks() {
        Game game = new Game();
        game.set(3, 64, 3, EchoesMod.RESONANT_STONE);
        class_1309 zombie = game.zombie(3.5, 64, 3.5);
        // The arrow carries no effects map, as class_1676 is not a class_1309.
        new class_1676("minecraft:arrow", game.world, 3.5, 64.2, 3.5);
        game.tick(19);
        assertTrue(zombie.effects.isEmpty());
        game.tick(1);
        assertEquals("[speed 0 (29 ticks)]", zombie.effects.values().toString());
        assertEquals(5, game.server.log.get("particles field_11249"));
        assertEquals(1, game.server.log.get("sound field_43154 at 3 64 3 (volume 0.35, pitch 1.70)"));
    }
}
