/*
 * Checks that echo sapling and echo grass items place only on TEMPORAL_SOIL, and that a sapling
 * grows into an echo tree.
 */
package dev.echoes;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5819;

class EchoTreeTest {
    @Test
    void saplingAndGrassStandOnlyOnTemporalSoil() {
        Game game = new Game();
        game.set(0, 63, 0, EchoesMod.TEMPORAL_SOIL);
        game.set(1, 63, 0, class_2246.field_10219);
        for (class_1747 plant : new class_1747[] {(class_1747) EchoesMod.ECHO_SAPLING.method_8389(), (class_1747) EchoesMod.ECHO_GRASS.method_8389()}) {
            // Placement is refused above a field_10219 block and above air, and accepted only on
            // the TEMPORAL_SOIL at 0,63,0.
            assertFalse(plant.place(game.world, new class_2338(1, 64, 0)));
            assertFalse(plant.place(game.world, new class_2338(5, 64, 5)));
            assertTrue(plant.place(game.world, new class_2338(0, 64, 0)));
            // place needs air at the target, so the placed plant is cleared before the next item
            // tries the same spot.
            game.set(0, 64, 0, class_2246.field_10124);
        }
    }

    @Test
    void saplingGrowsIntoTheEchoTreeFromTheShippedData() {
        Game game = new Game();
        class_2338 pos = new class_2338(10, 64, 0);
        game.set(10, 63, 0, EchoesMod.TEMPORAL_SOIL);
        game.set(10, 64, 0, EchoesMod.ECHO_SAPLING);
        class_5819 random = new class_5819(7);
        game.world.method_8320(pos).method_26199(game.world, pos, random);
        game.world.method_8320(pos).method_26199(game.world, pos, random);
        // Expects a trunk of ECHO_LOG at heights 0 to 3 above the sapling, and ECHO_LEAVES at x +
        // 2 somewhere between 2 and 10 up.
        assertTrue(IntStream.range(0, 4).allMatch(y -> game.world.method_8320(pos.method_10069(0, y, 0)).method_27852(EchoesMod.ECHO_LOG)));
        assertTrue(IntStream.range(2, 11).anyMatch(y -> game.world.method_8320(pos.method_10069(2, y, 0)).method_27852(EchoesMod.ECHO_LEAVES)));
    }
}
