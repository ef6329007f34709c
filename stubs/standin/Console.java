// Stand-in server console: loads the plugin named in plugin.yml and plays players, commands and ticks (stubs/: not part of the plugin).
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.*;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Console {
    private static volatile Console current;
    private final File serverFolder;
    private final PrintStream out;
    private final Logger logger = new Logger("Minecraft", null) { };
    private final StandinScheduler scheduler = new StandinScheduler(this);
    private final StandinPluginManager pluginManager = new StandinPluginManager(this);
    private final List<StandinPlayer> players = new CopyOnWriteArrayList<>();
    private final ConsoleCommandSender sender = new ConsoleCommandSender() {
        public void sendMessage(String message) { print("[Console] " + strip(message)); }
        public boolean hasPermission(String name) { return true; }
        public boolean isOp() { return true; }
        public String getName() { return "CONSOLE"; }
    };
    private List<String> captured;
    volatile Thread mainThread;
    PluginDescriptionFile description;
    JavaPlugin plugin;

    public Console(File serverFolder, PrintStream out) {
        this.serverFolder = serverFolder;
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                String name = record.getLoggerName();
                String prefix = "Minecraft".equals(name) ? "" : "[" + name + "] ";
                StringWriter trace = new StringWriter();
                if (record.getThrown() != null) record.getThrown().printStackTrace(new PrintWriter(trace));
                synchronized (Console.this) {
                    print("[" + record.getLevel().getName() + "] " + prefix + new SimpleFormatter().formatMessage(record));
                    for (String line : trace.toString().split("\r?\n")) if (!line.isEmpty()) print(line);
                }
            }
            public void flush() { }
            public void close() { }
        });
    }

    public static Console current() { return current; }
    public Logger getLogger() { return logger; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return pluginManager; }
    public ConsoleCommandSender getConsoleSender() { return sender; }
    public List<OfflinePlayer> getKnownPlayers() { return new ArrayList<OfflinePlayer>(players); }

    public List<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (StandinPlayer player : players) if (player.online) online.add(player);
        return online;
    }

    public void start() {
        current = this;
        mainThread = Thread.currentThread();
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(Objects.requireNonNull(in, "plugin.yml is not on the classpath"));
            plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the plugin", e);
        }
        plugin.init(description, new File(serverFolder, "plugins/" + description.getName()));
        try {
            plugin.setEnabled(true);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), t);
        }
        scheduler.drain();
    }

    public List<String> run(String line) {
        List<String> lines = new ArrayList<>();
        synchronized (this) {
            captured = lines;
        }
        mainThread = Thread.currentThread();
        try {
            act(line.trim(), line.trim().split("\\s+"));
        } catch (NumberFormatException e) {
            print("Unknown action: " + line.trim());
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Exception while running '" + line.trim() + "'", e);
        }
        scheduler.drain();
        synchronized (this) {
            captured = null;
        }
        return lines;
    }

    public void stop() {
        try {
            if (plugin != null) plugin.setEnabled(false);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), t);
        }
        scheduler.shutdown();
        HandlerList.unregisterAll();
        if (current == this) current = null;
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console(new File(args.length > 0 ? args[0] : "run"), System.out);
        console.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.trim().isEmpty()) console.run(line);
        }
        console.stop();
        System.exit(0);
    }

    private void act(String line, String[] p) {
        String verb = p.length > 1 ? p[1] : "";
        if (line.equals("stop")) {
            stop();
        } else if (line.startsWith("/")) {
            command(sender, line.substring(1));
        } else if (p.length == 2 && p[0].matches("join|op|quit|tick")) {
            StandinPlayer player = p[0].equals("tick") ? null : p[0].equals("quit") ? online(p[1]) : known(p[1]);
            if (p[0].equals("tick")) {
                for (int n = Integer.parseInt(p[1]); n > 0; n--) scheduler.tick();
            } else if (p[0].equals("op")) {
                player.op = true;
                print(player.getName() + " is now op");
            } else if (p[0].equals("join") && player.online) {
                print(player.getName() + " is already online");
            } else if (p[0].equals("join")) {
                player.online = true;
                pluginManager.callEvent(new PlayerJoinEvent(player));
                print(player.getName() + " joined");
            } else if (player != null) {
                player.closeInventory();
                player.online = false;
                player.playedBefore = true;
                print(player.getName() + " left");
            }
        } else if (verb.startsWith("/") || verb.equals("chat") && p.length > 2
                || verb.equals("click") && p.length == 3 || verb.equals("hit") && p.length == 4) {
            StandinPlayer player = online(p[0]);
            if (player == null) return;
            if (verb.startsWith("/")) {
                command(player, line.substring(p[0].length()).trim().substring(1));
            } else if (verb.equals("chat")) {
                chat(player, line.split("\\s+", 3)[2]);
            } else if (verb.equals("click") && player.open == null) {
                print(player.getName() + " has no open inventory");
            } else if (verb.equals("click")) {
                pluginManager.callEvent(new InventoryClickEvent(player, player.open, Integer.parseInt(p[2])));
            } else {
                hit(player, p[2], Double.parseDouble(p[3]));
            }
        } else {
            print("Unknown action: " + line);
        }
    }

    private void command(CommandSender who, String text) {
        String[] p = text.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(p[0]);
        if (command == null) {
            who.sendMessage("Unknown command.");
            return;
        }
        try {
            Object usage = description.getCommands().get(command.getName()).get("usage");
            if (!command.execute(who, p[0], Arrays.copyOfRange(p, 1, p.length)) && usage != null) {
                who.sendMessage(usage.toString().replace("<command>", p[0]));
            }
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Unhandled exception executing command '" + p[0] + "' in plugin " + plugin.getName(), t);
        }
    }

    private void chat(StandinPlayer player, String text) {
        scheduler.runTaskAsynchronously(plugin, () -> {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, text, new LinkedHashSet<>(getOnlinePlayers()));
            pluginManager.callEvent(event);
            if (event.isCancelled()) return;
            // The line format is fixed here, whereas a Bukkit chat event carries a format that
            // listeners can change.
            for (Player to : event.getRecipients()) to.sendMessage("<" + player.getName() + "> " + event.getMessage());
        });
    }

    private void hit(StandinPlayer attacker, String other, double damage) {
        StandinPlayer victim = online(other);
        if (victim == null) return;
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(attacker, victim, damage);
        pluginManager.callEvent(event);
        String result = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.ROOT)).format(event.getDamage()) + " damage";
        print(attacker.getName() + " hits " + victim.getName() + ": " + (event.isCancelled() ? "cancelled" : result));
    }

    private StandinPlayer known(String name) {
        for (StandinPlayer player : players) if (player.getName().equalsIgnoreCase(name)) return player;
        StandinPlayer player = new StandinPlayer(this, name);
        players.add(player);
        return player;
    }

    private StandinPlayer online(String name) {
        for (StandinPlayer player : players) if (player.online && player.getName().equalsIgnoreCase(name)) return player;
        print(name + " is not online");
        return null;
    }

    synchronized void print(String line) {
        out.println(line);
        if (captured != null) captured.add(line);
    }

    static String strip(String text) {
        return text == null ? null : text.replaceAll("(?i)[\u00a7&][0-9a-fk-or]", "");
    }
}
