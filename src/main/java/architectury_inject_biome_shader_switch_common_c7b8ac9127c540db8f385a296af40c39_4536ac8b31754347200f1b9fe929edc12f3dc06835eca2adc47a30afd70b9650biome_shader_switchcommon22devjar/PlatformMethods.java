/*
 * Reports the current platform target as the fixed string "forge", with no state or other calls.
 */
package architectury_inject_biome_shader_switch_common_c7b8ac9127c540db8f385a296af40c39_4536ac8b31754347200f1b9fe929edc12f3dc06835eca2adc47a30afd70b9650biome_shader_switchcommon22devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
