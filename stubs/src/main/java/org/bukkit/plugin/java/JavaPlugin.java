//Stands in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    FileConfiguration config;

    public void setDataFolder(File dataFolder) throws IOException {
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Null until setDataFolder runs and without the jar's defaults, unlike Bukkit's config, which
     * loads on first use.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
