/*
 * Writes a config, replays a walk through the stub client, and checks both the printed shader
 * packs and the biome defaults written back to the file.
 */
package g90per;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import org.junit.Test;

public class BiomeShaderSwitchTest {
    @Test
    public void walkSwitchesPacks() throws Exception {
        Path file = Path.of("config/biome_shader_switch.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{fallbackShader:A,heightBelow:{height:0,shader:D},biomes:{'minecraft:desert':S}}");
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Minecraft.main("minecraft:plains@64 minecraft:desert@64 minecraft:desert@0 leave minecraft:desert@0".split(" "));
        System.setOut(stdout);
        // Plains has no entry, so fallback A applies; desert at 64 maps to S; desert at 0 hits the
        // height rule D; after leave, D prints again, so the unload must make the same pack be
        // applied anew.
        assertEquals("Shader pack: A\nShader pack: S\nShader pack: D\nShader pack: D\n", out.toString());
        assertTrue(Files.readString(file).contains("\"minecraft:plains\": \"\""));
    }
}
