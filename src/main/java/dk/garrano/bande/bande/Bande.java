package dk.garrano.bande.bande;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.addons.BandePermission;
import dk.garrano.bande.configuration.Config;
import dk.garrano.bande.enums.LeaveType;
import dk.garrano.bande.enums.RivalsType;
import dk.garrano.bande.events.BandeLeaveEvent;
import dk.garrano.bande.player.BandePlayer;
import dk.garrano.core.hooks.Actionbar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A gang stored as one YAML file, bander/<id>.yml. Everything in the config is persisted, but
 * invitations and pending ally requests live only in memory and are lost on restart.
 */
public class Bande {
    private File file;
    private YamlConfiguration config;
    private boolean isRemoved = false;
    private List<Bande> wantingToBeAlly = new ArrayList<>();
    private HashMap<UUID, String> playerInvitations = new HashMap<>();

    boolean saveRequired = false;

    /**
     * Loads an existing gang without writing anything. The file path comes from general.id in the
     * loaded config, so that key must be present.
     */
    public Bande(JavaPlugin plugin, YamlConfiguration config) {
        this.config = config;
        file = new File(plugin.getDataFolder() + "/bander/" + this.getId() + ".yml");
    }

    /**
     * Creates a new gang with the creator as its only member at rank 1 (owner), then saves at
     * once.
     */
    public Bande(JavaPlugin plugin, int id, Player owner, String name) {
        this.config = new YamlConfiguration();
        this.changeConfig("general.id", id);
        this.changeConfig("general.name", name);
        this.setStat("level", 1);
        this.changeConfig("general.created", System.currentTimeMillis());
        this.changeConfig("general.lastSeen", System.currentTimeMillis());
        this.changeConfig("members." + owner.getUniqueId().toString() + ".rank", 1);
        this.changeConfig("members." + owner.getUniqueId().toString() + ".lastName", owner.getName());
        this.changeConfig("members." + owner.getUniqueId().toString() + ".joined", System.currentTimeMillis());
        this.changeConfig("members." + owner.getUniqueId().toString() + ".lastSeen", System.currentTimeMillis());
        // Built only after general.id is set, because getId reads the id back from the config.
        this.file = new File(plugin.getDataFolder() + "/bander/" + this.getId() + ".yml");
        this.saveToFileNow();
    }

    public String getName() {
        return config.getString("general.name");
    }

    public void setName(String newName) {
        this.changeConfig("general.name", newName);
        saveToFileNow();
    }

    public int getId() {
        return config.getInt("general.id");
    }

    public Date getCreated() {
        return new Date(config.getLong("general.created"));
    }

    public Date getLastSeen() {
        return new Date(config.getLong("general.lastSeen"));
    }

    public Date getLastSeen(UUID uniqueId) {
        return new Date(config.getLong("members." + uniqueId.toString() + ".lastSeen"));
    }

    public void setLastSeen() {
        this.changeConfig("general.lastSeen", System.currentTimeMillis());
    }

    public void setLastSeen(UUID uniqueId) {
        this.setLastSeen();
        this.changeConfig("members." + uniqueId.toString() + ".lastSeen", System.currentTimeMillis());
    }

    /**
     * Returns the first member whose rank is 1 or lower, or null if none qualifies. A lower rank
     * number means a higher standing.
     */
    public UUID getOwner() {
        List<UUID> members = this.getMembers();
        for (UUID uniqueId : members) {
            if (config.getInt("members." + uniqueId.toString() + ".rank") <= 1)
                return uniqueId;
        }
        return null;
    }

    /**
     * uniqueId must be non-null. If there is no owner, the result is false.
     */
    public boolean isOwner(UUID uniqueId) {
        return uniqueId.equals(this.getOwner());
    }

    public int getLevel() {
        return this.getStat("level");
    }

    public void setLevel(int level) {
        this.setStat("level", level);
        saveToFileNow();
    }

    /**
     * New members start at rank 4, the same value getRank returns for a missing rank.
     */
    public void addMember(Player player) {
        this.changeConfig("members." + player.getUniqueId().toString() + ".rank", 4);
        this.changeConfig("members." + player.getUniqueId().toString() + ".lastName", player.getName());
        this.changeConfig("members." + player.getUniqueId().toString() + ".joined", System.currentTimeMillis());
        this.changeConfig("members." + player.getUniqueId().toString() + ".lastSeen", System.currentTimeMillis());
        this.saveToFileNow();
    }

    /**
     * Clears each field, then the member section itself, so the UUID key disappears from
     * getMembers.
     */
    public void removeMember(UUID uniqueId) {
        this.changeConfig("members." + uniqueId.toString() + ".rank", null);
        this.changeConfig("members." + uniqueId.toString() + ".lastName", null);
        this.changeConfig("members." + uniqueId.toString() + ".joined", null);
        this.changeConfig("members." + uniqueId.toString() + ".lastSeen", null);
        this.changeConfig("members." + uniqueId.toString(), null);
        this.saveToFileNow();
    }

