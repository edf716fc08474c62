// Stand-in for Minecraft's BlockSoundGroup: the groups Echoes' blocks name.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_11535 = new class_2498();
    public static final class_2498 field_11547 = new class_2498();
    public static final class_2498 field_27197 = new class_2498();
    public static final class_2498 field_28702 = new class_2498();
}
