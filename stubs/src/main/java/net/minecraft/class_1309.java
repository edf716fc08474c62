// Stand-in for Minecraft's LivingEntity: health (max 20) and status effects that count down with
// its ticks.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1294, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0F;

    public class_1309(String type, class_1937 world, double x, double y, double z) {
        super(type, world, x, y, z);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    public boolean method_6092(class_1293 effect) {
        // Always replaces; the game keeps an existing stronger or longer effect.
        effects.put(effect.effect, effect);
        method_37908().log(this + " gets effect " + effect);
        return true;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    /**
     * Fixed at 20, unlike the game's attribute value.
     */
    public float method_6063() {
        return 20.0F;
    }

    public class_1304 method_32326(class_1799 stack) {
        return class_1304.field_6173;
    }
}
