/*
 * Runs the plugin's lifecycle and keeps its managers in a static map keyed by ManagerType, so the
 * static getters let any code reach them. onEnable sets the static instance and API, copies
 * missing default files and fills the map. It then runs reload(true), so each manager initialises
 * before commands, listeners and the enabled event come up. Later calls to reload(false) re-read
 * config.yml and messages.yml, reload each manager and fire BandeReloadedEvent. onDisable disables
 * addons and then writes each bande that needs saving.
 */
package dk.garrano.bande;

import dk.garrano.bande.addon.AddonManager;
import dk.garrano.bande.api.BandeAPI;
import dk.garrano.bande.api.InternalAPI;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.bande.BandeManager;
import dk.garrano.bande.commands.CommandManager;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.bande.enums.ManagerType;
import dk.garrano.bande.events.BandePluginEnabledEvent;
import dk.garrano.bande.events.BandeReloadedEvent;
import dk.garrano.bande.gui.GuiManager;
import dk.garrano.bande.interfaces.Manager;
import dk.garrano.bande.leaderboard.LeaderboardManager;
import dk.garrano.bande.level.LevelManager;
import dk.garrano.bande.listeners.BandeCreateListener;
import dk.garrano.bande.listeners.DamageListener;
import dk.garrano.bande.permission.PermissionManager;
import dk.garrano.bande.player.PlayerManager;
import dk.garrano.bande.settings.SettingsManager;
import dk.garrano.bande.shop.ShopManager;
import dk.garrano.bande.update.UpdateChecker;

import java.io.File;
import java.util.EnumMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BandePlugin extends JavaPlugin {

    private static BandePlugin instance;
    private static BandeAPI api;
    /**
     * Static, so the getters work without a plugin reference; each put in onEnable replaces the
     * entry for its key.
     */
    private static final EnumMap<ManagerType, Manager> managers = new EnumMap<>(ManagerType.class);

    @Override
    public void onEnable() {
        // Set first because Config, Messages and several managers reach the plugin through
        // getInstance while they run.
        instance = this;
        api = new InternalAPI();
        saveDefaultConfig();
        // The existence check skips saveResource when messages.yml is already there, so an edited
        // copy stays in place.
        if (!new File(getDataFolder(), "messages.yml").exists())
            saveResource("messages.yml", false);

        // Initialised in this order: bander before the players that look them up
        managers.put(ManagerType.BANDE, new BandeManager(this));
        managers.put(ManagerType.GUI, new GuiManager());
        managers.put(ManagerType.PLAYER, new PlayerManager());
        managers.put(ManagerType.SETTINGS, new SettingsManager());
        managers.put(ManagerType.PERMISSION, new PermissionManager());
        managers.put(ManagerType.LEADERBOARD, new LeaderboardManager());
        managers.put(ManagerType.SHOP, new ShopManager());
        managers.put(ManagerType.LEVEL, new LevelManager());
        managers.put(ManagerType.ADDON, new AddonManager());
        // Passing true makes reload call initialise instead of reload on every manager.
        reload(true);

        // Commands and listeners are registered only after every manager has initialised, so their
        // first use finds the managers ready.
        CommandManager.initialise(this);
        Bukkit.getPluginManager().registerEvents(new BandeCreateListener(), this);
        Bukkit.getPluginManager().registerEvents(new DamageListener(), this);
        new UpdateChecker(this, 100984);
        // Fired last, so listeners of this event see managers, commands and listeners in place.
        new BandePluginEnabledEvent().call();
    }

    @Override
    public void onDisable() {
        // Addons are disabled before bander are saved; disable also clears the addon list.
        getAddonManager().disable();
        for (Bande bande : getBandeManager().getBander()) {
            // Only bander flagged by isSaveRequired are written, and they are written at once
            // through saveToFileNow.
            if (bande.isSaveRequired())
                bande.saveToFileNow();
        }
    }

    // On start the managers are initialised, afterwards they are reloaded
    public void reload(boolean startup) {
        // The config is re-read before the managers run, so Config values read during initialise
        // or reload are current.
        reloadConfig();
        Messages.reload();
        // EnumMap.values() iterates in the declaration order of ManagerType, so that order, not
        // the order of the put calls in onEnable, decides which manager runs first.
        for (Manager manager : managers.values()) {
            if (startup)
                manager.initialise();
            else
                manager.reload();
        }
        // The reload event is fired only for later reloads, not at startup.
        if (!startup)
            new BandeReloadedEvent().call();
    }

    // Saves each built-in file of the folder that is not in the data folder yet
    public void saveDefaults(String folder, String... names) {
        for (String name : names) {
            // Paths are folder/name.yml, so saveDefaults("guis", "bande_shop") checks and copies
            // guis/bande_shop.yml; a file already present is kept.
            if (!new File(getDataFolder(), folder + "/" + name + ".yml").exists())
                saveResource(folder + "/" + name + ".yml", false);
        }
    }

    public static boolean isPAPIEnabled() {
        // Checked on every call, so the result follows PlaceholderAPI being enabled later.
        return Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
    }

    public static BandePlugin getInstance() {
        return instance;
    }

    public static BandeAPI getAPI() {
        return api;
    }

    public static BandeManager getBandeManager() {
        // Each getter casts the entry put in onEnable; before the first onEnable the map has no
        // entry and the getter returns null.
        return (BandeManager) managers.get(ManagerType.BANDE);
    }

    public static GuiManager getGuiManager() {
        return (GuiManager) managers.get(ManagerType.GUI);
    }

    public static PlayerManager getPlayerManager() {
        return (PlayerManager) managers.get(ManagerType.PLAYER);
    }

    public static SettingsManager getSettingsManager() {
        return (SettingsManager) managers.get(ManagerType.SETTINGS);
    }

    public static PermissionManager getPermissionManager() {
        return (PermissionManager) managers.get(ManagerType.PERMISSION);
    }

    public static LeaderboardManager getLeaderboardManager() {
        return (LeaderboardManager) managers.get(ManagerType.LEADERBOARD);
    }

    public static ShopManager getShopManager() {
        return (ShopManager) managers.get(ManagerType.SHOP);
    }

    public static LevelManager getLevelManager() {
        return (LevelManager) managers.get(ManagerType.LEVEL);
    }

    public static AddonManager getAddonManager() {
        return (AddonManager) managers.get(ManagerType.ADDON);
    }
}