    /**
     * Passing rank 1 or lower first demotes the current owner to 2, so only one owner remains. If
     * uniqueId is the current owner, it is demoted and then set straight back to newRank.
     */
    public void changeMember(UUID uniqueId, int newRank) {
        // If rank is owner, change current owner to 2
        UUID owner = this.getOwner();
        if (newRank <= 1 && owner != null) {
            this.changeConfig("members." + owner + ".rank", 2);
        }
        this.changeConfig("members." + uniqueId.toString() + ".rank", newRank);
        this.saveToFileNow();
    }

    public List<Player> getOnlineMembers() {
        List<Player> onlineMembers = new ArrayList<>();
        this.getMembers().forEach(member -> {
            Player memberPlayerObj = Bukkit.getPlayer(member);
            if (memberPlayerObj != null)
                onlineMembers.add(memberPlayerObj);
        });
        return onlineMembers;
    }

    public void sendMessageToMembersExcept(Player player, String message) {
        this.getOnlineMembers().forEach(member -> {
            if (!member.equals(player))
                member.sendMessage(message);
        });
    }

    public void sendMessageToMembersExcept(Player player, String[] message) {
        this.getOnlineMembers().forEach(member -> {
            if (!member.equals(player))
                member.sendMessage(message);
        });
    }

    public void sendMessageToAllMembers(String message) {
        this.getOnlineMembers().forEach(member -> {
            member.sendMessage(message);
        });
    }

    public void sendMessageToAllMembers(String[] message) {
        this.getOnlineMembers().forEach(member -> {
            member.sendMessage(message);
        });
    }

    public void sendActionbarToAllMembers(String message) {
        this.getOnlineMembers().forEach(member -> {
            Actionbar.sendActionBar(member, message);
        });
    }

    public void sendActionbarToAllMembersExcept(Player player, String message) {
        this.getOnlineMembers().forEach(member -> {
            if (!member.equals(player))
                Actionbar.sendActionBar(member, message);
        });
    }

    /**
     * Bought slots are added to the configured default, e.g. 3 bought plus a default of 10 gives
     * 13.
     */
    public int getMaxMembers() {
        return config.getInt("shop.maxmembers", 0) + Config.DEFAULT_MAX_MEMBERS.getInteger();
    }

    public void incrementMaxMembers() {
        this.addMaxMembers(1);
    }

    public void addMaxMembers(int i) {
        // Only marks the gang dirty; the periodic save writes it.
        this.changeConfig("shop.maxmembers", config.getInt("shop.maxmembers", 0) + i);
    }

    /**
     * Expects the members section to exist, which the creating constructor guarantees.
     */
    public int getAmountOfMembers() {
        return config.getConfigurationSection("members").getKeys(false).size();
    }

    public List<UUID> getMembers() {
        List<UUID> members = new ArrayList<>();
        for (String member : config.getConfigurationSection("members").getKeys(false)) {
            members.add(UUID.fromString(member));
        }
        return members;
    }

    public String getMemberName(UUID uuid) {
        return config.getString("members." + uuid.toString() + ".lastName");
    }

    public boolean isMember(UUID uniqueId) {
        return this.getMembers().contains(uniqueId);
    }

    public LinkedHashMap<UUID, Integer> getSortedMembers() {
        List<UUID> members = getMembers();
        LinkedHashMap<UUID, Integer> sortedMembers = new LinkedHashMap<>();
        // Ascending by rank, so the owner (1) comes first. The LinkedHashMap keeps that order.
        members.sort(Comparator.comparingInt(this::getRank));
        members.forEach(member -> {
            sortedMembers.put(member, this.getRank(member));
        });
        return sortedMembers;
    }

    public Collection<UUID> getPlayerInvitations() {
        // A live view of the in-memory invitation keys.
        return playerInvitations.keySet();
    }

    public boolean isInvited(UUID uniqueId) {
        return this.getPlayerInvitations().contains(uniqueId);
    }

    public String getInvitation(UUID uuid) {
        return playerInvitations.get(uuid);
    }

    public void removeInvitation(UUID uniqueId) {
        playerInvitations.remove(uniqueId);
    }

    public void addInvitation(UUID uniqueId, String name) {
        playerInvitations.put(uniqueId, name);
    }

    public int getRank(UUID uniqueId) {
        return config.getInt("members." + uniqueId.toString() + ".rank", 4);
    }

    public Date getJoined(UUID uniqueId) {
        return new Date(config.getLong("members." + uniqueId.toString() + ".joined"));
    }

