// Stand-in for Minecraft's World: block states by position (air elsewhere), scheduled block and
// fluid ticks, entities, and a log of what players would see and hear.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.of("dimension", "overworld");
    public static final class_5321<class_1937> field_25180 = class_5321.of("dimension", "the_nether");

    public final boolean field_9236 = false;
    final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    final List<ScheduledTick> scheduled = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final class_5321<class_1937> key;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * flags is ignored here; the game uses it to decide neighbour updates and client syncing.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (state.method_27852(class_2246.field_10124)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.equals(state)) {
            return false;
        }
        log("block " + pos + " set to " + state);
        state.method_26204().method_9615(state, this, pos, old, false);
        return true;
    }

    /** Like the game, a tick already queued for this position and block is not queued again. */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        schedule(pos, block, delay);
    }

    public void scheduleFluidTick(class_2338 pos, class_3611 fluid, int delay) {
        schedule(pos, fluid, delay);
    }

    private void schedule(class_2338 pos, Object target, int delay) {
        if (scheduled.stream().noneMatch(tick -> tick.pos.equals(pos) && tick.target == target)) {
            scheduled.add(new ScheduledTick(pos, target, server.method_3780() + delay));
        }
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        log(String.format("sound %s at %s (volume %.2f, pitch %.2f)", sound.id(), pos, volume, pitch));
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        // Tests only each entity's position; the game checks whether its bounding box intersects
        // the box.
        return entities.stream().filter(type::isInstance).filter(entity -> box.contains(entity.method_19538())).map(type::cast).toList();
    }

    void log(String line) {
        server.log(line, 1);
    }

    record ScheduledTick(class_2338 pos, Object target, long due) {
    }
}
