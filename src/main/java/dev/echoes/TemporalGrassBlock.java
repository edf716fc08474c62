/*
 * Subclass of class_2526 whose method_9695 floor check is replaced, with no super call, so it
 * accepts only a floor state matching EchoesMod.TEMPORAL_SOIL.
 */
package dev.echoes;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2526;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public final class TemporalGrassBlock extends class_2526 {
    public TemporalGrassBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    protected boolean method_9695(class_2680 floor, class_1922 level, class_2338 pos) {
        return floor.method_27852(EchoesMod.TEMPORAL_SOIL);
    }
}
