//Stands in for Bukkit's Server, with its plugin manager and services manager: the plugins, listeners, services, players and commands of the stand-in server
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R1.MinecraftServer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    List<String> enabled = new ArrayList<String>();
    List<Listener> listeners = new ArrayList<Listener>();
    Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    Map<String, Player> players = new HashMap<String, Player>();
    Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    public String getMotd() {
        return MinecraftServer.getServer().getMotd();
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    public void enable(String name) {
        enabled.add(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    //Hands the event to each handler that takes it; what a handler throws is printed
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method m : listener.getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public <T> void register(Class<T> service, T provider) {
        services.put(service, provider);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<T>(service.cast(services.get(service))) : null;
    }

    public Player join(String name) {
        players.put(name, new Player(name));
        return players.get(name);
    }

    public void addCommand(String name, JavaPlugin plugin) {
        commands.put(name, plugin);
    }

    //Runs a command line, without its slash, for the sender
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        JavaPlugin plugin = commands.get(words[0].toLowerCase());
        if (plugin == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
