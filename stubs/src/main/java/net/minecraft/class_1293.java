// Stand-in for Minecraft's StatusEffectInstance: an effect that counts down.
package net.minecraft;

public final class class_1293 {
    final class_1294 effect;
    int duration;
    private final int amplifier;

    /**
     * ambient and showParticles are ignored, unlike the game's class.
     */
    public class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return effect + " " + amplifier + " (" + duration + " ticks)";
    }
}
