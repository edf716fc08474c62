// Stand-in for Minecraft's SaplingBlock: a random tick advances its stage, the next one grows the
// tree through its class_8813.
package net.minecraft;

public class class_2473 extends class_2261 {
    public static final class_2758 field_11476 = class_2758.method_11867("stage", 0, 1);
    private final class_8813 generator;

    public class_2473(class_8813 generator, class_4970.class_2251 settings) {
        super(settings);
        this.generator = generator;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(field_11476) == 0) {
            world.method_8652(pos, state.method_11657(field_11476, 1), 4);
        } else {
            generator.grow(world, pos, random);
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11476);
    }
}
