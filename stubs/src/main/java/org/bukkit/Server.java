//Stands in for Bukkit's Server, PluginManager and ServicesManager
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R1.MinecraftServer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    protected List<String> enabled = new ArrayList<String>();
    protected List<Listener> listeners = new ArrayList<Listener>();
    protected Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    protected Map<String, Player> players = new HashMap<String, Player>();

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

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored here, while Bukkit files each listener under its plugin.
        listeners.add(listener);
    }

    //Hands the event to each handler that takes it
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

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // An unregistered service gives a provider holding null here, where Bukkit returns null
        // itself.
        return new RegisteredServiceProvider<T>(service.cast(services.get(service)));
    }
}
