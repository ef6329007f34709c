/*
 * Loads addons from the jar files in the data folder's addons folder when initialised, and shuts
 * them down on disable. For each jar, load reads addon.yml into an AddonDescriptionFile, loads the
 * main class through a new class loader, creates an instance, gives it the description and calls
 * onEnable. Only addons that get that far are kept in the list that disable walks and then clears.
 */
package dk.garrano.bande.addon;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addon.loader.AddonDescriptionFile;
import dk.garrano.bande.interfaces.Manager;
import dk.garrano.bande.utils.Logger;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.configuration.file.YamlConfiguration;

public class AddonManager implements Manager {

    private final List<BandeAddon> addons = new ArrayList<>();

    @Override
    public void initialise() {
        File[] files = new File(BandePlugin.getInstance().getDataFolder(), "addons").listFiles();
        // listFiles gives null when the addons folder does not exist or cannot be read, and then
        // no addons load.
        if (files == null)
            return;
        for (File file : files) {
            if (file.getName().endsWith(".jar"))
                load(file);
        }
    }

    private void load(File file) {
        try (JarFile jar = new JarFile(file)) {
            ZipEntry entry = jar.getEntry("addon.yml");
            if (entry == null) {
                Logger.warn("Skipping addon " + file.getName() + ": it has no addon.yml");
                return;
            }
            AddonDescriptionFile description;
            try (Reader reader = new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8)) {
                description = new AddonDescriptionFile(YamlConfiguration.loadConfiguration(reader));
            }
            // The plugin's class loader is the parent, so addon classes can resolve the plugin's
            // own classes.
            ClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, BandePlugin.class.getClassLoader());
            // newInstance needs a no-argument constructor. asSubclass throws ClassCastException
            // when main is not a BandeAddon, and a missing main key makes forName throw; both are
            // caught below.
            BandeAddon addon = Class.forName(description.getMain(), true, loader).asSubclass(BandeAddon.class).newInstance();
            addon.setDescription(description);
            addon.onEnable();
            // Added only after onEnable returns, so an addon whose onEnable throws is never
            // disabled later.
            addons.add(addon);
            Logger.info("Loaded addon " + description.getName() + " " + description.getVersion());
        } catch (Exception | LinkageError e) {
            Logger.severe("Could not load addon " + file.getName() + ": " + e);
        }
    }

    /**
     * Empty, so addons are loaded only once, at startup.
     */
    @Override
    public void reload() {

    }

    public void disable() {
        for (BandeAddon addon : addons) {
            try {
                addon.onDisable();
            } catch (Exception e) {
                Logger.severe("Could not disable addon " + addon.getDescription().getName() + ": " + e);
            }
        }
        addons.clear();
    }

    public Collection<BandeAddon> getAddons() {
        return addons;
    }
}
