/*
 * Maps level numbers to BandeLevel objects added through addLevel; initialise and reload leave the
 * map untouched, so getLevel returns null for any level not added.
 */
package dk.garrano.bande.level;

import dk.garrano.bande.addons.BandeLevel;
import dk.garrano.bande.interfaces.Manager;

import java.util.HashMap;

public class LevelManager implements Manager {

    private final HashMap<Integer, BandeLevel> levels = new HashMap<>();

    @Override
    public void initialise() {

    }

    @Override
    public void reload() {

    }

    public void addLevel(int level, BandeLevel bandeLevel) {
        levels.put(level, bandeLevel);
    }

    public void removeLevel(int level) {
        levels.remove(level);
    }

    public BandeLevel getLevel(int level) {
        return levels.get(level);
    }
}
