/*
 * Holds one 4x4 shaped recipe: a result stack, four shape rows and a map from each shape character
 * to its ingredient stack. It is built through chained setters. update() must run after shape()
 * and the ingredients are set, so that every character used in the shape becomes a key in the map.
 */
package TelroVio;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class CraftingRecipe {

    private ItemStack result;
    private String[] shape;

    private Map<Character, ItemStack> ingredients = new HashMap<>();

    public CraftingRecipe setResult(ItemStack result) {
        this.result = result;
        return this;
    }

    public CraftingRecipe setIngredient(char c, ItemStack itemStack) {
        ingredients.put(c, itemStack);
        return this;
    }

    public CraftingRecipe shape(String... shape) {
        this.shape = shape;
        return this;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public String[] getShape() {
        return this.shape;
    }

    /**
     * Returns null both for characters never seen and for characters that update() mapped to null.
     */
    public ItemStack getIngredient(char c) {
        if (ingredients.containsKey(c)) return ingredients.get(c);
        return null;
    }

    public Map<Character, ItemStack> getIngredientMap() {
        return this.ingredients;
    }


    /**
     * Reads the first four characters of every row, so each row must be at least four long or
     * charAt throws; existing mappings are left untouched.
     */
    public CraftingRecipe update() {
        for (String value : shape) {
            for (int i = 0; i < 4; i++) {
                char charValue = value.charAt(i);
                if (!ingredients.containsKey(charValue)) ingredients.put(charValue, null);
            }
        }
        return this;
    }

}
