/*
 * Holds bande permissions by id. reload clears them, copies permissions/shop.yml if it is missing
 * and loads it as the only built-in permission. Other code can add more with addPermission until
 * the next reload clears them.
 */
package dk.garrano.bande.permission;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandePermission;
import dk.garrano.bande.interfaces.Manager;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionManager implements Manager {

    private final HashMap<String, BandePermission> permissions = new HashMap<>();

    @Override
    public void initialise() {
        reload();
    }

    @Override
    public void reload() {
        permissions.clear();
        BandePlugin.getInstance().saveDefaults("permissions", "shop");
        addPermission(new BandePermission(YamlConfiguration.loadConfiguration(new File(BandePlugin.getInstance().getDataFolder(), "permissions/shop.yml"))));
    }

    // The highest rank number (1 is the leader) that has the permission when the bande has not set it
    public int getDefault(String id) {
        BandePermission permission = permissions.get(id);
        // An unknown id gives 4, which by the rank numbers in Role reaches down to MEMBER, so
        // every rank has it.
        return permission == null ? 4 : permission.getDefaultValue();
    }

    public BandePermission getPermission(String id) {
        return permissions.get(id);
    }

    public void addPermission(BandePermission permission) {
        // Keyed by getPermission, so a permission with the same id replaces the earlier one.
        permissions.put(permission.getPermission(), permission);
    }

    public void removePermission(String id) {
        permissions.remove(id);
    }

    public Collection<BandePermission> getPermissions() {
        return permissions.values();
    }
}
