/*
 * Lets players toggle a shield by command, and once a second pushes other players away from each
 * shielded player. The command flips membership in a shared set, and a repeating task started in
 * the constructor reads that set and applies velocity to nearby targets that canPush allows.
 */
package ga.play7games.shield.handler;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Shield implements CommandExecutor, Listener {

    private final JavaPlugin plugin;
    /**
     * Written by the command and read by the timer, both on the server's main thread.
     */
    private final Set<Player> shieldActivePlayers;

    public Shield(JavaPlugin plugin) {
        this.plugin = plugin;
        this.shieldActivePlayers = new HashSet<>();
        plugin.getServer().getPluginManager().registerEvents(this, plugin);

        // Starts immediately and repeats every 20 ticks.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Pruning happens before the loop because removing inside the for-each would throw
                // a concurrent modification error.
                shieldActivePlayers.removeIf(player -> !player.isOnline());
                for (Player player : shieldActivePlayers) {
                    // Searches a box reaching 4 blocks out on each axis.
                    for (Entity nearbyEntity : player.getNearbyEntities(4.0, 4.0, 4.0)) {
                        if (!nearbyEntity.equals(player) && nearbyEntity instanceof Player) {
                            Player nearbyPlayer = (Player) nearbyEntity;
                            if (canPush(player, nearbyPlayer)) {
                                Vector pushDirection = nearbyPlayer.getLocation().toVector().subtract(player.getLocation().toVector());
                                // Points from user to target, scaled to length 1; an offset of (3,
                                // 0, 4) becomes (0.6, 0, 0.8).
                                pushDirection.normalize().multiply(1.0);
                                nearbyPlayer.setVelocity(pushDirection);
                            }
                        }
                    }
                }
            }
        }.runTaskTimer(plugin, 0L, 20L);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("shield.use")) {
                boolean isShieldActive = toggleShield(player);
                if (isShieldActive) {
                    player.sendMessage("§aShield enabled.");
                } else {
                    player.sendMessage("§cShield disabled.");
                }
                return true;
            } else {
                player.sendMessage("§cYou don't have the permission for this.");
            }
        } else {
            sender.sendMessage("This command can only be executed by a player.");
        }
        // Reached when the sender is not a player or lacks shield.use.
        return false;
    }

    private boolean isShieldActive(Player player) {
        return shieldActivePlayers.contains(player);
    }

    /**
     * Returns the new state: true when added, false when removed.
     */
    private boolean toggleShield(Player player) {
        if (isShieldActive(player)) {
            shieldActivePlayers.remove(player);
            return false;
        } else {
            shieldActivePlayers.add(player);
            return true;
        }
    }

    /**
     * shield.bypass on the user pushes everyone; otherwise the user needs shield.use and the
     * target must lack shield.bypass, checked every tick.
     */
    private boolean canPush(Player shieldUser, Player target) {
        if (shieldUser.hasPermission("shield.bypass")) {
            return true;
        }
        if (shieldUser.hasPermission("shield.use") && !target.hasPermission("shield.bypass")) {
            return true;
        }
        return false;
    }
}
