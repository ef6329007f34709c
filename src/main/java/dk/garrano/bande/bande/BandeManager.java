package dk.garrano.bande.bande;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.configuration.Config;
import dk.garrano.bande.enums.DeleteType;
import dk.garrano.bande.events.BandeDeleteEvent;
import dk.garrano.bande.interfaces.Manager;
import dk.garrano.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Keeps two indexes, by id and by lowercased name; every add, remove and rename must update both.
 */
public class BandeManager implements Manager {

    public HashMap<Integer, Bande> ids;
    public HashMap<String, Bande> bander;
    private final BandePlugin plugin;

    public BandeManager(BandePlugin plugin) {
        ids = new HashMap<Integer, Bande>();
        bander = new HashMap<String, Bande>();
        this.plugin = plugin;
    }

    @Override
    public void initialise() {
        // First run after 60 ticks, then every SAVE_MINUTES × 1200 ticks (1200 ticks is one minute
        // at 20 ticks per second), e.g. 5 gives 6000.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this::saveAllBander, 60, 1200L * Config.SAVE_MINUTES.getInteger());
        File[] files = new File(BandePlugin.getInstance().getDataFolder(), "bander").listFiles();
        // If the folder does not exist, listFiles returns null and nothing is loaded, but the save
        // task is already scheduled.
        if (files == null)
            return;
        for (File file : files) {
            if (FileUtils.isYamlFile(file.getName())) {
                Bande bande = new Bande(plugin, YamlConfiguration.loadConfiguration(file));
                this.addBande(bande);
            }
        }
    }

    private void saveAllBander() {
        // Snapshot, so gangs added or removed during the staggered save do not affect the
        // iteration.
        ArrayList<Bande> bander = new ArrayList<>(getBander());
        new BukkitRunnable() {
            private int current = 0;

            @Override
            public void run() {
                // Saves one gang per tick to spread disk writes, e.g. 100 gangs take 100 ticks.
                for (int i = 0; i < 1 && current < bander.size(); i++) {
                    try {
                        Bande bande = bander.get(current);
                        if (bande.isSaveRequired() && !bande.isRemoved())
                            bande.saveToFileNow();
                    } catch (Exception e) {
                        // A failure on one gang does not stop the rest.
                        e.printStackTrace();
                    }
                    current++;
                }
                // Stop the task once every bande has been handled
                if (current >= bander.size())
                    cancel();
            }
        }.runTaskTimer(BandePlugin.getInstance(), 1L, 1L);
    }

    public Bande getBande(int id) {
        return ids.get(id);
    }

    public Bande getBande(String name) {
        // Lookup by name is case-insensitive.
        return bander.get(name.toLowerCase());
    }

    public Collection<Bande> getBander() {
        return ids.values();
    }

    public int getAmountOfBander() {
        return ids.size();
    }

    public void addBande(Bande bande) {
        // A name that matches another gang case-insensitively replaces it in the name index, while
        // both stay in the id index.
        bander.put(bande.getName().toLowerCase(), bande);
        ids.put(bande.getId(), bande);
    }

    public void removeBande(String bande) {
        this.removeBande(bander.get(bande.toLowerCase()));
    }

    public void removeBande(int id) {
        this.removeBande(ids.get(id));
    }

    /**
     * bande must be registered and non-null; an unknown name or id passes null here.
     */
    public void removeBande(Bande bande) {
        ids.remove(bande.getId());
        bander.remove(bande.getName().toLowerCase());
    }

    public void deleteBande(Bande bande, DeleteType deleteType) {
        // Built before delete, because delete clears members, allies and the file; the event keeps
        // the name, id and member list.
        BandeDeleteEvent event = new BandeDeleteEvent(bande.getName(), bande.getId(), bande.getMembers(), deleteType);
        bande.delete();
        event.call();
    }

    public void renameBande(Bande bande, String newName) {
        // The old key is taken from the current name, so it must be removed before setName changes
        // it.
        bander.remove(bande.getName().toLowerCase());
        bander.put(newName.toLowerCase(), bande);
        bande.setName(newName);
    }

    @Override
    public void reload() {

    }

    public int getHighestBandeId() {
        // Returns 0 when no gangs are loaded.
        int highest = 0;
        for (Bande bande : this.getBander()) {
            if (bande.getId() > highest)
                highest = bande.getId();
        }
        return highest;
    }
}
