// Stand-in for Bukkit's Material, only the materials of the yml files (stubs/: not part of the plugin).
package org.bukkit;

import java.util.Locale;

public enum Material {
    STONE, BARRIER, BLACK_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE, EMERALD, DIAMOND, GOLD_INGOT, BOOK, PAPER,
    PLAYER_HEAD, IRON_SWORD, SHIELD;

    public static Material matchMaterial(String name) {
        for (Material m : values()) {
            if (name != null && m.name().equals(name.trim().toUpperCase(Locale.ROOT).replaceAll("[\\s-]+", "_"))) return m;
        }
        return null;
    }
}
