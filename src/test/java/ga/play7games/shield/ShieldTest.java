/*
 * Exercises the shield command through the stub server. JUnit builds a fresh instance per test, so
 * each test gets its own Server, whose constructor enables Shield, and that enabling must register
 * "shield" before the command field is read. Players add themselves to that server's list. Each
 * test then runs the executor and checks return values, sent messages, or the velocities set by
 * one passSecond tick.
 */
package ga.play7games.shield;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ShieldTest {
    private final Server server = new Server(new Shield());
    private final Command shield = server.commands.get("shield");

    /**
     * Calls the executor directly with label "shield" and an empty args array, as if the sender
     * typed the bare command.
     */
    private boolean run(CommandSender sender) {
        return shield.executor.onCommand(sender, shield, "shield", new String[0]);
    }

    @Test
    public void toggle() {
        Player player = new Player(server, new Location(0, 0, 0), "shield.use");
        assertTrue(run(player));
        // The second run on the same player toggles back, so the messages come in order: enabled,
        // then disabled.
        assertTrue(run(player));
        assertEquals(List.of("§aShield enabled.", "§cShield disabled."), player.messages);
    }

    @Test
    public void refuse() {
        Player player = new Player(server, new Location(0, 0, 0));
        List<String> console = new ArrayList<>();
        // Without shield.use the command returns false and sends the permission message.
        assertFalse(run(player));
        // The method reference turns console::add into a CommandSender that is not a Player, so
        // the player-only refusal lands in console.
        assertFalse(run(console::add));
        assertEquals(List.of("§cYou don't have the permission for this."), player.messages);
        assertEquals(List.of("This command can only be executed by a player."), console);
    }

    @Test
    public void push() {
        Player user = new Player(server, new Location(0, 0, 0), "shield.use");
        Player pushed = new Player(server, new Location(2, 0, 0));
        Player bypassing = new Player(server, new Location(0, 3, 0), "shield.bypass");
        Player far = new Player(server, new Location(5, 0, 0));
        // The layout puts pushed 2 blocks along x from the user, bypassing 3 blocks up with
        // shield.bypass, and far 5 blocks out.
        Player quitter = new Player(server, new Location(9, 0, 0), "shield.use");
        run(user);
        run(quitter);
        // Removing quitter from server.players makes its isOnline false before the tick, while its
        // shield stays enabled.
        server.players.remove(quitter);
        server.passSecond();
        // The expected (1, 0, 0) is the user-to-pushed offset (2, 0, 0) after normalizing.
        assertEquals(List.of(1.0, 0.0, 0.0), List.of(pushed.velocity.x, pushed.velocity.y, pushed.velocity.z));
        assertNull(bypassing.velocity);
        // Null means setVelocity was never called on that player.
        assertNull(far.velocity);
    }
}
