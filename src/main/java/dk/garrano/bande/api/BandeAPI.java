/*
 * Public contract of the gang plugin: gang lookups by player, UUID, numeric id or name, plus
 * player records. It also offers add, remove and list registries for GUIs, settings, permissions,
 * shop items and levels, and leaderboard data. InternalAPI implements it by handing each call to a
 * manager on BandePlugin.
 */
package dk.garrano.bande.api;

import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.addons.BandeLevel;
import dk.garrano.bande.addons.BandePermission;
import dk.garrano.bande.addons.BandeSetting;
import dk.garrano.bande.addons.BandeShopItem;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.leaderboard.LeaderboardManager;
import dk.garrano.bande.player.BandePlayer;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public interface BandeAPI {

    Collection<Bande> getBander();
    /**
     * The player-based overloads resolve a gang through the player's record, while the int and
     * String forms look the gang up directly.
     */
    Bande getBande(OfflinePlayer player);
    Bande getBande(Player player);
    Bande getBande(UUID uniqueId);
    Bande getBande(int id);
    Bande getBande(String name);

    BandePlayer getPlayer(Player player);
    BandePlayer getPlayer(UUID uniqueId);

    void openGUI(Player player, String id, GuiOptions options);
    void addGUI(String id, BandeGUI gui);
    void removeGUI(String id);

    void addSetting(String id, BandeSetting setting);
    void removeSetting(String id);
    Collection<BandeSetting> getSettings();

    BandePermission getPermission(String id);
    void addPermission(BandePermission permission);
    void removePermission(String id);
    Collection<BandePermission> getPermissions(); 

    HashMap<Integer, LeaderboardManager.LeaderboardItem> getLeaderboard(String value);

    /**
     * Levels are registered under an int level number, while the other registries use String ids;
     * permissions are added as objects with no separate id argument.
     */
    void addLevel(int level, BandeLevel bandeLevel);
    void removeLevel(int level);
    BandeLevel getLevel(int level);

    void addShopItem(String id, BandeShopItem shopItem);
    void removeShopItem(String id);
    Collection<BandeShopItem> getShopItems();

}
