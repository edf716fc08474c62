// Stand-in for Minecraft's ServerWorld: its tick runs the due scheduled ticks, every entity and the
// random ticks. The private tick methods carry the names that Echoes' mixin targets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_5819 random;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_5819 random) {
        super(server, key);
        this.random = random;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        method_8503().log("particles " + particle.describe(), count);
        return count;
    }

    public void tick() {
        long now = method_8503().method_3780();
        // A due tick leaves the queue before it runs, so one that is cancelled is lost.
        List<ScheduledTick> due = scheduled.stream().filter(tick -> tick.due() <= now).toList();
        scheduled.removeAll(due);
        for (ScheduledTick tick : due) {
            if (tick.target() instanceof class_2248 block) {
                tickBlock(tick.pos(), block);
            } else {
                tickFluid(tick.pos(), (class_3611) tick.target());
            }
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                tickNonPassenger(entity);
            }
        }
        for (var entry : new ArrayList<>(blocks.entrySet())) {
            if (entry.getValue().method_26229() && random.method_43048(4096) < 3) {
                entry.getValue().method_26199(this, entry.getKey(), random);
            }
        }
    }

    private void tickNonPassenger(class_1297 entity) {
        entity.method_5773();
    }

    private void tickBlock(class_2338 pos, class_2248 block) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(block)) {
            block.method_9588(state, this, pos, random);
        }
    }

    private void tickFluid(class_2338 pos, class_3611 fluid) {
        fluid.onScheduledTick(this, pos);
    }
}
