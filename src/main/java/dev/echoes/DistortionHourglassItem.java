/*
 * Makes a usable item that, for a server player, asks PlayerTimeHistory to rewind five seconds.
 * Only when that succeeds does it cost one durability point and start a 15-second cooldown.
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

public final class DistortionHourglassItem extends class_1792 {
    /**
     * 20 ticks per second times 15, so 300 ticks.
     */
    private static final int COOLDOWN_TICKS = 20 * 15;

    public DistortionHourglassItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The pattern match limits the rewind to server players; on the client nothing happens
        // here.
        if (player instanceof class_3222 serverPlayer && PlayerTimeHistory.rewindFiveSeconds(serverPlayer)) {
            // Damage is charged to whichever slot holds the stack.
            stack.method_7970(1, serverPlayer, serverPlayer.method_32326(stack));
            player.method_7357().method_7906(this, COOLDOWN_TICKS);
        }
        // Returns the stack with a result chosen by the client-side flag, whether or not the
        // rewind succeeded.
        return class_1271.method_29237(stack, level.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        // Tooltip text comes from two translation keys.
        tooltip.add(class_2561.method_43471("tooltip.echoes.distortion_hourglass.1"));
        tooltip.add(class_2561.method_43471("tooltip.echoes.distortion_hourglass.2"));
    }
}
