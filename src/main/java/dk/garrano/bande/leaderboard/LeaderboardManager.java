/*
 * Ranks bander by a named stat on demand; it keeps no state, so initialise and reload do nothing.
 */
package dk.garrano.bande.leaderboard;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.interfaces.Manager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LeaderboardManager implements Manager {

    @Override
    public void initialise() {

    }

    @Override
    public void reload() {

    }

    // Ranks every bande by the stat, 1 being the highest
    public HashMap<Integer, LeaderboardItem> getLeaderboard(String value) {
        List<Bande> bander = new ArrayList<>(BandePlugin.getBandeManager().getBander());
        // Sorts a copy, highest stat first; List.sort is stable, so ties keep the order getBander
        // gives.
        bander.sort(Comparator.comparingInt((Bande bande) -> bande.getStat(value)).reversed());
        HashMap<Integer, LeaderboardItem> leaderboard = new HashMap<>();
        for (int i = 0; i < bander.size(); i++)
            leaderboard.put(i + 1, new LeaderboardItem(bander.get(i), bander.get(i).getStat(value)));
        return leaderboard;
    }

    public static class LeaderboardItem {
        private final Bande bande;
        private final int value;

        public LeaderboardItem(Bande bande, int value) {
            this.bande = bande;
            this.value = value;
        }

        public Bande getBande() {
            return bande;
        }

        public int getValue() {
            return value;
        }
    }
}
