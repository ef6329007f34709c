/*
 * Loads messages.yml on reload and turns a key into colored lines; replace fills positional {0},
 * {1} placeholders and send delivers every line.
 */
package dk.garrano.bande.configuration;

import dk.garrano.bande.BandePlugin;
import dk.garrano.core.utils.ColorUtils;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

    /**
     * Starts empty, so before the first reload every key comes back as its own text.
     */
    private static YamlConfiguration messages = new YamlConfiguration();

    public static void reload() {
        messages = YamlConfiguration.loadConfiguration(new File(BandePlugin.getInstance().getDataFolder(), "messages.yml"));
    }

    public static String[] get(String key) {
        if (messages.isList(key))
            return ColorUtils.getColored(messages.getStringList(key).toArray(new String[0]));
        return new String[]{ColorUtils.getColored(messages.getString(key, key))};
    }

    public static String[] replace(String key, String... args) {
        String[] message = get(key);
        for (int i = 0; i < message.length; i++) {
            for (int j = 0; j < args.length; j++)
                message[i] = message[i].replace("{" + j + "}", args[j]);
        }
        return message;
    }

    public static void send(CommandSender sender, String key, String... args) {
        sender.sendMessage(replace(key, args));
    }
}
