// Stand-in for Minecraft's PlantBlock: stands only where method_9695 accepts the floor below it.
package net.minecraft;

public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings);
    }

    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10219);
    }

    @Override
    protected boolean canPlaceAt(class_2680 state, class_1922 world, class_2338 pos) {
        class_2338 below = pos.method_10069(0, -1, 0);
        return method_9695(world.method_8320(below), world, below);
    }
}
