/*
 * Maps numeric gang ranks to configured title and color strings, and looks up a gang from
 * free-form text off the main thread. The rank lookups read the first line of a Messages entry,
 * and any rank other than 1–4 falls back to the "unknown" entries. getColoredTitle puts the color
 * before the title and passes both through ColorUtils. findBande tries a gang name first, then a
 * numeric id, then a player's gang, and hands the result to the callback.
 */
package dk.garrano.bande.utils;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.core.utils.ColorUtils;
import dk.garrano.core.utils.PlayerUtils;

import java.util.function.Consumer;

import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;

public class BandeUtils {

    /**
     * Case 1 is leader and 4 is member, so a lower number means a higher rank; 0 and negative
     * values get the unknown title.
     */
    public static String getTitleFromRank(int rank) {
        switch(rank) {
            case 1:
                return Messages.get("groups.leader.title")[0];
            case 2:
                return Messages.get("groups.admin.title")[0];
            case 3:
                return Messages.get("groups.officer.title")[0];
            case 4:
                return Messages.get("groups.member.title")[0];
            default:
                return Messages.get("groups.unknown.title")[0];
        }
    }

    public static String getColorFromRank(int rank) {
        switch(rank) {
            case 1:
                return Messages.get("groups.leader.color")[0];
            case 2:
                return Messages.get("groups.admin.color")[0];
            case 3:
                return Messages.get("groups.officer.color")[0];
            case 4:
                return Messages.get("groups.member.color")[0];
            default:
                return Messages.get("groups.unknown.color")[0];
        }
    }

    public static String getColoredTitle(int rank) {
        return ColorUtils.getColored(getColorFromRank(rank)+getTitleFromRank(rank));
    }

    /**
     * The callback runs on the async scheduler thread, not the main server thread, and receives
     * null when no step matches.
     */
    public static void findBande(String nameMemberId, Consumer<Bande> onFind) {
        new BukkitRunnable() {
            @Override
            public void run() {
                Bande bande = BandePlugin.getAPI().getBande(nameMemberId);
                if (bande != null) {
                    onFind.accept(bande);
                    return;
                }
                // This is reached only after the name lookup fails; text such as "12" is tried as
                // an id, and text that is not a number falls through to the player match.
                try {
                    bande = BandePlugin.getAPI().getBande(Integer.parseInt(nameMemberId));
                    if (bande != null) {
                        onFind.accept(bande);
                        return;
                    }
                } catch (NumberFormatException ignored) {}

                OfflinePlayer offlinePlayer = PlayerUtils.matchOfflinePlayer(nameMemberId);
                // A matched player who has never joined and is not online counts as not found;
                // otherwise the player's gang is passed on, which may be null.
                if (offlinePlayer != null && (offlinePlayer.hasPlayedBefore() || offlinePlayer.isOnline()))
                    onFind.accept(BandePlugin.getAPI().getBande(offlinePlayer));
                else
                    onFind.accept(null); // not found
            }
        }.runTaskAsynchronously(BandePlugin.getInstance());
    }
}
