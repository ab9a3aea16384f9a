/*
 * Loads all 4x4 recipes from the plugin's recipes folder when it is constructed. If the folder is
 * missing, it is created along with a sample defaultRecipe.yml. Each file then needs a four-row
 * Shape list, a Result section and an Ingredient section with one subsection per shape character.
 * The result and the ingredients are built from the same set of keys by identical steps into a
 * CraftingRecipe. Main.reload creates a new instance, which is when the files are read again.
 */
package TelroVio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RecipeHandler {

    /**
     * Filled only by the constructor; getRecipes hands out this same list.
     */
    private List<CraftingRecipe> craftingRecipeList = new ArrayList<>();

    public RecipeHandler() {
        File recipesFolder = new File(Main.getInstance().getDataFolder(), "recipes");
        // The sample is written only when the folder itself is absent, so deleting
        // defaultRecipe.yml while keeping the folder does not recreate it.
        if (!recipesFolder.exists()) {
            recipesFolder.mkdirs();

            File defaultRecipe = new File(Main.getInstance().getDataFolder(), "recipes/defaultRecipe.yml");
            // Loading a file that does not exist yields an empty configuration, so every value
            // comes from the defaults added below, and copyDefaults(true) makes save write them
            // out.
            FileConfiguration recipeConfiguration = YamlConfiguration.loadConfiguration(defaultRecipe);
            recipeConfiguration.options().copyDefaults(true);
            /*
                Shape
                Example for shape as crafting recipe
                O --> This stands for no ingredient
             */

            recipeConfiguration.addDefault("Shape", Arrays.asList("OOOO","OXXO","OXXO","OOOO"));

            /*
                Ingredient section
             */

            recipeConfiguration.addDefault("Ingredient.X.TypeId", "APPLE");
            recipeConfiguration.addDefault("Ingredient.X.Amount", 1);
            recipeConfiguration.addDefault("Ingredient.X.Data", 0);
            recipeConfiguration.addDefault("Ingredient.X.Unbreakable", false);
            recipeConfiguration.addDefault("Ingredient.X.DisplayNameEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.DisplayName", "");
            recipeConfiguration.addDefault("Ingredient.X.LoreEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.Lore", Arrays.asList("&cfirst lore","&csecond lore"));
            recipeConfiguration.addDefault("Ingredient.X.EnchantmentsEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.Enchantments", Arrays.asList("KNOCKBACK:1"));
            recipeConfiguration.addDefault("Ingredient.X.SkullEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.SkullTexture", "INSERT SKULL TEXTURE");
            recipeConfiguration.addDefault("Ingredient.X.PotionEnabled", false);
            // The Potions and ItemFlags lists default to one empty string; they are parsed only
            // when the matching Enabled flag is true, which it is not here.
            recipeConfiguration.addDefault("Ingredient.X.Potions", Arrays.asList(""));
            recipeConfiguration.addDefault("Ingredient.X.ItemFlagsEnabled",false);
            recipeConfiguration.addDefault("Ingredient.X.ItemFlags",Arrays.asList(""));

            /*
                Result section
             */

            recipeConfiguration.addDefault("Result.TypeId", "APPLE");
            recipeConfiguration.addDefault("Result.Amount", 4);
            recipeConfiguration.addDefault("Result.Data", 0);
            recipeConfiguration.addDefault("Result.Unbreakable", false);
            recipeConfiguration.addDefault("Result.DisplayNameEnabled", true);
            recipeConfiguration.addDefault("Result.DisplayName", "&6Super Amazing Apple");
            recipeConfiguration.addDefault("Result.LoreEnabled", true);
            recipeConfiguration.addDefault("Result.Lore", Arrays.asList("&aA delicious apple"));
            recipeConfiguration.addDefault("Result.EnchantmentsEnabled", false);
            recipeConfiguration.addDefault("Result.Enchantments", Arrays.asList("KNOCKBACK:1"));
            recipeConfiguration.addDefault("Result.SkullEnabled", false);
            recipeConfiguration.addDefault("Result.SkullTexture", "INSERT SKULL TEXTURE");
            recipeConfiguration.addDefault("Result.PotionEnabled",false);
            /*
                Duration = in ticks
                Amplifier = intensity
                Ambient = true/false
                ParticleEffect = true/false
             */
            recipeConfiguration.addDefault("Result.Potions", Arrays.asList("HEALTH_BOOST:100:1:false:true","INVISIBILITY:20:1:true:true"));
            recipeConfiguration.addDefault("Result.ItemFlagsEnabled",false);
            recipeConfiguration.addDefault("Result.ItemFlags",Arrays.asList("HIDE_ENCHANTS"));

            // If saving or loading fails, the error is only printed and the folder scan below
            // still runs.
            try {
                recipeConfiguration.save(defaultRecipe);
                recipeConfiguration.load(defaultRecipe);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Every file in the folder is loaded as YAML, whatever its extension.
        for (File recipe : recipesFolder.listFiles()) {
            CraftingRecipe craftingRecipe = new CraftingRecipe();

            FileConfiguration recipeConfiguration = YamlConfiguration.loadConfiguration(recipe);

            List<String> shape = recipeConfiguration.getStringList("Shape");
            // Only the first four rows are used; a Shape with fewer than four entries throws here,
            // which ends the constructor and leaves later files unread.
            craftingRecipe.shape(shape.get(0),shape.get(1),shape.get(2),shape.get(3));

            /*
                Result Section
             */

            boolean resultValidNumber = isNumber(recipeConfiguration.getString("Result.TypeId"));
            String resultTypeId = recipeConfiguration.getString("Result.TypeId");
            int resultAmount = recipeConfiguration.getInt("Result.Amount");
            int resultData = recipeConfiguration.getInt("Result.Data");
            boolean resultUnbreakable = recipeConfiguration.getBoolean("Result.Unbreakable");
            boolean resultDisplayNameEnabled = recipeConfiguration.getBoolean("Result.DisplayNameEnabled");
            String resultDisplayName = recipeConfiguration.getString("Result.DisplayName");
            boolean resultLoreEnabled = recipeConfiguration.getBoolean("Result.LoreEnabled");
            List<String> resultLore = recipeConfiguration.getStringList("Result.Lore");
            boolean resultEnchantmentsEnabled = recipeConfiguration.getBoolean("Result.EnchantmentsEnabled");
            List<String> resultEnchantments = recipeConfiguration.getStringList("Result.Enchantments");
            boolean resultSkullEnabled = recipeConfiguration.getBoolean("Result.SkullEnabled");
            String resultSkullTexture = recipeConfiguration.getString("Result.SkullTexture");
            boolean resultPotionEnabled = recipeConfiguration.getBoolean("Result.PotionEnabled");
            List<String> resultPotions = recipeConfiguration.getStringList("Result.Potions");
            boolean resultItemFlagsEnabled = recipeConfiguration.getBoolean("Result.ItemFlagsEnabled");
            List<String> resultItemFlags = recipeConfiguration.getStringList("Result.ItemFlags");
            /*
                Start of result item
             */
            ItemStack itemStack = new ItemStack(resultValidNumber ? Material.getMaterial(Integer.valueOf(resultTypeId)) : Material.valueOf(resultTypeId), resultAmount, (short) resultData);
            ItemMeta meta = itemStack.getItemMeta();
            meta.setUnbreakable(resultUnbreakable);
            // Colour codes are translated, so "&6Super Amazing Apple" becomes gold text.
            if(resultDisplayNameEnabled)meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', resultDisplayName));
            if(resultLoreEnabled) {
                List<String> resultColoredLore = new ArrayList<>();
                for(String lore : resultLore) {
                    resultColoredLore.add(ChatColor.translateAlternateColorCodes('&', lore));
                }
                meta.setLore(resultColoredLore);
            }
            if(resultEnchantmentsEnabled) {
                for(String enchantment : resultEnchantments) {
                    // Each entry is "NAME:level", so "KNOCKBACK:1" adds Knockback at level 1.
                    // Passing true lets the level go past the normal maximum.
                    String name = enchantment.split(":")[0];
                    int level = Integer.valueOf(enchantment.split(":")[1]);
                    // Enchantment.getByName looks up the enchantment's Bukkit constant name, such
                    // as KNOCKBACK.
                    meta.addEnchant(Enchantment.getByName(name),level,true);
                }
            }
            // The texture is applied only when the type is SKULL_ITEM and Data is exactly 3,
            // besides the flag being set.
            if(resultSkullEnabled && itemStack.getType() == Material.SKULL_ITEM && resultData == 3) {
                ItemStackUtils.addTexture(itemStack,meta,resultSkullTexture);
            }
            // Potion entries are ignored unless the meta is a PotionMeta, so enabling them on the
            // default APPLE result has no effect.
            if (resultPotionEnabled && meta instanceof PotionMeta) {
                PotionMeta potionMeta = (PotionMeta) meta;
                // Each entry must be NAME:duration:amplifier:ambient:particles; fewer than five
                // parts throws ArrayIndexOutOfBoundsException.
                for(String potion : resultPotions) {
                    String name = potion.split(":")[0];
                    int duration = Integer.valueOf(potion.split(":")[1]);
                    int amplifier = Integer.valueOf(potion.split(":")[2]);
                    // Boolean.valueOf gives true only for "true" in any case; anything else,
                    // including "yes", gives false.
                    boolean ambient = Boolean.valueOf(potion.split(":")[3]);
                    boolean particles = Boolean.valueOf(potion.split(":")[4]);
                    // Passing true replaces an existing custom effect of the same type instead of
                    // keeping both.
                    potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(name),duration,amplifier,ambient,particles),true);
                }
            }
            if(resultItemFlagsEnabled) {
                for(String itemFlag : resultItemFlags) {
                    // Names must match ItemFlag constants exactly, such as HIDE_ENCHANTS; any
                    // other text throws IllegalArgumentException.
                    meta.addItemFlags(ItemFlag.valueOf(itemFlag));
                }
            }


            // Changes made through getItemMeta reach the stack only when the meta is set back
            // here, so this must follow every edit above.
            itemStack.setItemMeta(meta);
            craftingRecipe.setResult(itemStack);
            /*
                End of result item
             */

            /*
                Ingredient Section
             */
            for (String charValue : recipeConfiguration.getConfigurationSection("Ingredient").getKeys(false)) {
                // Each ingredient is read and built the same way as the result, with
                // "Ingredient.<key>." as the path prefix.
                boolean ingredientValidNumber = isNumber(recipeConfiguration.getString("Ingredient." + charValue + ".TypeId"));
                String ingredientTypeId = recipeConfiguration.getString("Ingredient." + charValue + ".TypeId");
                int ingredientAmount = recipeConfiguration.getInt("Ingredient." + charValue + ".Amount");
                int ingredientData = recipeConfiguration.getInt("Ingredient." + charValue + ".Data");
                boolean ingredientUnbreakable = recipeConfiguration.getBoolean("Ingredient." + charValue + ".Unbreakable");
                boolean ingredientDisplayNameEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".DisplayNameEnabled");
                String ingredientDisplayName = recipeConfiguration.getString("Ingredient." + charValue + ".DisplayName");
                boolean ingredientLoreEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".LoreEnabled");
                List<String> ingredientLore = recipeConfiguration.getStringList("Ingredient." + charValue + ".Lore");
                boolean ingredientEnchantmentsEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".EnchantmentsEnabled");
                List<String> ingredientEnchantments = recipeConfiguration.getStringList("Ingredient." + charValue + ".Enchantments");
                boolean ingredientSkullEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".SkullEnabled");
                String ingredientSkullTexture = recipeConfiguration.getString("Ingredient." + charValue + ".SkullTexture");
                boolean ingredientPotionEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".PotionEnabled");
                List<String> ingredientPotions = recipeConfiguration.getStringList("Ingredient." + charValue + ".Potions");
                boolean ingredientItemFlagsEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".ItemFlagsEnabled");
                List<String> ingredientItemFlags = recipeConfiguration.getStringList("Ingredient." + charValue + ".ItemFlags");
                /*
                    Start of ingredient item
                 */
                ItemStack ingredientItemStack = new ItemStack(ingredientValidNumber ? Material.getMaterial(Integer.valueOf(ingredientTypeId)) : Material.valueOf(ingredientTypeId), ingredientAmount, (short) ingredientData);
                ItemMeta ingredientMeta = ingredientItemStack.getItemMeta();
                ingredientMeta.setUnbreakable(ingredientUnbreakable);
                if(ingredientDisplayNameEnabled)ingredientMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ingredientDisplayName));
                if(ingredientLoreEnabled) {
                    List<String> ingredientColoredLore = new ArrayList<>();
                    for(String lore : ingredientLore) {
                        ingredientColoredLore.add(ChatColor.translateAlternateColorCodes('&', lore));
                    }
                    ingredientMeta.setLore(ingredientColoredLore);
                }
                if(ingredientEnchantmentsEnabled) {
                    for(String enchantment : ingredientEnchantments) {
                        String name = enchantment.split(":")[0];
                        int level = Integer.valueOf(enchantment.split(":")[1]);
                        ingredientMeta.addEnchant(Enchantment.getByName(name),level,true);
                    }
                }
                // As for the result, the skull texture needs SKULL_ITEM with Data 3.
                if(ingredientSkullEnabled && ingredientItemStack.getType() == Material.SKULL_ITEM && ingredientData == 3) {
                    ItemStackUtils.addTexture(ingredientItemStack,ingredientMeta,ingredientSkullTexture);
                }
                if (ingredientPotionEnabled && ingredientMeta instanceof PotionMeta) {
                    PotionMeta potionMeta = (PotionMeta) ingredientMeta;
                    for(String potion : ingredientPotions) {
                        String name = potion.split(":")[0];
                        int duration = Integer.valueOf(potion.split(":")[1]);
                        int amplifier = Integer.valueOf(potion.split(":")[2]);
                        boolean ambient = Boolean.valueOf(potion.split(":")[3]);
                        boolean particles = Boolean.valueOf(potion.split(":")[4]);
                        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(name),duration,amplifier,ambient,particles),true);
                    }
                }
                if(ingredientItemFlagsEnabled) {
                    for(String itemFlag : ingredientItemFlags) {
                        ingredientMeta.addItemFlags(ItemFlag.valueOf(itemFlag));
                    }
                }
                ingredientItemStack.setItemMeta(ingredientMeta);
                // Only the first character of the section key is used, so a key "XY" registers as
                // 'X', and a later key with the same first character replaces it.
                craftingRecipe.setIngredient(charValue.charAt(0),ingredientItemStack);
            }
            // Runs after all ingredients are set, so placeholder characters such as 'O' get null
            // entries while real ingredients are kept.
            craftingRecipe.update();
            this.craftingRecipeList.add(craftingRecipe);
        }
    }

    public List<CraftingRecipe> getRecipes() {
        return this.craftingRecipeList;
    }


    /**
     * Accepts whatever Integer.parseInt accepts, including signs as in "-5" or "+7"; a null value
     * is caught as a NumberFormatException and yields false.
     */
    private boolean isNumber(String value) {
        try {
            Integer.parseInt(value);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

}
