// Stand-in for Minecraft's BlockItem: places its block as a player does.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1747> BY_BLOCK = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** Places the block in a free space where the block says it can stand. */
    public boolean place(class_1937 world, class_2338 pos) {
        class_2680 state = block.method_9564();
        if (!world.method_8320(pos).method_27852(class_2246.field_10124) || !block.canPlaceAt(state, world, pos)) {
            world.log("refused: " + block + " can't stand at " + pos);
            return false;
        }
        return world.method_8652(pos, state, 11);
    }
}
