/*
 * Keeps BandeSetting objects in a HashMap keyed by id, so adding under an existing id replaces the
 * earlier setting; initialise and reload do nothing, and getSettings returns the map's live values
 * view.
 */
package dk.garrano.bande.settings;

import dk.garrano.bande.addons.BandeSetting;
import dk.garrano.bande.interfaces.Manager;

import java.util.Collection;
import java.util.HashMap;

public class SettingsManager implements Manager {

    private final HashMap<String, BandeSetting> settings = new HashMap<>();

    @Override
    public void initialise() {

    }

    @Override
    public void reload() {

    }

    public void addSetting(String id, BandeSetting setting) {
        settings.put(id, setting);
    }

    public void removeSetting(String id) {
        settings.remove(id);
    }

    public Collection<BandeSetting> getSettings() {
        return settings.values();
    }
}
