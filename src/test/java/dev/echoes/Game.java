/*
 * Gives each test an overworld, a player and helpers to tick the server, use items, set blocks and
 * read the log.
 */
package dev.echoes;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import standin.Loader;

/** The mod started through the stand-in loader, as the game does, and a server with one player. */
final class Game {
    final MinecraftServer server = new MinecraftServer(42);
    final class_3218 world = server.worlds.get(class_1937.field_25179);
    final class_3222 player;

    Game() {
        // Loader.start runs before the player is built, so the player joins with the mod already
        // loaded.
        Loader.start();
        player = new class_3222(server, world, 0.5, 64, 0.5);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    class_1799 give(class_1792 item) {
        player.setMainHand(new class_1799(item));
        // Returns the very stack now in the main hand, so a test can read its damage later.
        return player.method_5998(class_1268.field_5808);
    }

    void use() {
        // Goes through class_1799.use, which refuses while the item cools down and otherwise calls
        // method_7836.
        player.method_5998(class_1268.field_5808).use(player.method_37908(), player, class_1268.field_5808);
    }

    void set(int x, int y, int z, class_2248 block) {
        world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    class_1309 zombie(double x, double y, double z) {
        return new class_1309("minecraft:zombie", world, x, y, z);
    }

    boolean said(String event) {
        // Only checks that the line is a key of server.log, not its value.
        return server.log.containsKey(event);
    }
}
