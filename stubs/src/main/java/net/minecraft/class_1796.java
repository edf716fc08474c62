// Stand-in for Minecraft's ItemCooldownManager: ticks left per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) {
        remaining.put(item, ticks);
    }

    /** Ticks left before the item can be used again; 0 when it is not cooling down. */
    public int remaining(class_1792 item) {
        return remaining.getOrDefault(item, 0);
    }

    public void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
