// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

public class Registries {
    public static final String f_256952_ = "worldgen/biome";
}
