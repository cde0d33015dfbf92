// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.command;

public class Command {
}
