/*
 * Item whose method_7836 toggles TimeMemory for a class_3222 user: the first use starts a
 * recording, the next use attempts the rewind, and two translation keys supply its tooltip lines.
 */
package dev.echoes;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class TimeSpindleItem extends class_1792 {
    public TimeSpindleItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player instanceof class_3222 serverPlayer) {
            // A memory that faded or was dropped makes has false again, so this use starts a fresh
            // recording instead.
            if (TimeMemory.has(serverPlayer)) {
                if (TimeMemory.rewind(serverPlayer)) {
                    // The stack change and the 20 * 12 = 240 cooldown apply only when rewind
                    // returns true; a refused rewind still returns method_22428 below with
                    // neither.
                    stack.method_7970(1, serverPlayer, serverPlayer.method_32326(stack));
                    player.method_7357().method_7906(this, 20 * 12);
                }
            } else {
                TimeMemory.begin(serverPlayer);
                level.method_8396(null, player.method_24515(), class_3417.field_23199, class_3419.field_15248, 0.7F, 1.4F);
            }
            return class_1271.method_22428(stack);
        }
        // Users that are not class_3222 get method_22427 and nothing else happens.
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("tooltip.echoes.time_spindle.1"));
        tooltip.add(class_2561.method_43471("tooltip.echoes.time_spindle.2"));
    }
}
