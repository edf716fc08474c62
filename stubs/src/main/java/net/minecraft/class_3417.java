// Stand-in for Minecraft's SoundEvents: the sounds Echoes plays, named by their intermediary field,
// since the stand-in knows no more of them.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_23199 = new class_3414("field_23199");
    public static final class_3414 field_26980 = new class_3414("field_26980");
    public static final class_3414 field_43154 = new class_3414("field_43154");
    public static final class_6880<class_3414> field_23117 = new class_6880<>(new class_3414("field_23117"));
}
