// Stand-in for Bukkit's CommandSender (stubs/: not part of the plugin).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    boolean hasPermission(String name);
    boolean isOp();
    String getName();

    default void sendMessage(String[] messages) {
        for (String message : messages) sendMessage(message);
    }
}
