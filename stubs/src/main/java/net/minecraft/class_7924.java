// Stand-in for Minecraft's RegistryKeys: the configured feature registry's key.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = class_5321.of("root", "worldgen/configured_feature");
}
