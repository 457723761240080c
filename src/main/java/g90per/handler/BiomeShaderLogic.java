/*
 * Picks a shader from the biome and height each client tick, and applies it through ShaderSwitcher
 * once a configurable delay has passed. tick reloads the config at most once a second and resolves
 * a target with resolveShader. On the first tick after a world load it switches at once; after
 * that, each change of biome or Y restarts a timer. onWorldUnload re-arms the immediate switch for
 * the next world, and all state is static.
 */
package g90per.handler;

import g90per.config.BiomeShaderConfig;
import g90per.platform.ShaderSwitcher;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Core logic for biome-based shader switching with a switch delay.
 */
public class BiomeShaderLogic {
    private static ResourceLocation lastBiomeId = null;
    /**
     * Integer.MIN_VALUE means no height has been recorded yet.
     */
    private static int lastY = Integer.MIN_VALUE;
    private static long lastChangeTime = 0;
    /**
     * True while a biome or height change is waiting out its delay.
     */
    private static boolean pending = false;
    private static long lastConfigCheck = 0;
    /**
     * Last shader passed to ShaderSwitcher; compared with Objects.equals, so a null target or null
     * active shader is handled.
     */
    private static String activeShader = null;
    private static boolean worldJustLoaded = true; // Track if world just loaded
    
    /**
     * Called every client tick.
     */
    public static void tick(Minecraft mc) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        
        // Hot reload config every second
        long now = System.currentTimeMillis();
        if (now - lastConfigCheck > 1000) {
            BiomeShaderConfig.checkReload();
            lastConfigCheck = now;
        }
        
        // Ensure default biome entries exist
        BiomeShaderConfig.ensureBiomeDefaults(mc);
        
        // Get current biome
        Holder<Biome> holder = mc.f_91073_.m_204166_(mc.f_91074_.m_20183_());
        Biome biome = holder.m_203334_();
        ResourceLocation biomeId = mc.f_91073_.m_9598_()
            .m_6632_(Registries.f_256952_)
            .map(reg -> reg.m_7981_(biome))
            .orElse(null);
        
        // With no registry id the tick is skipped, including the first-load switch, which then
        // waits for a later tick.
        if (biomeId == null) return;
        
        int y = mc.f_91074_.m_20183_().m_123342_();
        String target = resolveShader(biomeId.toString(), y);
        
        // Initialize on first tick after world load
        if (worldJustLoaded) {
            worldJustLoaded = false;
            ShaderSwitcher.switchShader(target);
            activeShader = target;
            lastBiomeId = biomeId;
            lastY = y;
            return;
        }
        
        // Check for biome/height change
        boolean heightChanged = y != lastY;
        boolean biomeChanged = !biomeId.equals(lastBiomeId);
        
        // Each change resets the timer, so the switch happens only after the delay passes with no
        // further change; with a 500 ms delay and the last Y change at t = 1000, the switch comes
        // on the first tick at or after t = 1500.
        if (heightChanged || biomeChanged) {
            lastBiomeId = biomeId;
            lastY = y;
            lastChangeTime = now;
            pending = true;
        }
        
        // Apply shader after delay
        if (pending && now - lastChangeTime >= BiomeShaderConfig.getSwitchDelayMs()) {
            // The target comes from this tick, so returning to the starting biome and height
            // before the delay ends causes no switch.
            if (!Objects.equals(target, activeShader)) {
                ShaderSwitcher.switchShader(target);
                activeShader = target;
            }
            pending = false;
        }
    }
    
    /**
     * Called when the world is unloaded to reset state.
     */
    public static void onWorldUnload() {
        // The next tick then switches unconditionally and records a fresh biome and Y.
        worldJustLoaded = true;
        lastBiomeId = null;
        lastY = Integer.MIN_VALUE;
    }
    
    /**
     * Order of precedence is the below rule, then the above rule, then the biome entry, then the
     * fallback. A rule with a null or empty shader is skipped, and both bounds are inclusive: with
     * below at 0, y = 0 uses the below shader.
     */
    private static String resolveShader(String biomeId, int y) {
        // Check height overrides first
        BiomeShaderConfig.HeightRule below = BiomeShaderConfig.getHeightBelow();
        if (below != null && below.shader != null && !below.shader.isEmpty()) {
            if (y <= below.height) return below.shader;
        }
        
        BiomeShaderConfig.HeightRule above = BiomeShaderConfig.getHeightAbove();
        if (above != null && above.shader != null && !above.shader.isEmpty()) {
            if (y >= above.height) return above.shader;
        }
        
        // Biome-specific override
        String biomeShader = BiomeShaderConfig.getBiomeShader(biomeId);
        if (biomeShader != null && !biomeShader.isEmpty()) {
            return biomeShader;
        }
        
        // Fallback
        return BiomeShaderConfig.getFallbackShader();
    }
}
