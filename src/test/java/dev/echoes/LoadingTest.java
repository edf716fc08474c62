/*
 * Starts the mod through Game and checks what loading registered: every block and item id, the
 * items each creative tab lists, the cutout render layers and the method added to class_3218.
 */
package dev.echoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

class LoadingTest {
    @Test
    void modLoadsAsTheGameLoadsIt() {
        new Game();
        List<String> ids = new ArrayList<>(List.of("resonant_stone", "echo_leaves", "temporal_soil", "echo_log", "echo_planks", "echo_sapling", "echo_grass", "chrono_beacon"));
        // Fifteen coloured beacons join the plain one; they must be registered but appear in no
        // tab below.
        for (String color : "orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black".split(" ")) {
            ids.add(color + "_chrono_beacon");
        }
        ids.forEach(id -> assertNotNull(class_7923.field_41175.method_10223(EchoesMod.id(id)), id));
        // Every block id must also name an item, hence reusing the list plus three items.
        ids.addAll(List.of("echo_shard", "time_spindle", "distortion_hourglass"));
        ids.forEach(id -> assertNotNull(class_7923.field_41178.method_10223(EchoesMod.id(id)), id));

        // Tabs appear in the order they were first asked for, since EVENTS is a LinkedHashMap, and
        // each tab's items appear in the order its listeners add them.
        assertEquals("[minecraft:ingredients=[echoes:echo_shard], minecraft:tools_and_utilities=[echoes:time_spindle, echoes:distortion_hourglass], "
                + "minecraft:functional_blocks=[echoes:resonant_stone, echoes:chrono_beacon], minecraft:natural_blocks=[echoes:echo_leaves, "
                + "echoes:temporal_soil, echoes:echo_log, echoes:echo_sapling, echoes:echo_grass], minecraft:building_blocks=[echoes:echo_planks]]",
                ItemGroupEvents.EVENTS.keySet().stream().map(tab -> tab + "=" + ItemGroupEvents.build(tab).stacks.stream().map(class_1799::getItem).toList()).toList().toString());
        assertEquals("{echoes:echo_leaves=cutout, echoes:echo_sapling=cutout, echoes:echo_grass=cutout}", BlockRenderLayerMap.INSTANCE.layers.toString());
        // A declared method named with echoes$slowEntity shows the mixin was merged into
        // class_3218.
        assertTrue(Arrays.stream(class_3218.class.getDeclaredMethods()).anyMatch(method -> method.getName().contains("echoes$slowEntity")));
    }
}
