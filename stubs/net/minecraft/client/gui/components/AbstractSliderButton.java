// Stand-in for the game's slider: its value runs from 0 to 1 along its width, and a click there moves it, applies
// the new value and relabels it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void click(double along) {
        double old = value;
        value = Math.min(1.0D, Math.max(0.0D, along));
        if (value != old) {
            applyValue();
        }
        updateMessage();
    }
}
