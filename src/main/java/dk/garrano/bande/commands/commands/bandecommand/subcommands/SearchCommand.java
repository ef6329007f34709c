/*
 * Looks up a gang for a player and opens its information GUI, limited by a per-player cooldown in
 * seconds. The lookup result comes back through a callback, which is handed to the main server
 * thread before any GUI opens or message is sent. The cooldown map lives on this command object
 * and so is shared by all its calls.
 */
package dk.garrano.bande.commands.commands.bandecommand.subcommands;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.commands.ISubCommand;
import dk.garrano.bande.configuration.Config;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.bande.gui.GuiOptions;
import dk.garrano.bande.player.BandePlayer;
import dk.garrano.bande.utils.BandeUtils;
import dk.garrano.bande.utils.Time;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SearchCommand extends ISubCommand {

	public SearchCommand() {
		super("search");
	}

	@Override
	public void onCommand(CommandSender sender, String[] arguments, String label) {
		if (!(sender instanceof Player)) {
			Messages.send(sender, "player_only");
			return;
		}
		Player player = (Player) sender;
		if (isOnCooldown(player)) {
			Messages.send(player, "command_on_cooldown", Time.getFormattedTime(getCooldown(player)));
		} else {
			// The cooldown starts before the lookup, so a search that finds nothing still counts
			// against the player.
			putOnCooldown(player);
			// The name looked up, and echoed in bande_not_found, is the label string. runTask
			// moves the callback onto the server's main thread so the GUI opens there.
			BandeUtils.findBande(label, bande -> Bukkit.getScheduler().runTask(BandePlugin.getInstance(), () -> {
				// A gang flagged as removed is treated the same as no result.
				if (bande != null && !bande.isRemoved()) {
					BandePlayer bandePlayer = BandePlugin.getAPI().getPlayer(player);
					// A player's own gang opens the fuller bande_information view; any other gang
					// opens bande_information_other.
					if (bande.equals(bandePlayer.getBande())) {
						BandePlugin.getAPI().openGUI(player, "bande_information", GuiOptions.create().addOption("bande", bande).addOption("player", bandePlayer));
					} else {
						BandePlugin.getAPI().openGUI(player, "bande_information_other", GuiOptions.create().addOption("bande", bande).addOption("player", bandePlayer));
					}
				} else {
					Messages.send(player, "bande_not_found", label);
				}
			}));
		}
	}


	/**
	 * Maps each player's UUID to the Unix second of their last search.
	 */
	private final HashMap<UUID, Long> cooldown = new HashMap<>();

	private boolean isOnCooldown(Player player) {
		if (!cooldown.containsKey(player.getUniqueId())) {
			return false;
		}
		// With a last search at 1000 and a cooldown of 30, the player stays blocked while the
		// current time is below 1030.
		return (Time.currentUnixInSeconds() < (cooldown.get(player.getUniqueId()) + Config.COMMAND_COOLDOWN.getInteger()));
	}

	private void putOnCooldown(Player player) {
		cooldown.put(player.getUniqueId(), Time.currentUnixInSeconds());
	}

	private long getCooldown(Player player) {
		// Gives the seconds left; with a start at 1000, a cooldown of 30 and the time now 1010, it
		// returns 20. It returns 0 once the time reaches 1030.
		long time = cooldown.get(player.getUniqueId()) + Config.COMMAND_COOLDOWN.getInteger();
		if (Time.currentUnixInSeconds() >= time) {
			return 0L;
		}
		return time - Time.currentUnixInSeconds();
	}
}
