// Stand-in for the game client; main walks the player through biomes.
package net.minecraft.client;

import g90per.forge.BiomeShaderSwitchForge;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Level f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public record BlockPos(int m_123342_) {}

    public record Player(BlockPos m_20183_) {}

    public static class Level {
        final Map<ResourceLocation, Biome> biomes = new LinkedHashMap<>();
        Biome here;

        public Holder<Biome> m_204166_(BlockPos pos) { return new Holder<>(here); }

        public Level m_9598_() { return this; }

        /**
         * The key is ignored and this level serves as the biome registry, unlike the game, which
         * looks the registry up by its key.
         */
        public Optional<Level> m_6632_(Object key) { return Optional.of(this); }

        public ResourceLocation m_7981_(Biome biome) {
            for (var entry : biomes.entrySet()) if (entry.getValue() == biome) return entry.getKey();
            return null;
        }

        public Set<ResourceLocation> m_6566_() { return biomes.keySet(); }
    }

    public static void main(String[] args) throws InterruptedException {
        Level level = INSTANCE.f_91073_ = new Level();
        for (String arg : args) {
            if (arg.equals("leave")) {
                BiomeShaderSwitchForge.onLevelUnload(new LevelEvent.Unload());
                continue;
            }
            String[] place = arg.split("[:@]");
            level.here = level.biomes.computeIfAbsent(new ResourceLocation(place[0], place[1]), id -> new Biome());
            INSTANCE.f_91074_ = new Player(new BlockPos(Integer.parseInt(place[2])));
            // Twenty ticks 50 ms apart keep each position for about one second.
            for (int tick = 0; tick < 20; tick++) {
                BiomeShaderSwitchForge.onClientTick(new TickEvent.ClientTickEvent());
                Thread.sleep(50);
            }
        }
    }
}
