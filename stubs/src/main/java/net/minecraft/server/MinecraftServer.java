// Stand-in for Minecraft's MinecraftServer: game time, the overworld and the nether, the players,
// the server tick, and a log of what happened, counted by line.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    public final Map<String, Integer> log = new LinkedHashMap<>();
    private final class_3324 players = new class_3324();
    private long ticks;

    public MinecraftServer(long seed) {
        class_5819 random = new class_5819(seed);
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, random));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, random));
    }

    public long method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return players;
    }

    /** One tick: time + 1, each world's tick, item cooldowns, then the END_SERVER_TICK listeners. */
    public void tick() {
        ticks++;
        worlds.values().forEach(class_3218::tick);
        players.method_14571().forEach(player -> player.method_7357().tick());
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public void log(String line, int count) {
        log.merge(line, count, Integer::sum);
    }
}
