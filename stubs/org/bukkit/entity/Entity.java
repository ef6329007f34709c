// Stand-in for Bukkit's Entity (stubs/: not part of the plugin).
package org.bukkit.entity;

public interface Entity {
}
