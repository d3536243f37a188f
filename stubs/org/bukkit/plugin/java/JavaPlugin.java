// A stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server server;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /**
     * Creates a command for any name, while Bukkit gives null for undeclared commands.
     */
    public Command getCommand(String name) {
        return server.commands.computeIfAbsent(name, key -> new Command());
    }
}
