// Stand-in for Minecraft's HungerManager.
package net.minecraft;

/**
 * Stores the values only; no exhaustion or per-tick update, unlike the game.
 */
public final class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public int method_7586() {
        return foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float method_7589() {
        return saturation;
    }

    public void method_7581(float saturation) {
        this.saturation = saturation;
    }
}
