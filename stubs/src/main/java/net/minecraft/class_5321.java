// Stand-in for Minecraft's RegistryKey: the id of an entry in a named registry.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 method_29177) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.method_29177(), id);
    }

    public static <T> class_5321<T> of(String registry, String path) {
        return new class_5321<>(class_2960.parse(registry), class_2960.parse(path));
    }

    @Override
    public String toString() {
        return method_29177.toString();
    }
}
