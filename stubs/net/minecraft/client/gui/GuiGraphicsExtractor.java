// Stand-in for the game's gui drawing: no renderer. It records each draw call, in order, as one line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's class, nothing is drawn: each method only appends a line to calls, with colors
 * as eight hex digits.
 */
public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight, int color) {
        calls.add(String.format("blit %s %s region %s,%s %dx%d of %dx%d at %d,%d color %08X", pipeline, texture,
                u, v, width, height, textureWidth, textureHeight, x, y, color));
    }

    public void item(ItemStack stack, int x, int y) {
        calls.add("item " + stack + " at " + x + "," + y);
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        calls.add("decorations " + stack + " at " + x + "," + y);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" at %d,%d color %08X%s", text, x, y, color, shadow ? " shadow" : ""));
    }
}
