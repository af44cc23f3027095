//Stands in for CraftBukkit's MinecraftServer: the MOTD, from motd= in server.properties
package net.minecraft.server.v1_8_R1;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class MinecraftServer {

    static MinecraftServer server;
    Properties properties = new Properties();

    public MinecraftServer() throws IOException {
        if (new File("server.properties").exists()) {
            try (FileReader in = new FileReader("server.properties")) {
                properties.load(in);
            }
        }
        server = this;
    }

    public static MinecraftServer getServer() {
        return server;
    }

    public String getMotd() {
        return properties.getProperty("motd", "A Minecraft Server");
    }

    public void setMotd(String motd) {
        properties.setProperty("motd", motd);
    }
}
