/*
 * Passes each Forge client tick, with the client instance, to BiomeShaderLogic.tick, and each
 * level unload to BiomeShaderLogic.onWorldUnload, so all switching decisions stay in that handler.
 */
package g90per.forge;

import g90per.handler.BiomeShaderLogic;
import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge entry point.
 */
@Mod("biome_shader_switch")
@Mod.EventBusSubscriber
public class BiomeShaderSwitchForge {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        BiomeShaderLogic.tick(Minecraft.m_91087_());
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        BiomeShaderLogic.onWorldUnload();
    }
}
