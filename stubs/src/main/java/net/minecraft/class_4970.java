// Stand-in for Minecraft's AbstractBlock: a block's settings and the hooks the world calls.
package net.minecraft;

import java.util.function.ToIntFunction;

/**
 * Block settings keep only strength, sounds, light, opacity and random ticks, fewer than the
 * game's settings hold.
 */
public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    protected boolean canPlaceAt(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    public static final class class_2251 implements Cloneable {
        float hardness;
        float resistance;
        /**
         * Stays null unless set; the game's settings start with the stone sound group.
         */
        class_2498 sounds;
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean opaque = true;
        boolean randomTicks;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            try {
                return (class_2251) block.settings.clone();
            } catch (CloneNotSupportedException error) {
                throw new AssertionError(error);
            }
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_9640() {
            randomTicks = true;
            return this;
        }
    }
}
