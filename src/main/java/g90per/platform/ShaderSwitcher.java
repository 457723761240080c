/*
 * Sets the named pack in Iris's config, saves it and reloads Iris, but only when the platform
 * target is forge; on any other target the call does nothing.
 */
package g90per.platform;

import architectury_inject_biome_shader_switch_common_c7b8ac9127c540db8f385a296af40c39_4536ac8b31754347200f1b9fe929edc12f3dc06835eca2adc47a30afd70b9650biome_shader_switchcommon22devjar.PlatformMethods;

import java.io.IOException;

import net.irisshaders.iris.Iris;

/**
 * Hands a shader pack to the platform's shader mod.
 */
public class ShaderSwitcher {
    public static void switchShader(String shader) {
        if (!"forge".equals(PlatformMethods.getCurrentTarget())) return;
        // An IOException from save or reload is only logged, so the caller never learns that the
        // switch failed.
        try {
            Iris.getIrisConfig().setShaderPackName(shader);
            Iris.getIrisConfig().save();
            Iris.reload();
        } catch (IOException e) {
            System.err.println("Shader switch failed: " + e);
        }
    }
}
