/*
 * Lists the three area effects and picks one of them at random.
 */
package me.galralia.areawars.effects;

import java.util.Random;

public enum AWEffectType {

    JUMP_EFFECT,
    CLEAR_INVENTORY_EFFECT,
    SPEED_EFFECT;

    public static AWEffectType getRandomEffect() {
        Random rnd = new Random();
        // nextInt(3) yields 0, 1 or 2 with equal chance, and these map in declaration order to the
        // three constants.
        int zufall = rnd.nextInt(3);
        if(zufall == 0) {
            return JUMP_EFFECT;
        } else if(zufall == 1) {
            return CLEAR_INVENTORY_EFFECT;
        } else if(zufall == 2) {
            return SPEED_EFFECT;
        } else {
            return null;
        }
    }

}
