/*
 * Registers a client-only render setting for three of the mod's plant blocks.
 */
package dev.echoes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public final class EchoesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Leaves, sapling and grass share the render layer chosen here; every other block keeps
        // its default.
        BlockRenderLayerMap.INSTANCE.putBlocks(
                class_1921.method_23581(),
                EchoesMod.ECHO_LEAVES,
                EchoesMod.ECHO_SAPLING,
                EchoesMod.ECHO_GRASS
        );
    }
}
