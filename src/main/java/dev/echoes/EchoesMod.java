/*
 * Declares and registers the mod's blocks and items through static fields, which run in
 * declaration order when the class loads. onInitialize then adds creative tab entries and a
 * per-tick server callback. Most blocks go through registerBlock, which registers a block and a
 * matching block item under one id; resonant stone and echo leaves register the two by hand, and
 * the sixteen chrono beacons come from registerChronoBeacons. The server callback drives
 * TimeMemory and PlayerTimeHistory at the end of each server tick.
 */
package dev.echoes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8813;

public final class EchoesMod implements ModInitializer {
    public static final String MOD_ID = "echoes";

    /**
     * Registry keys naming configured features by id; the feature content is not built in this
     * class.
     */
    public static final class_5321<class_2975<?, ?>> ECHO_TREE_FEATURE =
            class_5321.method_29179(class_7924.field_41239, id("echo_tree"));
    public static final class_5321<class_2975<?, ?>> ECHO_TREE_TALL_FEATURE =
            class_5321.method_29179(class_7924.field_41239, id("echo_tree_tall"));

    /**
     * Only the two echo tree feature keys are supplied and every other optional slot is empty; it
     * must come after those keys, since static fields initialise in order.
     */
    public static final class_8813 ECHO_TREE_GROWER = new class_8813(
            "echoes_echo_tree",
            0.5F,
            Optional.empty(),
            Optional.empty(),
            Optional.of(ECHO_TREE_FEATURE),
            Optional.of(ECHO_TREE_TALL_FEATURE),
            Optional.empty(),
            Optional.empty()
    );

    public static final class_1792 ECHO_SHARD = class_2378.method_10230(class_7923.field_41178, id("echo_shard"),
            new class_1792(new class_1792.class_1793()));

    /**
     * Kept with its concrete type so callers can reach TimeSpindleItem members without a cast.
     */
    public static final TimeSpindleItem TIME_SPINDLE = class_2378.method_10230(class_7923.field_41178, id("time_spindle"),
            new TimeSpindleItem(new class_1792.class_1793().method_7889(1).method_7895(64)));

    public static final class_2248 RESONANT_STONE = class_2378.method_10230(class_7923.field_41175, id("resonant_stone"),
            new ResonantStoneBlock(class_4970.class_2251.method_9637()
                    .method_9629(3.5F, 6.0F)
                    .method_9626(class_2498.field_27197)
                    .method_9631(state -> 7)));

    /**
     * Registered by hand under the same id as RESONANT_STONE, because that block does not go
     * through registerBlock.
     */
    public static final class_1792 RESONANT_STONE_ITEM = class_2378.method_10230(class_7923.field_41178, id("resonant_stone"),
            new class_1747(RESONANT_STONE, new class_1792.class_1793()));

    public static final class_1792 DISTORTION_HOURGLASS = class_2378.method_10230(class_7923.field_41178, id("distortion_hourglass"),
            new DistortionHourglassItem(new class_1792.class_1793().method_7889(1).method_7895(96)));

    public static final class_2248 ECHO_LEAVES = class_2378.method_10230(class_7923.field_41175, id("echo_leaves"),
            new class_2397(class_4970.class_2251.method_9630(class_2246.field_28673)
                    .method_9632(0.25F)
                    .method_9626(class_2498.field_28702)
                    .method_9631(state -> 3)
                    .method_22488()));

    public static final class_1792 ECHO_LEAVES_ITEM = class_2378.method_10230(class_7923.field_41178, id("echo_leaves"),
            new class_1747(ECHO_LEAVES, new class_1792.class_1793()));

    /**
     * Must run before the next two fields: CHRONO_BEACON reads the white entry, and
     * CHRONO_BEACON_ITEM looks up the item registered under chrono_beacon.
     */
    public static final Map<String, class_2248> CHRONO_BEACONS = registerChronoBeacons();
    public static final class_2248 CHRONO_BEACON = CHRONO_BEACONS.get("white");
    /**
     * Reads back the block item that registerChronoBeacons registered for white; placed above the
     * map, this lookup would run before that registration.
     */
    public static final class_1792 CHRONO_BEACON_ITEM = class_7923.field_41178.method_10223(id("chrono_beacon"));

