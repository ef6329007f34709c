// Stand-in for Bukkit's ConsoleCommandSender (stubs/: not part of the plugin).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
