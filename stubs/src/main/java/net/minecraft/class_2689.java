// Stand-in for Minecraft's StateManager: a block's properties and its first state, each property at
// its lowest value.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    private final class_2680 defaultState;

    private class_2689(class_2248 block, List<class_2758> properties) {
        Map<class_2758, Integer> values = new LinkedHashMap<>();
        properties.forEach(property -> values.put(property, property.min()));
        defaultState = new class_2680(block, values);
    }

    public class_2680 method_11664() {
        return defaultState;
    }

    public static final class class_2690<O, S> {
        private final class_2248 block;
        private final List<class_2758> properties = new ArrayList<>();

        class_2690(class_2248 block) {
            this.block = block;
        }

        public class_2690<O, S> method_11667(class_2758... added) {
            // Duplicate or badly named properties are accepted; Minecraft's builder throws for
            // them.
            properties.addAll(List.of(added));
            return this;
        }

        class_2689<O, S> build() {
            return new class_2689<>(block, properties);
        }
    }
}
