// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;

    /**
     * The type is not checked for null here, whereas Bukkit throws on a null type.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getDuration() { return duration; }

    @Override
    public String toString() {
        return type + " " + amplifier;
    }
}
