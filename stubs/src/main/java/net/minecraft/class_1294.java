// Stand-in for Minecraft's StatusEffects: the effects Echoes gives.
package net.minecraft;

public enum class_1294 {
    field_5904("speed"),
    field_5909("slowness"),
    field_5917("haste"),
    field_5901("mining_fatigue");

    private final String name;

    class_1294(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
