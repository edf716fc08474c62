// Stand-in for Minecraft's Fluid: water, which flows into the air below it.
package net.minecraft;

public final class class_3611 {
    public static final class_3611 WATER = new class_3611();

    void onScheduledTick(class_1937 world, class_2338 pos) {
        class_2338 below = pos.method_10069(0, -1, 0);
        if (world.method_8320(pos).method_27852(class_2246.field_10382) && world.method_8320(below).method_27852(class_2246.field_10124)) {
            world.method_8652(below, class_2246.field_10382.method_9564(), 3);
        }
    }
}
