// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {
    public enum Type { BURST }

    private final String description;

    private FireworkEffect(String description) {
        this.description = description;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return description;
    }

    public static class Builder {
        private final List<Color> colors = new ArrayList<>(), fades = new ArrayList<>();
        private boolean flicker, trail;
        private Type type;

        public Builder withColor(Color color) { colors.add(color); return this; }
        public Builder withFade(Color color) { fades.add(color); return this; }
        public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
        public Builder trail(boolean trail) { this.trail = trail; return this; }
        public Builder with(Type type) { this.type = type; return this; }

        /**
         * Builds without any colour or type set, unlike Bukkit, which throws without a colour and
         * defaults to BALL.
         */
        public FireworkEffect build() {
            return new FireworkEffect(type + " " + colors + " fade " + fades + (flicker ? " flicker" : "") + (trail ? " trail" : ""));
        }
    }
}