    public int getMaxAllies() {
        return config.getInt("shop.maxallies", 0) + Config.DEFAULT_MAX_ALLIES.getInteger();
    }

    public int getAmountOfAllies() {
        if (config.getIntegerList("allies") == null)
            return 0;
        return config.getIntegerList("allies").size();
    }

    public void incrementMaxAllies() {
        this.addMaxAllies(1);
    }

    public void addMaxAllies(int i) {
        this.changeConfig("shop.maxallies", config.getInt("shop.maxallies", 0) + i);
    }

    /**
     * Rebuilds the id list from getAllies, so ids of gangs that are no longer loaded are dropped
     * on every write.
     */
    public void addAlly(Bande bande) {
        List<Integer> allies = new ArrayList<>();
        this.getAllies().forEach(ally -> {
            allies.add(ally.getId());
        });
        allies.add(bande.getId());
        this.changeConfig("allies", allies);
        this.saveToFileNow();
    }

    public void removeAlly(Bande bande) {
        List<Bande> allies = this.getAllies();
        // Removal depends on getBande returning the same instance held by the caller.
        allies.remove(bande);
        List<Integer> allyIds = new ArrayList<>();
        allies.forEach(ally -> {
            allyIds.add(ally.getId());
        });
        this.changeConfig("allies", allyIds);
        this.saveToFileNow();
    }

    public void removeRival(Bande bande, RivalsType type) {
        List<Bande> rivals = this.getRivals(type);
        rivals.remove(bande);
        List<Integer> rivalsIds = new ArrayList<>();
        rivals.forEach(rival -> {
            rivalsIds.add(rival.getId());
        });
        // AGAINST maps to "rivals.against"; any other type maps to "rivals.own".
        this.changeConfig("rivals." + (type == RivalsType.AGAINST ? "against" : "own"), rivalsIds);
        this.saveToFileNow();
    }

    public int getMaxRivals() {
        return config.getInt("shop.maxrivals", 0) + Config.DEFAULT_MAX_RIVALS.getInteger();
    }

    public int getAmountOfRivals(RivalsType type) {
        if (config.getIntegerList("rivals." + (type == RivalsType.AGAINST ? "against" : "own")) == null)
            return 0;
        return config.getIntegerList("rivals." + (type == RivalsType.AGAINST ? "against" : "own")).size();
    }

    public void incrementMaxRivals() {
        this.addMaxRivals(1);
    }

    public void addMaxRivals(int i) {
        this.changeConfig("shop.maxrivals", config.getInt("shop.maxrivals", 0) + i);
    }

    public void addRival(Bande bande, RivalsType type) {
        List<Integer> rivals = new ArrayList<>();
        this.getRivals(type).forEach(rival -> {
            rivals.add(rival.getId());
        });
        rivals.add(bande.getId());
        this.changeConfig("rivals." + (type == RivalsType.AGAINST ? "against" : "own"), rivals);
        this.saveToFileNow();
    }

    public List<Bande> getAllies() {
        List<Bande> allies = new ArrayList<>();
        for (int allyId : config.getIntegerList("allies")) {
            // Ids with no loaded gang are skipped silently.
            Bande ally = BandePlugin.getAPI().getBande(allyId);
            if (ally != null)
                allies.add(ally);
        }
        return allies;
    }

    public List<Bande> getRivals(RivalsType type) {
        List<Bande> rivals = new ArrayList<>();
        for (int rivalId : config.getIntegerList("rivals." + (type == RivalsType.AGAINST ? "against" : "own"))) {
            Bande rival = BandePlugin.getAPI().getBande(rivalId);
            if (rival != null)
                rivals.add(rival);
        }
        return rivals;
    }

    public List<Bande> getWantingToBeAlly() {
        // Returns the live list, so callers change the in-memory state directly.
        return wantingToBeAlly;
    }

    public long getBank() {
        return config.getLong("stats.bank", 0);
    }

    /**
     * Returns the new balance. These bank setters only mark the gang dirty, and removeBank has no
     * lower bound, so the balance can go negative.
     */
    public long addBank(long amount) {
        this.changeConfig("stats.bank", this.getBank() + amount);
        return this.getBank();
    }

    public long removeBank(long amount) {
        this.changeConfig("stats.bank", this.getBank() - amount);
        return this.getBank();
    }

    public void setBank(long amount) {
        this.changeConfig("stats.bank", amount);
    }

    /**
     * Stat keys are lowercased, so "Level" and "level" refer to the same stat.
     */
    public void setStat(String stat, int value) {
        changeConfig("stats." + stat.toLowerCase(), value);
    }

    public void addStat(String stat) {
        changeConfig("stats." + stat.toLowerCase(), this.getStat(stat) + 1);
    }

