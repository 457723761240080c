/*
 * Loads the biome-to-shader settings from the JSON file into the static current instance, which
 * every getter reads. checkReload swaps in a new instance only when the file parses to a non-null
 * object, so a broken file keeps the previous settings. ensureBiomeDefaults adds an empty entry
 * for each biome id the world's registry lists, and rewrites the file only when at least one id
 * was new.
 */
package g90per.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;

/**
 * Settings in config/biome_shader_switch.json, mapped by Gson.
 */
public class BiomeShaderConfig {
    private static final Path FILE = Path.of("config", "biome_shader_switch.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts from the field defaults, so the getters work before any file has been read.
     */
    private static BiomeShaderConfig current = new BiomeShaderConfig();

    public long switchDelayMs = 500;
    public String fallbackShader = "";
    /**
     * Stays null unless the file sets it, so callers of the height getters must handle null.
     */
    public HeightRule heightBelow;
    public HeightRule heightAbove;
    /**
     * A TreeMap keeps the ids sorted, so the written file lists biomes in a stable order.
     */
    public TreeMap<String, String> biomes = new TreeMap<>();

    public static class HeightRule {
        public int height;
        public String shader = "";
    }

    public static void checkReload() {
        if (!Files.exists(FILE)) return;
        try {
            BiomeShaderConfig read = GSON.fromJson(Files.readString(FILE), BiomeShaderConfig.class);
            // Gson gives null for empty input; treating that as failure stops current from
            // becoming null.
            if (read == null) throw new IOException("empty file");
            current = read;
        } catch (Exception e) {
            System.err.println("Kept settings, bad " + FILE + ": " + e);
        }
    }

    public static void ensureBiomeDefaults(Minecraft mc) {
        boolean added = false;
        for (var id : mc.f_91073_.m_9598_().m_6632_(Registries.f_256952_).map(reg -> reg.m_6566_()).orElse(Set.of())) {
            // putIfAbsent returns null only for a newly added id, so choices already in the file
            // are kept, and the |= records whether anything was added.
            added |= current.biomes.putIfAbsent(id.toString(), "") == null;
        }
        if (!added) return;
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(current));
        } catch (IOException e) {
            System.err.println("Could not write " + FILE + ": " + e);
        }
    }

    public static long getSwitchDelayMs() { return current.switchDelayMs; }

    public static HeightRule getHeightBelow() { return current.heightBelow; }

    public static HeightRule getHeightAbove() { return current.heightAbove; }

    /**
     * Null means the id is not in the map; an empty string means it is listed with no shader.
     */
    public static String getBiomeShader(String biomeId) { return current.biomes.get(biomeId); }

    public static String getFallbackShader() { return current.fallbackShader; }
}
