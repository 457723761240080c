// Stand-in for Oculus: keeps the shader pack name and prints it on reload.
package net.irisshaders.iris;

import java.io.IOException;

public class Iris {
    private static final IrisConfig CONFIG = new IrisConfig();

    public static IrisConfig getIrisConfig() { return CONFIG; }

    public static void reload() throws IOException { System.out.println("Shader pack: " + CONFIG.name); }

    public static class IrisConfig {
        String name;

        public void setShaderPackName(String name) { this.name = name; }

        public void save() throws IOException {}
    }
}
