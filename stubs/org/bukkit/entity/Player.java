// A stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {
    public final List<String> messages = new ArrayList<>();
    public Vector velocity;
    private final Server server;
    private final Location location;
    private final List<String> permissions;

    public Player(Server server, Location location, String... permissions) {
        this.server = server;
        this.location = location;
        this.permissions = List.of(permissions);
        server.players.add(this);
    }

    /**
     * Scans only players on this server, while Bukkit's version returns any entity in the box.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return server.players.stream().filter(other -> other != this
                && Math.abs(other.location.x() - location.x()) <= x
                && Math.abs(other.location.y() - location.y()) <= y
                && Math.abs(other.location.z() - location.z()) <= z).<Entity>map(other -> other).toList();
    }

    public boolean isOnline() {
        return server.players.contains(this);
    }

    public Location getLocation() {
        return location;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    /**
     * Checks only the names given to the constructor, while Bukkit also applies operator status
     * and permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}
