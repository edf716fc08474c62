// Stand-in for Minecraft's ConfiguredFeature: only a type here; class_8813 reads a tree's
// configured feature straight from its data file.
package net.minecraft;

public final class class_2975<FC, F> {
}
