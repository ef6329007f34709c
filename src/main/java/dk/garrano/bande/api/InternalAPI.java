/*
 * Implements BandeAPI with no state of its own: each method ends in a call to a static manager
 * obtained from BandePlugin, so results and side effects come from those managers. The Player and
 * OfflinePlayer overloads return null on a null argument and otherwise forward the UUID, so the
 * UUID methods carry the real lookup.
 */
package dk.garrano.bande.api;

import dk.garrano.bande.BandePlugin;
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

public class InternalAPI implements BandeAPI {

    @Override
    public Collection<Bande> getBander() {
        return BandePlugin.getBandeManager().getBander();
    }

    /**
     * The OfflinePlayer and Player versions follow the same UUID path, so online and offline
     * lookups of one player go through identical code.
     */
    @Override
    public Bande getBande(OfflinePlayer player) {
        if (player == null) return null;
        return getBande(player.getUniqueId());
    }

    @Override
    public Bande getBande(Player player) {
        if (player == null) return null;
        return getBande(player.getUniqueId());
    }

    /**
     * A null UUID returns null before any manager is touched. Otherwise the player is loaded
     * through loadPlayer and then fetched with getPlayer. A null record gives null; a non-null one
     * supplies the gang through its own getBande.
     */
    @Override
    public Bande getBande(UUID uniqueId) {
        if (uniqueId == null)  return null;
        BandePlugin.getPlayerManager().loadPlayer(uniqueId);
        BandePlayer bandePlayer = BandePlugin.getPlayerManager().getPlayer(uniqueId);
        if (bandePlayer != null) return bandePlayer.getBande();
        return null;
    }

    /**
     * Numeric id and name lookups skip the player manager and go straight to the gang manager.
     */
    @Override
    public Bande getBande(int id) {
        return BandePlugin.getBandeManager().getBande(id);
    }

    @Override
    public Bande getBande(String name) {
        return BandePlugin.getBandeManager().getBande(name);
    }

    @Override
    public BandePlayer getPlayer(Player player) {
        if (player == null)  return null;
        return getPlayer(player.getUniqueId());
    }

    public BandePlayer getPlayer(OfflinePlayer player) {
        if (player == null) return null;
        return getPlayer(player.getUniqueId());
    }

    /**
     * Returns loadPlayer's result directly and, unlike getBande(UUID), does not check uniqueId for
     * null here.
     */
    @Override
    public BandePlayer getPlayer(UUID uniqueId) {
        return BandePlugin.getPlayerManager().loadPlayer(uniqueId);
    }

    /**
     * This and the GUI, setting, permission, leaderboard, shop and level methods below are
     * one-line pass-throughs. They add no checks of their own on ids, null arguments or
     * duplicates; that behaviour belongs to the manager.
     */
    @Override
    public void openGUI(Player player, String id, GuiOptions options) {
        BandePlugin.getGuiManager().openGui(player, id, options);
    }

    @Override
    public void addGUI(String id, BandeGUI gui) {
        BandePlugin.getGuiManager().addGui(id, gui);
    }

    @Override
    public void removeGUI(String id) {
        BandePlugin.getGuiManager().removeGui(id);
    }

    @Override
    public void addSetting(String id, BandeSetting setting) {
        BandePlugin.getSettingsManager().addSetting(id, setting);
    }

    @Override
    public void removeSetting(String id) {
        BandePlugin.getSettingsManager().removeSetting(id);
    }

    @Override
    public Collection<BandeSetting> getSettings() {
        return BandePlugin.getSettingsManager().getSettings();
    }

    @Override
    public BandePermission getPermission(String id) {
        return BandePlugin.getPermissionManager().getPermission(id);
    }

    @Override
    public void addPermission(BandePermission permission) {
        BandePlugin.getPermissionManager().addPermission(permission);
    }

    @Override
    public void removePermission(String id) {
        BandePlugin.getPermissionManager().removePermission(id);
    }

    @Override
    public Collection<BandePermission> getPermissions() {
        return BandePlugin.getPermissionManager().getPermissions();
    }

    @Override
    public HashMap<Integer, LeaderboardManager.LeaderboardItem> getLeaderboard(String value) {
        return BandePlugin.getLeaderboardManager().getLeaderboard(value);
    }

    @Override
    public void addShopItem(String id, BandeShopItem shopItem) {
        BandePlugin.getShopManager().addShopItem(id, shopItem);
    }

    @Override
    public void removeShopItem(String id) {
        BandePlugin.getShopManager().removeShopItem(id);
    }

    @Override
    public Collection<BandeShopItem> getShopItems() {
        return BandePlugin.getShopManager().getShopItems();
    }

    /**
     * The level number is passed through as given, with no range check at this layer.
     */
    @Override
    public void addLevel(int level, BandeLevel bandeLevel) {
        BandePlugin.getLevelManager().addLevel(level, bandeLevel);
    }

    @Override
    public void removeLevel(int level) {
        BandePlugin.getLevelManager().removeLevel(level);
    }

    @Override
    public BandeLevel getLevel(int level) {
        return BandePlugin.getLevelManager().getLevel(level);
    }

}
