/*
 * Base for tests that boot the plugin in a Console under a JUnit temporary folder and drive it
 * with console lines. All server output goes into one buffer. Each helper empties the buffer first
 * and returns only what its own step printed. Bande files are written under plugins/Bande before
 * start(), so the plugin loads them. A server still running after a test is stopped.
 */
package dk.garrano.bande;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

// Runs the plugin in the stand-in server, as the README's start command does
public abstract class ServerTest {

    @TempDir
    protected File folder;
    protected Console console;
    /**
     * The Console's PrintStream is created with autoflush, so printed() sees each line at once.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    // What the server printed since the last call
    protected String printed() {
        String printed = new String(output.toByteArray(), StandardCharsets.UTF_8);
        output.reset();
        return printed;
    }

    protected String start() {
        // Throws away earlier output, so the returned text is only this startup.
        printed();
        console = new Console(folder, new PrintStream(output, true));
        console.start();
        return printed();
    }

    protected String run(String... lines) {
        printed();
        for (String line : lines)
            console.run(line);
        return printed();
    }

    protected void stop() {
        console.stop();
        // Set to null so the AfterEach hook does not stop the server a second time.
        console = null;
    }

    @AfterEach
    void stopServer() {
        if (console != null)
            stop();
    }

    protected File data(String path) {
        return new File(folder, "plugins/Bande/" + path);
    }

    protected String read(String path) throws IOException {
        return new String(Files.readAllBytes(data(path).toPath()), StandardCharsets.UTF_8);
    }

    protected void write(String path, String text) throws IOException {
        data(path).getParentFile().mkdirs();
        Files.write(data(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    // A bande file with its owner (rank 1) first and members (rank 4) after
    protected void bande(int id, String name, String... members) throws IOException {
        // Fixed fields are created 0 and level 1. For example, bande(2, "Ravnene", "Carl") writes
        // a single member, Carl, at rank 1.
        StringBuilder yml = new StringBuilder("general:\n  id: " + id + "\n  name: " + name + "\n  created: 0\nstats:\n  level: 1\nmembers:\n");
        for (int i = 0; i < members.length; i++)
            yml.append("  ").append(uuid(members[i])).append(":\n    rank: ").append(i == 0 ? 1 : 4).append("\n    lastName: ").append(members[i]).append('\n');
        write("bander/" + id + ".yml", yml.toString());
    }

    protected static UUID uuid(String name) {
        // This is the name-based UUID of "OfflinePlayer:" plus the name, the same derivation
        // offline-mode players get, so a test can predict a joined player's UUID.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
