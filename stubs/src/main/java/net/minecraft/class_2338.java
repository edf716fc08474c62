// Stand-in for Minecraft's BlockPos: whole block coordinates.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz);
    }

    public long method_10063() {
        return ((long) method_10263 & 0x3FFFFFF) << 38 | ((long) method_10260 & 0x3FFFFFF) << 12 | (method_10264 & 0xFFF);
    }

    public class_2338 method_10062() {
        return this;
    }

    @Override
    public String toString() {
        // Prints x y z, unlike Minecraft's BlockPos{x=.., y=.., z=..}.
        return method_10263 + " " + method_10264 + " " + method_10260;
    }
}
