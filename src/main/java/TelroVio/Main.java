/*
 * Plugin entry point. onEnable stores the singleton first, because the Configuration and
 * RecipeHandler constructors call getInstance. It then builds both objects through reload,
 * registers the TableHandler listener and binds the command executor.
 */
package TelroVio;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    private RecipeHandler recipeHandler;
    private Configuration configuration;

    public void onEnable() {
        instance = this;
        reload();

        Bukkit.getPluginManager().registerEvents(new TableHandler(), this);
        getCommand("telrovio").setExecutor(new Commands());
    }

    public void onDisable() {

    }

    public static Main getInstance() {
        return instance;
    }

    public RecipeHandler getRecipeHandler() {
        return recipeHandler;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * reloadConfig runs first so the new Configuration reads the file's current contents; the
     * reload command calls this too, replacing both objects.
     */
    public void reload() {
        reloadConfig();
        this.configuration = new Configuration();
        this.recipeHandler = new RecipeHandler();
    }

}