    public void addStat(String stat, int value) {
        changeConfig("stats." + stat.toLowerCase(), this.getStat(stat) + value);
    }

    public int getStat(String stat) {
        return config.getInt("stats." + stat.toLowerCase(), 0);
    }

    public int getPermission(String arg) {
        // If the gang has not set this permission, the permission manager's default for arg
        // applies.
        return config.getInt("permission." + arg, BandePlugin.getPermissionManager().getDefault(arg));
    }

    public void setPermission(BandePermission permission, int rank) {
        changeConfig("permission." + permission.getPermission(), rank);
    }

    public void setPermission(String permission, int rank) {
        changeConfig("permission." + permission, rank);
    }

    public int getBandeSkade() {
        // Defaults to 100 when nothing has been bought.
        return config.getInt("shop.bandeskade", 100);
    }

    public int getAllySkade() {
        return config.getInt("shop.allyskade", 100);
    }

    public void decrementBandeSkade() {
        this.setBandeSkade(this.getBandeSkade() - 1);
    }

    /**
     * Clamped to 0..100, e.g. 150 is stored as 100, and decrementing at 0 stays at 0.
     */
    public void setBandeSkade(int i) {
        if (i < 0)
            i = 0;
        if (i > 100)
            i = 100;
        this.changeConfig("shop.bandeskade", i);
    }

    public void decrementAllySkade() {
        this.setAllySkade(this.getAllySkade() - 1);
    }

    public void setAllySkade(int i) {
        if (i < 0)
            i = 0;
        if (i > 100)
            i = 100;
        this.changeConfig("shop.allyskade", i);
    }

    public boolean hasBought(String id) {
        // Any value stored under shop.<id> counts as bought, including the max-slot counters.
        return config.isSet("shop." + id);
    }

    /**
     * The parameter shadows the field. True saves now; false leaves the gang marked for the
     * periodic save.
     */
    public void setShopValue(String id, Object value, boolean saveRequired) {
        this.changeConfig("shop." + id, value);
        if (saveRequired)
            saveToFileNow();
    }

    // Mark the config to be written on the next periodic save
    public void saveRequired() {
        saveRequired = true;
    }

    public boolean isSaveRequired() {
        return saveRequired;
    }

    public boolean saveToFileNow() {
        // The flag is cleared before writing. If the write fails with IOException, the method
        // returns false and the flag stays cleared, so the periodic save will not retry until the
        // next change.
        saveRequired = false;
        try {
            config.save(file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Every mutation goes through here, so a change is always either saved explicitly or picked up
     * by the periodic save.
     */
    protected void changeConfig(String path, Object object) {
        config.set(path, object);
        saveRequired();
    }

    /**
     * The path is used as given, with no prefix, so it can overwrite any key, including general.*
     * or members.*.
     */
    public void setCustomVariable(String variable, Object object, boolean saveNow) {
        config.set(variable, object);
        if (saveNow)
            saveToFileNow();
        else
            saveRequired();
    }

    public String getCustomVariableString(String variable, String def) {
        return config.getString(variable, def);
    }

    public int getCustomVariableInt(String variable, int def) {
        return config.getInt(variable, def);
    }

    public boolean getCustomVariableBoolean(String variable, boolean def) {
        return config.getBoolean(variable, def);
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved() {
        // The periodic save skips removed gangs, so a deleted file is not written again.
        isRemoved = true;
    }

    public void delete() {
        //Remove allies and rivals
        for (Bande ally : this.getAllies()) {
            // This gang's OWN rivals list it under AGAINST, and the reverse, so the types are
            // swapped when unlinking.
            ally.removeAlly(this);
        }
        for (Bande rival : this.getRivals(RivalsType.OWN)) {
            rival.removeRival(this, RivalsType.AGAINST);
        }
        for (Bande rival : this.getRivals(RivalsType.AGAINST)) {
            rival.removeRival(this, RivalsType.OWN);
        }

        //Remove members
        for (UUID uuid : this.getMembers()) {
            BandePlayer bandePlayer = BandePlugin.getPlayerManager().loadPlayer(uuid);
            bandePlayer.removeBande();
            Player player = Bukkit.getPlayer(uuid);
            if (player != null)
                player.closeInventory();
            new BandeLeaveEvent(uuid, this, LeaveType.DISBAND).call();
        }
        // Marked removed before unregistering and deleting the file, so a save that is already
        // queued skips it.
        this.setRemoved();
        BandePlugin.getBandeManager().removeBande(this);
        // Same path as the one built in the constructors.
        File file = new File(BandePlugin.getInstance().getDataFolder() + "/bander/" + this.getId() + ".yml");
        file.delete();

    }

    @Override
    public String toString() {
        return this.getName();
    }
}
