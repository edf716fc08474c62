// Stand-in for Minecraft's ProjectileEntity: the console's arrow.
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1676(String type, class_1937 world, double x, double y, double z) {
        super(type, world, x, y, z);
    }
}
