// Stand-in for the game's widget: its bounds and message, and a click at a point along its width (0 to 1).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public abstract void click(double along);

    @Override
    public String toString() {
        return "[" + message.getString() + "] at " + x + "," + y + " " + width + "x" + height;
    }
}
