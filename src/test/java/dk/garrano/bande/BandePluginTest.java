package dk.garrano.bande;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.garrano.bande.enums.DeleteType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;

class BandePluginTest extends ServerTest {

    private static final String ADDON_YML = "name: TestAddon\nversion: '1.2'\nauthors: [Tester]\ndescription: Et testaddon\nmain: dk.garrano.bande.TestAddon\n";

    /**
     * Puts a jar into addons/. A null addonYml gives a jar with no addon.yml, which start must log
     * and skip.
     */
    private void addonJar(String name, String addonYml) throws IOException {
        data("addons").mkdirs();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(data("addons/" + name)))) {
            if (addonYml != null) {
                jar.putNextEntry(new ZipEntry("addon.yml"));
                jar.write(addonYml.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    void startSavesDefaultsLoadsBanderAndChecksForUpdates() throws IOException {
        bande(1, "Ulvene", "Alice");
        String output = start();
        for (String file : new String[]{"config.yml", "messages.yml", "permissions/shop.yml", "shops/buy_members.yml", "shops/buy_allies.yml",
                "shops/buy_rivals.yml", "shops/bande_skade.yml", "shops/ally_skade.yml", "guis/start_without_gang.yml", "guis/start_with_gang.yml",
                "guis/bande_information.yml", "guis/bande_information_other.yml", "guis/bande_shop.yml"})
            assertTrue(data(file).isFile(), file);
        assertEquals("Ulvene", BandePlugin.getAPI().getBande(1).getName());
        // The update check fails here, and start must only log it at INFO, not stop.
        assertTrue(output.contains("[INFO] [Bande] Unable to check for updates"), output);
    }

    @Test
    void changedBandeIsSavedPeriodicallyAndAtStop() throws IOException {
        bande(1, "Ulvene", "Alice");
        bande(2, "Ravnene", "Carl");
        start();
        BandePlugin.getAPI().getBande(1).addBank(500);
        BandePlugin.getAPI().getBande(2).addBank(500);
        // Nothing is saved after 59 ticks but bande 1 is saved after 61, so the periodic save
        // starts at tick 60 or 61.
        run("tick 59");
        assertFalse(read("bander/1.yml").contains("bank"));
        run("tick 2");
        assertTrue(read("bander/1.yml").contains("bank: 500"));
        // Deleted while the save goes through the bander, one a tick: its file is not written again
        BandePlugin.getBandeManager().deleteBande(BandePlugin.getAPI().getBande(2), DeleteType.ADMIN);
        run("tick 1");
        assertFalse(data("bander/2.yml").exists());

        BandePlugin.getAPI().getBande(1).addBank(250);
        // Stop must write the unsaved 250, so bande 1 comes back with 500 + 250 = 750.
        stop();
        start();
        assertEquals(750, BandePlugin.getAPI().getBande(1).getBank());
        BandePlugin.getAPI().getBande(1).addMaxMembers(2);
        stop();
        start();
        // The default of 5 members plus the 2 bought gives 7.
        assertEquals(7, BandePlugin.getAPI().getBande(1).getMaxMembers());
        BandePlugin.getAPI().getBande(1).setShopValue("fly", true, false);
        stop();
        start();
        assertTrue(BandePlugin.getAPI().getBande(1).hasBought("fly"));
    }

    @Test
    void infoShowsNameAndVersion() {
        start();
        String output = run("join Bob", "Bob /bande info");
        assertTrue(output.contains("[Bob] This server is running Bande version 1.0.0"), output);
    }

    @Test
    void reloadNeedsPermissionAndReadsTheFilesAgain() throws IOException {
        TestAddon.events.clear();
        addonJar("test.jar", ADDON_YML);
        start();
        String output = run("join Bob", "Bob /bande reload");
        assertTrue(output.contains("[Bob] Du har ikke adgang til denne kommando."), output);
        assertFalse(output.contains("genindlæst"), output);

        // The title is changed on disk after start, so it only shows if reload reads the file
        // again.
        write("guis/start_without_gang.yml", read("guis/start_without_gang.yml").replace("&8Bande", "&8Ny titel"));
        output = run("op Bob", "Bob /bande reload", "Bob /bande");
        assertTrue(output.contains("[Bob] Bande er genindlæst."), output);
        assertTrue(output.contains("\"Ny titel\""), output);
        // The refused reload sends no event. The allowed one sends "reloaded", and it does not
        // enable the addon a second time.
        assertEquals(Arrays.asList("enabled", "reloaded"), TestAddon.events);
    }

    @Test
    void addonsListsLoadedAddonsAndSkipsBrokenJars() throws IOException {
        start();
        // The console has access where Bob, not an op, does not.
        assertTrue(run("/bande addons").contains("[Console] Bande has not loaded any addons."));
        assertTrue(run("join Bob", "Bob /bande addons").contains("[Bob] Du har ikke adgang til denne kommando."));
        stop();

        TestAddon.events.clear();
        addonJar("test.jar", ADDON_YML);
        addonJar("broken.jar", null);
        String startOutput = start();
        assertTrue(startOutput.contains("Skipping addon broken.jar"), startOutput);
        String output = run("/bande addons");
        assertTrue(output.contains("TestAddon version 1.2 by [Tester]"), output);
        assertTrue(output.contains("Et testaddon"), output);
        stop();
        // Stopping the server must disable each loaded addon once.
        assertEquals(Arrays.asList("enabled", "disabled"), TestAddon.events);
    }
}
