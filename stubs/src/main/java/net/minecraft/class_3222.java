// Stand-in for Minecraft's ServerPlayerEntity: a player on the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
        field_13995 = server;
        // Joins the player list itself, unlike Minecraft's constructor.
        server.method_3760().method_14571().add(this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }
}
