/*
 * Plugin entry point that, on enable, stores itself in two static fields and attaches the shield
 * command handler; disabling does nothing.
 */
package ga.play7games.shield;

import org.bukkit.plugin.java.JavaPlugin;

public final class Shield extends JavaPlugin {
    public static Shield plugin;
    public static Shield instance;

    @Override
    public void onEnable() {
        instance = this;
        plugin = this;

        getCommand("shield").setExecutor(new ga.play7games.shield.handler.Shield(this));
    }

    @Override
    public void onDisable() {

    }
    public static Shield getInstance() {
        return instance;
    }
}
