// Stand-in for the game's gui: whether the HUD is hidden (F1), and the screen shown.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public final Hud hud = new Hud();
    public Screen screen;
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // A screen that is shown gets the game and the window's gui-scaled size, and builds its widgets.
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
        }
    }

    public static final class Hud {
        public boolean hidden;

        public boolean isHidden() {
            return hidden;
        }
    }
}
