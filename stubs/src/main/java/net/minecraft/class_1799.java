// Stand-in for Minecraft's ItemStack: one item that takes damage and breaks at its max damage.
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    private int damage;
    private boolean broken;

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    public class_1792 getItem() {
        return item;
    }

    public int getDamage() {
        return damage;
    }

    public boolean isEmpty() {
        // Empty only once broken; the game also counts air or a zero count as empty.
        return broken;
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.maxDamage > 0 && !broken) {
            // No creative or Unbreaking check here.
            damage += amount;
            broken = damage >= item.maxDamage;
        }
    }

    /** The item's use, which a cooling-down item refuses. */
    public class_1271<class_1799> use(class_1937 world, class_1657 player, class_1268 hand) {
        if (player.method_7357().remaining(item) > 0) {
            world.log("refused: " + item + " is cooling down");
            return class_1271.method_22430(this);
        }
        return item.method_7836(world, player, hand);
    }

    @Override
    public String toString() {
        return broken ? "nothing (" + item + " broke)" : item + (damage > 0 ? " damage " + damage : "");
    }
}
