/*
 * Wraps the plugin's config file for two jobs: cached display messages and the list of placed
 * special workbenches. The constructor writes defaults, saves, reloads and then caches
 * colour-translated messages, so later edits are only seen after a new instance is built.
 * Workbench positions are kept as "world:x:y:z" strings under WorkbenchLocations; the log and
 * unlog methods save to disk at once, and isWorkbench rereads the list on each call.
 */
package TelroVio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;

public class Configuration {

    private Map<String, String> messages = new HashMap<>();

    public Configuration() {
        // copyDefaults(true) makes saveConfig write any default key missing from the file, so a
        // first run creates both message entries.
        Main.getInstance().getConfig().options().copyDefaults(true);
        Main.getInstance().getConfig().addDefault("Messages.InventoryName","Workbench 4x4");
        Main.getInstance().getConfig().addDefault("Messages.ItemName","&6Advanced Workbench");
        Main.getInstance().saveConfig();
        Main.getInstance().reloadConfig();
        // Ampersand codes are turned into section-sign colour codes once here, so getMessage
        // returns ready-to-send text.
        messages.put("InventoryName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.InventoryName")));
        messages.put("ItemName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ItemName")));
    }

    /**
     * Only "InventoryName" and "ItemName" are cached; any other key returns null.
     */
    public String getMessage(String path) {
        return messages.get(path);
    }

    public void logWorkbench(Block block) {
        List<String> locationList = Main.getInstance().getConfig().getStringList("WorkbenchLocations");
        // A block in world "world" at 10, 64, -3 becomes "world:10:64:-3"; all three methods must
        // build the key identically to match.
        String path = block.getWorld().getName()+":"+block.getX()+":"+block.getY()+":"+block.getZ();
        // No duplicate check is made, so logging the same block twice stores the key twice.
        locationList.add(path);
        Main.getInstance().getConfig().set("WorkbenchLocations",locationList);
        Main.getInstance().saveConfig();
        Main.getInstance().reloadConfig();
    }

    public boolean unlogWorkbench(Block block) {
        List<String> locationList = Main.getInstance().getConfig().getStringList("WorkbenchLocations");
        String path = block.getWorld().getName()+":"+block.getX()+":"+block.getY()+":"+block.getZ();
        // List.remove(Object) drops only the first match, so a key stored twice needs two calls to
        // disappear.
        if(locationList.contains(path)){
            locationList.remove(path);
            Main.getInstance().getConfig().set("WorkbenchLocations",locationList);
            Main.getInstance().saveConfig();
            Main.getInstance().reloadConfig();
            return true;
        }
        return false;
    }

    public boolean isWorkbench(Block block) {
        List<String> locationList = Main.getInstance().getConfig().getStringList("WorkbenchLocations");
        String path = block.getWorld().getName()+":"+block.getX()+":"+block.getY()+":"+block.getZ();
        return locationList.contains(path);
    }


}
