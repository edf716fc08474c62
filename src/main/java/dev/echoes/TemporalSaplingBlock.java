/*
 * Subclass of class_2473 that passes its class_8813 straight to the parent and replaces
 * method_9695, with no super call, so only a floor state matching EchoesMod.TEMPORAL_SOIL passes
 * the floor check.
 */
package dev.echoes;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_8813;

public final class TemporalSaplingBlock extends class_2473 {
    public TemporalSaplingBlock(class_8813 treeGrower, class_4970.class_2251 properties) {
        super(treeGrower, properties);
    }

    protected boolean method_9695(class_2680 floor, class_1922 level, class_2338 pos) {
        return floor.method_27852(EchoesMod.TEMPORAL_SOIL);
    }
}
