/*
 * Block whose method_9548 override gives a status effect, particles and a sound to class_1309
 * entities, only when level.field_9236 is false and the entity's field_6012 is a multiple of 20.
 */
package dev.echoes;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

public final class ResonantStoneBlock extends class_2248 {
    public ResonantStoneBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        // The modulo gate fires once per 20 values of field_6012, for example at 0, 20 and 40,
        // rather than on every call.
        if (!level.field_9236 && entity instanceof class_1309 living && entity.field_6012 % 20 == 0) {
            living.method_6092(new class_1293(class_1294.field_5904, 30, 0, true, false));
            ((class_3218) level).method_14199(
                    class_2398.field_11249,
                    entity.method_23317(),
                    pos.method_10264() + 1.05,
                    entity.method_23321(),
                    5,
                    0.25,
                    0.02,
                    0.25,
                    0.0
            );
            level.method_8396(null, pos, class_3417.field_43154, class_3419.field_15245, 0.35F, 1.7F);
        }
        // The parent behaviour runs on every call, whether or not the effect branch fired.
        super.method_9548(state, level, pos, entity);
    }
}
