/*
 * Opens the shop through the bande menu as a player and clicks its items. It checks the messages
 * sent to the buyer and to the other members, and the bande's new limits and bank balance. It also
 * checks each refusal: no money, too low a rank, and a limit already at its maximum.
 */
package dk.garrano.bande.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.ServerTest;
import dk.garrano.bande.bande.Bande;

import java.io.IOException;

import org.junit.jupiter.api.Test;

// Buys through bande_shop, opened from start_with_gang as a player does
class ShopTest extends ServerTest {

    /**
     * Ulvene, loaded with Alice as owner and Bob as member.
     */
    private Bande bande;

    private String openShopAndClick(String player, int slot) {
        // "/bande" opens the player's own bande menu, slot 15 there opens the shop, and the given
        // slot is then clicked in the shop.
        return run(player + " /bande", player + " click 15", player + " click " + slot);
    }

    private void startWithUlvene() throws IOException {
        bande(1, "Ulvene", "Alice", "Bob");
        start();
        bande = BandePlugin.getAPI().getBande(1);
        run("join Alice", "join Bob");
    }

    @Test
    void eachItemIsPaidFromTheBankAndTheMembersAreTold() throws IOException {
        startWithUlvene();
        bande.addBank(100000);
        // Slot 11 is one extra member for 5000; the buyer and each other online member get a
        // message.
        String output = openShopAndClick("Alice", 11);
        assertTrue(output.contains("[Alice] Du købte 1 ekstra medlem for 5000."), output);
        assertTrue(output.contains("[Bob] Alice købte 1 ekstra medlem for 5000."), output);
        // Slots 12 and 13 cost 10000 each and raise the ally and rival limits to 3.
        openShopAndClick("Alice", 12);
        openShopAndClick("Alice", 13);
        output = openShopAndClick("Alice", 14);
        assertTrue(output.contains("[Alice] Du købte 1% mindre bandeskade for 1000."), output);
        // The shop is shown again after each purchase, so the next click lands in it.
        assertTrue(output.contains("[Alice] opens \"Bandeshop: Ulvene\""), output);
        // Slot 15 in the shop buys 1% less ally damage for 1000.
        run("Alice click 15");

        // Each item added one step: members went to 6, allies and rivals to 3, and both damage
        // percentages from 100 to 99.
        assertEquals(6, bande.getMaxMembers());
        assertEquals(3, bande.getMaxAllies());
        assertEquals(3, bande.getMaxRivals());
        assertEquals(99, bande.getBandeSkade());
        assertEquals(99, bande.getAllySkade());
        // 100000 minus 5000, 10000, 10000, 1000 and 1000 leaves 73000.
        assertEquals(100000 - 5000 - 10000 - 10000 - 1000 - 1000, bande.getBank());
    }

    @Test
    void purchaseIsRefusedWithoutMoneyAtTheMaximumAndBelowTheShopRank() throws IOException {
        startWithUlvene();
        // A new bande starts with too little in its bank, so the first purchase is refused.
        String output = openShopAndClick("Alice", 11);
        assertTrue(output.contains("[Alice] Der er ikke penge nok i bandens bank."), output);

        bande.addBank(100000);
        output = openShopAndClick("Bob", 11);
        // Bob is rank 4, and shop defaults to rank 2, so his click is refused.
        assertTrue(output.contains("[Bob] Din rang i banden giver ikke adgang til dette."), output);

        run("Alice /bande", "Alice click 15");
        // Raising the limit by 3 while the shop is open reaches the cap for level 1, so the next
        // click is refused.
        bande.addMaxMembers(3);
        output = run("Alice click 11");
        assertTrue(output.contains("[Alice] Din bande har allerede købt det maksimale for sit level."), output);
        output = run("Alice /bande", "Alice click 15");
        // When the shop is reopened, the members item in slot 11 shows as a barrier.
        assertTrue(output.contains("11: BARRIER"), output);
        // No purchase went through, so the bank is untouched.
        assertEquals(100000, bande.getBank());
    }
}
