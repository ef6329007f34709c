/*
 * Permission definition read once from a YAML configuration. Its id, name, slot and default value
 * are fixed at construction, and a colored description is kept for display.
 */
package dk.garrano.bande.addons;

import dk.garrano.core.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class BandePermission {
    
    protected final String permission;
    protected final String name;
    protected final int defaultValue;
    protected List<String> description = new ArrayList<>();
    protected final int slot;

    public BandePermission(YamlConfiguration configuration) {
        this.permission = configuration.getString("id");
        // A missing "default" key falls back to 4; a missing "slot" gives Bukkit's getInt default
        // of 0.
        this.defaultValue = configuration.getInt("default", 4);

        this.name = configuration.getString("name");
        this.slot = configuration.getInt("slot");

        // A list value is colored line by line, and a plain string becomes a one-element immutable
        // list. If it is neither, the empty ArrayList from the field initializer stays.
        if(configuration.getStringList("description") != null && configuration.isList("description")) {
            description = ColorUtils.getColored(configuration.getStringList("description"));
        } else if(configuration.getString("description") != null) {
            description = Collections.singletonList(ColorUtils.getColored(configuration.getString("description")));
        }
    }

    public String getPermission() {
        return permission;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }

    public List<String> getDescription() {
        return description;
    }

    public int getSlot() {
        return slot;
    }
}
