// Stand-in for Minecraft's Blocks: the vanilla blocks Echoes copies settings from, air, and sand
// and water for the console.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10431 = register("oak_log", new class_2465(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10394 = register("oak_sapling", new class_2248(class_4970.class_2251.method_9637().method_9640()));
    public static final class_2248 field_10479 = register("short_grass", new class_2526(class_4970.class_2251.method_9637()));
    public static final class_2248 field_28673 = register("azalea_leaves", new class_2397(class_4970.class_2251.method_9637()));

    /** Falls: 2 ticks after it is set, it moves one block down while air is below. */
    public static final class_2248 field_10102 = register("sand", new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
            world.method_39279(pos, this, 2);
        }

        @Override
        protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
            class_2338 below = pos.method_10069(0, -1, 0);
            if (world.method_8320(below).method_27852(field_10124)) {
                world.method_8652(pos, field_10124.method_9564(), 3);
                world.method_8652(below, state, 3);
            }
        }
    });

    /** Its fluid tick comes every 5 ticks and flows into the air below. */
    public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
            world.scheduleFluidTick(pos, class_3611.WATER, 5);
        }
    });

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
    }
}
