// Bukkit 1.12.2 API stand-in.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final String text;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        // Unlike Bukkit's toString, this text leaves out the type.
        this.text = duration + " ticks, amplifier " + amplifier + (ambient ? ", ambient" : "") + (particles ? ", particles" : "");
    }

    public PotionEffectType getType() { return type; }
    public String toString() { return text; }
}
