/*
 * For player-on-player hits where both players are in bander, fires a member or ally event, then
 * either cancels the hit or scales its damage by the matching percentage; every other hit is left
 * alone.
 */
package dk.garrano.bande.listeners;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.events.BandeDamageAllyEvent;
import dk.garrano.bande.events.BandeDamageMemberEvent;
import dk.garrano.bande.events.CancellableEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

// Scales a hit between members by the bande's bandeskade, between allies by the attacker's allyskade
public class DamageListener implements Listener {

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player))
            return;
        Player attacker = (Player) event.getDamager();
        Player victim = (Player) event.getEntity();
        Bande attackerBande = BandePlugin.getAPI().getBande(attacker);
        Bande victimBande = BandePlugin.getAPI().getBande(victim);
        if (attackerBande == null || victimBande == null)
            return;

        int skade;
        CancellableEvent bandeEvent;
        if (attackerBande == victimBande) {
            skade = attackerBande.getBandeSkade();
            bandeEvent = new BandeDamageMemberEvent(attacker, victim, attackerBande, skade == 0);
        } else if (attackerBande.getAllies().contains(victimBande)) {
            skade = attackerBande.getAllySkade();
            bandeEvent = new BandeDamageAllyEvent(attacker, victim, attackerBande, victimBande, skade == 0);
        } else {
            // Hits between bander that are not allies keep full damage.
            return;
        }
        // call returns CallableEvent, hence the cast to read the cancelled flag.
        if (((CancellableEvent) bandeEvent.call()).isCancelled())
            event.setCancelled(true);
        else
            event.setDamage(event.getDamage() * skade / 100);
    }
}
