/*
 * Holds the name, version, authors, description and main class read once from an addon's
 * addon.yml; AddonManager loads main as the addon class and logs name and version.
 */
package dk.garrano.bande.addon.loader;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

// The addon.yml of an addon jar
public class AddonDescriptionFile {

    private final String name;
    private final String version;
    private final List<String> authors;
    private final String description;
    private final String main;

    /**
     * Missing keys give null for the strings and an empty list for authors, as YamlConfiguration
     * does without defaults.
     */
    public AddonDescriptionFile(YamlConfiguration configuration) {
        this.name = configuration.getString("name");
        this.version = configuration.getString("version");
        this.authors = configuration.getStringList("authors");
        this.description = configuration.getString("description");
        this.main = configuration.getString("main");
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public String getDescription() {
        return description;
    }

    public String getMain() {
        return main;
    }
}
