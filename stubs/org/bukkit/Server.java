// A stand-in for Bukkit's Server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ga.play7games.shield.Shield;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<Player> players = new ArrayList<>();
    public final List<Runnable> tasks = new ArrayList<>();
    public final Map<String, Command> commands = new HashMap<>();

    public Server(JavaPlugin plugin) {
        plugin.server = this;
        plugin.onEnable();
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Registers nothing, unlike Bukkit's PluginManager, which wires up the listener's handlers, so
     * no event reaches a listener here.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
    }

    public void passSecond() {
        tasks.forEach(Runnable::run);
    }

    public static void main(String[] args) {
        Server server = new Server(new Shield());
        Player user = new Player(server, new Location(0, 0, 0), "shield.use");
        Player other = new Player(server, new Location(2, 0, 0));
        Command shield = server.commands.get("shield");
        shield.executor.onCommand(user, shield, "shield", new String[0]);
        server.passSecond();
        System.out.println(user.messages);
        System.out.println(other.velocity.x + " " + other.velocity.y + " " + other.velocity.z);
    }
}
