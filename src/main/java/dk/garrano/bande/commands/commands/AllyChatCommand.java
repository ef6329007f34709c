/*
 * Handles the ally chat command by sending a player's text to every online member of their gang
 * and of each allied gang. It validates the sender synchronously, then does the event and delivery
 * work on an asynchronous scheduler task.
 */
package dk.garrano.bande.commands.commands;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.configuration.Messages;
import dk.garrano.bande.enums.ChatType;
import dk.garrano.bande.events.BandeChatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AllyChatCommand implements CommandExecutor {

	/**
	 * Registration happens only when the command name is declared for the plugin; otherwise
	 * getCommand returns null and this executor is never attached.
	 */
	public AllyChatCommand(JavaPlugin plugin, String cmd) {
		if (plugin.getCommand(cmd) != null) {
			plugin.getCommand(cmd).setExecutor(this);
		}
	}

	/**
	 * Always returns true, so Bukkit never prints the command's usage line; usage errors are
	 * reported through Messages instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			Messages.send(sender, "player_only");
			return true;
		}
		Player player = (Player) sender;
		if (BandePlugin.getAPI().getBande(player) == null) {
			Messages.send(player, "no_bande");
		} else if (args.length == 0) {
			Messages.send(player, "ally_chat.usage");
		} else {
			Bukkit.getScheduler().runTaskAsynchronously(BandePlugin.getInstance(), () -> {
				// Listeners can cancel or alter the chat, which is why the text delivered
				// afterwards is read from the event rather than taken from args.
				BandeChatEvent event = (BandeChatEvent) new BandeChatEvent(player, String.join(" ", args), ChatType.ALLY).call();
				if (!event.isCancelled()) {
					Bande bande = BandePlugin.getAPI().getBande(player);
					// The list starts as a copy so that adding allied members does not change the
					// gang's own member collection.
					List<UUID> recipients = new ArrayList<>(bande.getMembers());
					for (Bande ally : bande.getAllies()) {
						recipients.addAll(ally.getMembers());
					}
					String[] message = Messages.replace("ally_chat.message", bande.getName(), player.getName(), event.getMessage());
					// Offline recipients are skipped because Bukkit.getPlayer returns null for
					// them.
					recipients.forEach(recipient -> {
						Player onlinePlayer = Bukkit.getPlayer(recipient);
						if (onlinePlayer != null) {
							onlinePlayer.sendMessage(message);
						}
					});
				}
			});
		}
		return true;
	}
}
