// Stand-in player played by the console (stubs/: not part of the plugin).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

class StandinPlayer implements Player {
    private final Console console;
    private final String name;
    private final UUID id;
    volatile boolean online;
    volatile boolean op;
    volatile boolean playedBefore;
    StandinInventory open;

    StandinPlayer(Console console, String name) {
        this.console = console;
        this.name = name;
        id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() { return id; }
    public String getName() { return name; }
    public boolean hasPlayedBefore() { return playedBefore; }
    public boolean isOnline() { return online; }
    public boolean isOp() { return op; }

    public boolean hasPermission(String node) {
        String def = console.description.getPermissionDefault(node);
        // Ops get every node in this stub, and non-ops get nodes whose plugin.yml default is true
        // or not op; on Bukkit ops are denied nodes defaulting to false or not op.
        return op || "true".equals(def) || "not op".equals(def);
    }

    public void sendMessage(String message) {
        if (online) console.print("[" + name + "] " + Console.strip(message));
    }

    /**
     * No InventoryOpenEvent is fired here, and closing the previous inventory fires no
     * InventoryCloseEvent; a Bukkit server fires both.
     */
    public void openInventory(Inventory inventory) {
        synchronized (console) {
            closeInventory();
            open = (StandinInventory) inventory;
            console.print("[" + name + "] opens \"" + Console.strip(open.title) + "\" (" + open.getSize() + " slots)");
            for (int slot = 0; slot < open.getSize(); slot++) {
                ItemStack item = open.getItem(slot);
                if (item == null) continue;
                StringBuilder line = new StringBuilder("  " + slot + ": " + item.getType());
                ItemMeta meta = item.getItemMeta();
                if (meta.hasDisplayName()) line.append(" \"").append(Console.strip(meta.getDisplayName())).append('"');
                if (meta.hasLore()) {
                    for (String lore : meta.getLore()) line.append(" | ").append(Console.strip(lore));
                }
                console.print(line.toString());
            }
        }
    }

    public void closeInventory() {
        if (open != null) {
            console.print("[" + name + "] closes \"" + Console.strip(open.title) + "\"");
            open = null;
        }
    }
}
