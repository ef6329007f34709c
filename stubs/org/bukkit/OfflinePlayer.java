// Stand-in for Bukkit's OfflinePlayer (stubs/: not part of the plugin).
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();
    String getName();
    boolean hasPlayedBefore();
    boolean isOnline();
}