    /**
     * From here on, registerBlock adds both the block and its item.
     */
    public static final class_2248 TEMPORAL_SOIL = registerBlock("temporal_soil",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10219)
                    .method_9632(0.7F)
                    .method_9626(class_2498.field_11535)
                    .method_9631(state -> 3)));

    public static final class_2248 ECHO_LOG = registerBlock("echo_log",
            new class_2465(class_4970.class_2251.method_9630(class_2246.field_10431)
                    .method_9632(2.2F)
                    .method_9626(class_2498.field_11547)));

    public static final class_2248 ECHO_PLANKS = registerBlock("echo_planks",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10161)
                    .method_9629(2.0F, 3.0F)
                    .method_9626(class_2498.field_11547)));

    /**
     * The sapling uses ECHO_TREE_GROWER, which declaration order has already initialised.
     */
    public static final class_2248 ECHO_SAPLING = registerBlock("echo_sapling",
            new TemporalSaplingBlock(ECHO_TREE_GROWER, class_4970.class_2251.method_9630(class_2246.field_10394)
                    .method_9631(state -> 4)
                    .method_22488()));

    public static final class_2248 ECHO_GRASS = registerBlock("echo_grass",
            new TemporalGrassBlock(class_4970.class_2251.method_9630(class_2246.field_10479)
                    .method_9631(state -> 6)
                    .method_22488()));

    @Override
    public void onInitialize() {
        // Five creative tabs get entries; block fields such as TEMPORAL_SOIL are passed as blocks,
        // which resolve to the block items registered alongside them.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(ECHO_SHARD);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(TIME_SPINDLE);
            entries.method_45421(DISTORTION_HOURGLASS);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(RESONANT_STONE_ITEM);
            entries.method_45421(CHRONO_BEACON_ITEM);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(ECHO_LEAVES_ITEM);
            entries.method_45421(TEMPORAL_SOIL);
            entries.method_45421(ECHO_LOG);
            entries.method_45421(ECHO_SAPLING);
            entries.method_45421(ECHO_GRASS);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(ECHO_PLANKS);
        });

        // Runs after every server tick, always TimeMemory before PlayerTimeHistory.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            TimeMemory.tick(server);
            PlayerTimeHistory.tick(server);
        });
    }

    public static class_2960 id(String path) {
        // Every id shares the echoes namespace, e.g. id("echo_log") is echoes:echo_log.
        return class_2960.method_60655(MOD_ID, path);
    }

    private static class_2248 registerBlock(String name, class_2248 block) {
        // Block first, then a plain block item with default settings under the same id; the block
        // is returned so it can be stored in a field.
        class_2378.method_10230(class_7923.field_41175, id(name), block);
        class_2378.method_10230(class_7923.field_41178, id(name),
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    // One beacon per dye colour; the white one keeps the plain "chrono_beacon" id
    private static Map<String, class_2248> registerChronoBeacons() {
        // LinkedHashMap keeps insertion order, so the sixteen beacons register in the listed
        // order.
        Map<String, Integer> colors = new LinkedHashMap<>();
        colors.put("white", 0xF9FFFF);
        colors.put("orange", 0xF9801D);
        colors.put("magenta", 0xC74EBD);
        colors.put("light_blue", 0x3AB3DA);
        colors.put("yellow", 0xFED83D);
        colors.put("lime", 0x80C71F);
        colors.put("pink", 0xF38BAA);
        colors.put("gray", 0x474F52);
        colors.put("light_gray", 0x9D9D97);
        colors.put("cyan", 0x169C9C);
        colors.put("purple", 0x8932B8);
        colors.put("blue", 0x3C44AA);
        colors.put("brown", 0x835432);
        colors.put("green", 0x5E7C16);
        colors.put("red", 0xB02E26);
        colors.put("black", 0x1D1D21);

        Map<String, class_2248> blocks = new LinkedHashMap<>();
        colors.forEach((color, rgb) -> {
            // e.g. "light_blue" becomes light_blue_chrono_beacon, while white keeps plain
            // chrono_beacon.
            String name = color.equals("white") ? "chrono_beacon" : color + "_chrono_beacon";
            // Every beacon shares the same strength, sound and light settings and differs only in
            // the RGB passed on for its dust outline.
            class_2248 block = class_2378.method_10230(class_7923.field_41175, id(name),
                    new ChronoBeaconBlock(class_4970.class_2251.method_9637()
                            .method_9629(4.5F, 8.0F)
                            .method_9626(class_2498.field_11533)
                            .method_9631(state -> 12), rgb));
            class_2378.method_10230(class_7923.field_41178, id(name), new class_1747(block, new class_1792.class_1793()));
            blocks.put(color, block);
        });
        // Map.copyOf returns an unmodifiable map with unspecified iteration order, so the listed
        // colour order holds only during registration.
        return Map.copyOf(blocks);
    }

}
