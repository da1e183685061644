// Stand-in for the game's client: no game runs here. It holds what the mod reads (the player, the gui, the font and
// the window), and the game's stand-in start (net.minecraft.client.main.Main) makes it and drives it.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player = new LocalPlayer();
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    private final Window window = new Window();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public static final class Window {
        public int guiScaledWidth = 427;
        public int guiScaledHeight = 240;

        public int getGuiScaledWidth() {
            return guiScaledWidth;
        }

        public int getGuiScaledHeight() {
            return guiScaledHeight;
        }
    }
}
