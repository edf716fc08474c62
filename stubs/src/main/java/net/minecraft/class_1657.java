// Stand-in for Minecraft's PlayerEntity: food, item cooldowns, the main-hand stack and action-bar
// messages.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    private class_1799 mainHand;

    protected class_1657(class_1937 world, double x, double y, double z) {
        super("minecraft:player", world, x, y, z);
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        method_37908().log((actionBar ? "action bar: " : "chat: ") + message);
    }

    public class_1799 method_5998(class_1268 hand) {
        // The off hand gives null here; the game returns an empty stack.
        return hand == class_1268.field_5808 ? mainHand : null;
    }

    public void setMainHand(class_1799 stack) {
        mainHand = stack;
        method_37908().log(this + " holds " + stack);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1702 method_7344() {
        return hunger;
    }
}
