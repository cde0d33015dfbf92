/*
 * Handles the aw command, which lets a player store the lobby, the two team spawns and the two
 * corners of the area in the plugin config. The number of arguments picks the action. With none,
 * it prints help to players who have aw.*. With one, setlobby saves the lobby. With two, setspawn
 * red or blue saves a spawn. With six integers, it saves the area. Each action reads the player's
 * current world and position, writes the values under fixed keys and saves the config at once.
 */
package me.galralia.areawars.commands;

import me.galralia.areawars.AreaWars;
import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAreaWars implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Console and command block senders only get a log warning. Returning true keeps Bukkit
        // from printing the usage text.
        if(!(sender instanceof Player)) {
            Bukkit.getLogger().warning("Du bist kein Spieler!");
            return true;
        } else {
            final Player player = (Player) sender;
            if(args.length == 0) {
                // Only the help listing checks this permission. The setting actions below run for
                // any player who reaches this executor.
                if(player.hasPermission("aw.*")) {
                    player.sendMessage(Storage.PREFIX+"/aw setlobby - Setzt die Lobby.");
                    player.sendMessage(Storage.PREFIX+"/aw setspawn <Red|Blue> - Setzt die Spawns.");
                    player.sendMessage(Storage.PREFIX+"/aw <x1> <y1> <z1> <x2> <y2> <z2> - Setzt die Area");
                }
            } else if(args.length == 1) {
                if(args[0].equalsIgnoreCase("setlobby")) {
                    // Each part of the position, including yaw and pitch, goes into its own key
                    // under Lobby, and the world is stored by its name.
                    AreaWars.getInstance().getConfig().set("Lobby.World", player.getWorld().getName());
                    AreaWars.getInstance().getConfig().set("Lobby.X", player.getLocation().getX());
                    AreaWars.getInstance().getConfig().set("Lobby.Y", player.getLocation().getY());
                    AreaWars.getInstance().getConfig().set("Lobby.Z", player.getLocation().getZ());
                    AreaWars.getInstance().getConfig().set("Lobby.Yaw", player.getLocation().getYaw());
                    AreaWars.getInstance().getConfig().set("Lobby.Pitch", player.getLocation().getPitch());
                    // saveConfig writes the changed values to disk right away, so the lobby is
                    // kept even if the server stops without another save.
                    AreaWars.getInstance().saveConfig();
                    player.sendMessage(Storage.PREFIX+"Du hast die Lobby erfolgreich gesetzt!");
                }
            } else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("setspawn")) {
                    // Red is stored under Spawn.1 and Blue under Spawn.2. The team name is matched
                    // ignoring case, and any other name writes nothing and sends no message.
                    if(args[1].equalsIgnoreCase("red")) {
                        AreaWars.getInstance().getConfig().set("Spawn.1.World", player.getWorld().getName());
                        AreaWars.getInstance().getConfig().set("Spawn.1.X", player.getLocation().getX());
                        AreaWars.getInstance().getConfig().set("Spawn.1.Y", player.getLocation().getY());
                        AreaWars.getInstance().getConfig().set("Spawn.1.Z", player.getLocation().getZ());
                        AreaWars.getInstance().getConfig().set("Spawn.1.Yaw", player.getLocation().getYaw());
                        AreaWars.getInstance().getConfig().set("Spawn.1.Pitch", player.getLocation().getPitch());
                        AreaWars.getInstance().saveConfig();
                        player.sendMessage(Storage.PREFIX+"Du hast den Spawn für Team Red gesetzt!");
                    }
                    if(args[1].equalsIgnoreCase("blue")) {
                        AreaWars.getInstance().getConfig().set("Spawn.2.World", player.getWorld().getName());
                        AreaWars.getInstance().getConfig().set("Spawn.2.X", player.getLocation().getX());
                        AreaWars.getInstance().getConfig().set("Spawn.2.Y", player.getLocation().getY());
                        AreaWars.getInstance().getConfig().set("Spawn.2.Z", player.getLocation().getZ());
                        AreaWars.getInstance().getConfig().set("Spawn.2.Yaw", player.getLocation().getYaw());
                        AreaWars.getInstance().getConfig().set("Spawn.2.Pitch", player.getLocation().getPitch());
                        AreaWars.getInstance().saveConfig();
                        player.sendMessage(Storage.PREFIX+"Du hast den Spawn für Team Blue gesetzt!");
                    }
                }
            } else if(args.length == 6) {
                // A non-integer argument such as 10.5 or abc makes parseInt throw
                // NumberFormatException before any key is written, so the config stays as it was.
                final int x1 = Integer.parseInt(args[0]);
                final int y1 = Integer.parseInt(args[1]);
                final int z1 = Integer.parseInt(args[2]);

                final int x2 = Integer.parseInt(args[3]);
                final int y2 = Integer.parseInt(args[4]);
                final int z2 = Integer.parseInt(args[5]);

                // Both corners take the world of the player who runs the command, and the numbers
                // are stored as given, without sorting. For example, 10 64 10 0 70 0 saves corner
                // one at 10,64,10 and corner two at 0,70,0.
                AreaWars.getInstance().getConfig().set("Location.1.World", player.getWorld().getName());
                AreaWars.getInstance().getConfig().set("Location.1.X", x1);
                AreaWars.getInstance().getConfig().set("Location.1.Y", y1);
                AreaWars.getInstance().getConfig().set("Location.1.Z", z1);
                AreaWars.getInstance().getConfig().set("Location.2.World", player.getWorld().getName());
                AreaWars.getInstance().getConfig().set("Location.2.X", x2);
                AreaWars.getInstance().getConfig().set("Location.2.Y", y2);
                AreaWars.getInstance().getConfig().set("Location.2.Z", z2);
                AreaWars.getInstance().saveConfig();
                player.sendMessage(Storage.PREFIX+"Du hast die Area gesetzt!");
            }
        }
        // Any other argument count or unknown subcommand falls through to here and does nothing.
        return true;
    }
}
