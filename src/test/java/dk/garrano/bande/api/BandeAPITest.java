/*
 * Exercises the public API on a running server that loads two bande files. Ulvene has id 1, with
 * Alice as owner and Bob as member; Ravnene has id 2, with Carl as owner. Each test reaches
 * bander, GUIs, permissions, leaderboards, settings, levels or shop items through
 * BandePlugin.getAPI(). It changes them, then checks the lookups, the files on disk or the console
 * output that result.
 */
package dk.garrano.bande.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.ServerTest;
import dk.garrano.bande.addons.BandeGUI;
import dk.garrano.bande.addons.BandeLevel;
import dk.garrano.bande.addons.BandePermission;
import dk.garrano.bande.addons.BandeSetting;
import dk.garrano.bande.addons.BandeShopItem;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.enums.DeleteType;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.leaderboard.LeaderboardManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BandeAPITest extends ServerTest {

    /**
     * Set by startWithBander after start(), so every test calls that first.
     */
    private BandeAPI api;

    private void startWithBander() throws IOException {
        bande(1, "Ulvene", "Alice", "Bob");
        bande(2, "Ravnene", "Carl");
        start();
        api = BandePlugin.getAPI();
    }

    @Test
    void banderAndPlayers() throws IOException {
        startWithBander();
        // Alice has to be online for Bukkit.getPlayer to find her below; Bob stays offline and is
        // found by UUID only.
        run("join Alice");
        Bande ulvene = api.getBande(1);
        assertEquals(2, api.getBander().size());
        // Lookup by name ignores case, and each kind of lookup gives back the same Bande instance.
        assertSame(ulvene, api.getBande("ULVENE"));
        assertSame(ulvene, api.getBande(Bukkit.getPlayer(uuid("Alice"))));
        assertSame(ulvene, api.getBande(uuid("Bob")));
        // A player outside any bande still gets a player object, whose bande is null.
        assertNull(api.getPlayer(uuid("Dave")).getBande());

        // Setting Bob to rank 1 makes him owner, and the sorted members then list Bob ahead of
        // Alice.
        ulvene.changeMember(uuid("Bob"), 1);
        assertEquals(uuid("Bob"), ulvene.getOwner());
        assertEquals(Arrays.asList(uuid("Bob"), uuid("Alice")), Arrays.asList(ulvene.getSortedMembers().keySet().toArray()));
        // With Bob gone, Alice is set back to rank 1 and is owner again.
        ulvene.removeMember(uuid("Bob"));
        ulvene.changeMember(uuid("Alice"), 1);
        assertEquals(uuid("Alice"), ulvene.getOwner());

        // After the rename only the new name resolves, so the old name key is dropped, not kept
        // beside the new one.
        BandePlugin.getBandeManager().renameBande(ulvene, "Ulvefolket");
        assertSame(ulvene, api.getBande("ulvefolket"));
        assertNull(api.getBande("Ulvene"));

        // Deleting removes the id lookup, the member lookup and the yml file on disk.
        BandePlugin.getBandeManager().deleteBande(ulvene, DeleteType.ADMIN);
        assertNull(api.getBande(1));
        assertNull(api.getBande(uuid("Alice")));
        assertFalse(data("bander/1.yml").exists());
        // Ravnene's id 2 stays the highest after id 1 is deleted, so highest + 1 is 3.
        assertEquals(3, BandePlugin.getBandeManager().getHighestBandeId() + 1);
    }

    @Test
    void guis() throws IOException {
        // A one-row GUI holding a paper item in slot 4; one row gives the 9 slots checked below.
        write("guis/test.yml", "gui:\n  title: \"&8Test\"\n  rows: 1\n  slots:\n    info:\n      item:\n        material: PAPER\n        name: \"&a{bande_name}\"\n        slot: 4\n");
        startWithBander();
        // Registered under the same name as the yml written above.
        api.addGUI("test", new BandeGUI("test") {
        });
        run("join Alice");
        Player alice = Bukkit.getPlayer(uuid("Alice"));
        api.openGUI(alice, "test", GuiOptions.create());
        // The printed title is "Test" with no colour code, right after the quote.
        assertTrue(printed().contains("[Alice] opens \"Test\" (9 slots)"));
        api.removeGUI("test");
        api.openGUI(alice, "test", GuiOptions.create());
        // After removal, opening by name logs a warning instead of a screen.
        assertTrue(printed().contains("[WARNING] [Bande] Unknown GUI: test"));
    }

    @Test
    void permissions() throws IOException {
        startWithBander();
        Bande ulvene = api.getBande(1);
        // Built-in defaults give shop 2 and invite 4 before any change.
        assertEquals(2, ulvene.getPermission("shop"));
        assertEquals(4, ulvene.getPermission("invite"));
        YamlConfiguration invite = new YamlConfiguration();
        invite.set("id", "invite");
        invite.set("default", 3);
        // A permission with id invite replaces the built-in default, so the bande now reads 3.
        api.addPermission(new BandePermission(invite));
        assertEquals(3, ulvene.getPermission("invite"));
        // A per-bande value takes precedence over the default.
        ulvene.setPermission("invite", 1);
        assertEquals(1, ulvene.getPermission("invite"));
        // After removing invite, only shop is left in the API's list.
        api.removePermission("invite");
        assertNull(api.getPermission("invite"));
        assertEquals(Collections.singletonList("shop"), Arrays.asList(api.getPermissions().stream().map(BandePermission::getPermission).toArray()));
    }

    @Test
    void leaderboardRanksEveryBandeByTheStat() throws IOException {
        startWithBander();
        // Ravnene's 7 beats Ulvene's 3, so Ravnene is at key 1 and Ulvene at key 2. Positions
        // start at 1, and every bande gets one.
        api.getBande(1).setStat("kills", 3);
        api.getBande(2).setStat("kills", 7);
        HashMap<Integer, LeaderboardManager.LeaderboardItem> leaderboard = api.getLeaderboard("kills");
        assertSame(api.getBande(2), leaderboard.get(1).getBande());
        assertEquals(7, leaderboard.get(1).getValue());
        assertSame(api.getBande(1), leaderboard.get(2).getBande());
        assertEquals(2, leaderboard.size());
    }

    @Test
    void settingsLevelsAndShopItems() throws IOException {
        // The setting added below is named test, the same as this file's id.
        write("settings/test.yml", "id: test\nitems:\n  test:\n    material: PAPER\n    slot: 1\n");
        startWithBander();
        BandeSetting setting = new BandeSetting("test") {
        };
        api.addSetting("test", setting);
        assertTrue(api.getSettings().contains(setting));
        // Removing the only added setting leaves the list empty, so no setting is registered at
        // start.
        api.removeSetting("test");
        assertTrue(api.getSettings().isEmpty());

        // A level that always passes and has no requirement text; it is added at level 2, then
        // removed.
        BandeLevel level = new BandeLevel() {
            public boolean meetsRequirements(Bande bande) {
                return true;
            }

            public List<String> getRequirementsMessage(Bande bande) {
                return Collections.emptyList();
            }
        };
        api.addLevel(2, level);
        assertSame(level, api.getLevel(2));
        api.removeLevel(2);
        assertNull(api.getLevel(2));

        // Five shop items are built in. buy_members is taken out and added back as the same
        // object.
        assertEquals(5, api.getShopItems().size());
        BandeShopItem members = api.getShopItems().stream().filter(item -> item.getId().equals("buy_members")).findFirst().get();
        api.removeShopItem("buy_members");
        assertFalse(api.getShopItems().contains(members));
        api.addShopItem("buy_members", members);
        assertTrue(api.getShopItems().contains(members));
    }
}
