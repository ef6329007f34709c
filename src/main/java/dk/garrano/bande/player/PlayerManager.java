/*
 * Caches a BandePlayer per player id; the bande is looked up once on first load, and the cache is
 * emptied on each reload.
 */
package dk.garrano.bande.player;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.interfaces.Manager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerManager implements Manager {

    private final Map<UUID, BandePlayer> players = new ConcurrentHashMap<>();

    @Override
    public void initialise() {
        reload();
    }

    @Override
    public void reload() {
        players.clear();
    }

    public BandePlayer loadPlayer(UUID uniqueId) {
        return players.computeIfAbsent(uniqueId, id -> {
            for (Bande bande : BandePlugin.getBandeManager().getBander()) {
                // The first bande that lists the id as a member wins; if none does, the
                // BandePlayer has a null bande.
                if (bande.isMember(id))
                    return new BandePlayer(bande);
            }
            return new BandePlayer(null);
        });
    }

    public BandePlayer getPlayer(UUID uniqueId) {
        // Returns null for a player not loaded since the last reload.
        return players.get(uniqueId);
    }
}
