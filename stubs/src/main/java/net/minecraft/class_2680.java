// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_2680(class_2248 method_26204, Map<class_2758, Integer> values) {
    public int method_11654(class_2758 property) {
        Integer value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(method_26204 + " has no property " + property.name());
        }
        return value;
    }

    public class_2680 method_11657(class_2758 property, int value) {
        method_11654(property);
        Map<class_2758, Integer> changed = new LinkedHashMap<>(values);
        // Values outside the property's range are stored; Minecraft throws for them.
        changed.put(property, value);
        // Builds a new state each time, where Minecraft returns a shared instance.
        return new class_2680(method_26204, changed);
    }

    public boolean method_27852(class_2248 block) {
        return method_26204 == block;
    }

    public boolean method_26229() {
        return method_26204.settings.randomTicks;
    }

    public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
        method_26204.method_9514(this, world, pos, random);
    }

    /** A right-click on this block. */
    public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player) {
        return method_26204.method_55766(this, world, pos, player, new class_3965(pos));
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(method_26204.toString());
        values.forEach((property, value) -> text.append('[').append(property.name()).append('=').append(value).append(']'));
        return text.toString();
    }
}
