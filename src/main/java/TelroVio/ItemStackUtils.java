package TelroVio;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class ItemStackUtils {

    public static ItemStack getItem(Material material, int amount, int data, String displayName) {
        ItemStack itemStack = new ItemStack(material, amount, (short) data);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayName);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    /**
     * Puts a profile with the texture into the skull meta; the caller writes the meta back. The id
     * comes from the texture, so skulls of one texture stay similar.
     */
    public static void addTexture(ItemStack itemStack, ItemMeta meta, String texture) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(texture.getBytes(StandardCharsets.UTF_8)), null);
        profile.getProperties().put("textures", new Property("textures", texture));
        try {
            Field profileField = meta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(meta, profile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
