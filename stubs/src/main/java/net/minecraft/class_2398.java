// Stand-in for Minecraft's ParticleTypes: the particles Echoes spawns, named by their intermediary
// field, since the stand-in knows no more of them.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11207 = () -> "field_11207";
    public static final class_2394 field_11214 = () -> "field_11214";
    public static final class_2394 field_11215 = () -> "field_11215";
    public static final class_2394 field_11249 = () -> "field_11249";
    public static final class_2394 field_17909 = () -> "field_17909";
}
