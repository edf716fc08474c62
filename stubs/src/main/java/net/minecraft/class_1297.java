// Stand-in for Minecraft's Entity: its tick adds 1 to its age, moves it by its velocity and calls
// method_9548 of the block it stands in.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int lastId;
    public final int id = ++lastId;
    public final String type;
    private final UUID uuid = UUID.randomUUID();
    private class_1937 world;
    private class_243 pos;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private int fireTicks;
    private int air = 300;
    public int field_6012;
    public boolean field_6007;

    public class_1297(String type, class_1937 world, double x, double y, double z) {
        this.type = type;
        moveTo(world, x, y, z);
    }

    public void moveTo(class_1937 world, double x, double y, double z) {
        if (this.world != null) {
            this.world.entities.remove(this);
        }
        this.world = world;
        world.entities.add(this);
        method_5859(x, y, z);
        world.log(this + " is in " + world.method_27983() + " at " + pos);
    }

    public void method_5773() {
        field_6012++;
        // Velocity is added unchanged each tick; the game's arrows and mobs also get drag, gravity
        // and collisions.
        pos = pos.add(velocity);
        class_2338 blockPos = method_24515();
        class_2680 state = world.method_8320(blockPos);
        // Only the block at the feet gets method_9548; the game calls it for every block the
        // entity's box overlaps.
        state.method_26204().method_9548(state, world, blockPos, this);
    }

    public void method_5859(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public int method_5669() {
        return air;
    }

    public void method_5855(int air) {
        this.air = air;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_31481() {
        // Removed here means missing from its world's list, not the game's removal reason.
        return !world.entities.contains(this);
    }

    @Override
    public String toString() {
        return type.substring(type.indexOf(':') + 1) + "#" + id;
    }
}
