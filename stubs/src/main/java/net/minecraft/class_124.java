// Stand-in for Minecraft's Formatting: the text colours Echoes uses.
package net.minecraft;

public enum class_124 {
    field_1076("green"),
    field_1075("aqua"),
    field_1061("red"),
    field_1080("gray");

    private final String colour;

    class_124(String colour) {
        this.colour = colour;
    }

    @Override
    public String toString() {
        return colour;
    }
}
