/*
 * Settings screen that edits the config object it is given in place: each toggle and slider writes
 * straight into its field as the user changes it, and nothing reaches disk until the screen
 * closes. Widgets sit in two centered 150-pixel columns, stepping down 24 pixels per row. Closing
 * through Done, or any other path that calls onClose, saves and returns to the parent screen.
 * Reset restores defaults and opens a fresh copy of this screen so every widget shows the new
 * values.
 */
package com.example;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ArmorHudConfigScreen extends Screen {
    private final Screen parent;
    private final ArmorHudConfig config;

    public ArmorHudConfigScreen(Screen parent, ArmorHudConfig config) {
        super(Component.literal("Armor HUD"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void init() {
        int y = 30;
        int row = 24;
        int w = 150;
        int gap = 8;
        int totalW = w * 2 + gap;
        // Centers both columns: on a 400-wide screen totalW is 308, so leftX is 46 and rightX is
        // 46 + 150 + 8 = 204.
        int leftX = (this.width - totalW) / 2;
        int rightX = leftX + w + gap;

        // Row 1: HUD enable | Vertical toggle
        addRenderableWidget(toggle(leftX, y, w, "HUD On/Off", () -> config.enabled, v -> config.enabled = v));
        addRenderableWidget(toggle(rightX, y, w, "Vertical", () -> config.vertical, v -> config.vertical = v));
        y += row;

        // Row 2: Reverse order | Show numbers
        addRenderableWidget(toggle(leftX, y, w, "Reverse Order", () -> config.invertOrder, v -> config.invertOrder = v));
        addRenderableWidget(toggle(rightX, y, w, "Show Numbers", () -> config.showText, v -> config.showText = v));
        y += row;

        // Row 3: Percent mode | Numbers above
        addRenderableWidget(toggle(leftX, y, w, "Use %", () -> config.showPercent, v -> config.showPercent = v));
        addRenderableWidget(toggle(rightX, y, w, "Numbers Above", () -> config.textAbove, v -> config.textAbove = v));
        // An extra 6 pixels set the display toggles apart from the box and position controls
        // below.
        y += row + 6;

        // Row 4: Slot boxes | Box alpha
        addRenderableWidget(toggle(leftX, y, w, "Slot Boxes", () -> config.showBoxes, v -> config.showBoxes = v));
        // The range 0 to 255 fits the top byte of the ARGB color the renderer builds by shifting
        // boxAlpha left 24 bits.
        addRenderableWidget(new IntSlider(rightX, y, w, 20, "Box Alpha", 0, 255,
                () -> config.boxAlpha, v -> config.boxAlpha = v));
        y += row;

        // Row 5: Offset up | Offset down
        addRenderableWidget(new IntSlider(leftX, y, w, 20, "Up", 0, 200,
                () -> config.offsetUp, v -> config.offsetUp = v));
        addRenderableWidget(new IntSlider(rightX, y, w, 20, "Down", 0, 200,
                () -> config.offsetDown, v -> config.offsetDown = v));
        y += row;

        // Row 6: Offset right | Offset left
        addRenderableWidget(new IntSlider(leftX, y, w, 20, "Right", 0, 500,
                () -> config.offsetRight, v -> config.offsetRight = v));
        addRenderableWidget(new IntSlider(rightX, y, w, 20, "Left", 0, 40,
                () -> config.offsetLeft, v -> config.offsetLeft = v));
        y += row;

        // Row 7: Spacing
        addRenderableWidget(new IntSlider(leftX, y, w, 20, "Spacing", 0, 12,
                () -> config.gap, v -> config.gap = v));

        // Row 8: Reset + Done
        int bottomY = y + row + 12;
        // Row 7 sits at y 180, so bottomY starts at 216; on a 230-high screen 216 + 20 overflows,
        // and the buttons move to 202, which is 28 pixels above the bottom edge.
        if (bottomY + 20 > this.height) {
            bottomY = this.height - 28;
        }
        addRenderableWidget(Button.builder(Component.literal("Reset"), b -> {
            config.resetDefaults();
            if (minecraft != null) {
                // A new screen is needed because toggle labels and slider positions are read only
                // when the widgets are built; the reset values are saved only when that new screen
                // closes.
                minecraft.gui.setScreen(new ArmorHudConfigScreen(parent, config));
            }
        }).bounds(this.width / 2 - w - 6, bottomY, w, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> onClose())
                .bounds(this.width / 2 + 6, bottomY, w, 20).build());
    }

    @Override
    public void onClose() {
        // Saves the shared instance from ArmorHudConfig.get(), not this.config; the edits are
        // persisted only when the screen was given that instance, as the Mod Menu factory does.
        ArmorHudConfig.save();
        if (minecraft != null) {
            minecraft.gui.setScreen(parent);
        }
    }

    // Creates a button that toggles a boolean and updates its label in-place.
    private Button toggle(int x, int y, int w, String label, BooleanSupplier get, Consumer<Boolean> set) {
        return Button.builder(Component.literal(label + ": " + (get.getAsBoolean() ? "ON" : "OFF")), b -> {
            // Reads the field again on each click instead of keeping a local flag, so a field
            // changed elsewhere, such as by Reset, flips from its real value.
            boolean v = !get.getAsBoolean();
            set.accept(v);
            b.setMessage(Component.literal(label + ": " + (v ? "ON" : "OFF")));
        }).bounds(x, y, w, 20).build();
    }

    // Integer slider that rounds to whole numbers and calls the setter whenever the value changes.
    private static final class IntSlider extends AbstractSliderButton {
        private final String label;
        private final int min;
        private final int max;
        private final IntSupplier getter;
        private final IntConsumer setter;

        IntSlider(int x, int y, int w, int h, String label, int min, int max, IntSupplier getter, IntConsumer setter) {
            super(x, y, w, h, Component.empty(), 0.0D);
            this.label = label;
            this.min = min;
            this.max = max;
            this.getter = getter;
            this.setter = setter;
            // Maps the stored value to the slider's 0 to 1 position, clamped, so offsetLeft 60
            // with max 40 shows as 40 while the field keeps 60 until the slider moves.
            this.value = normalize(getter.getAsInt());
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal(label + ": " + getValue()));
        }

        @Override
        protected void applyValue() {
            setter.accept(getValue());
        }

        private int getValue() {
            // Turns the position back into a whole number: with min 0, max 12 and position 0.54
            // this is round(6.48) = 6.
            return (int) Math.round(min + (max - min) * this.value);
        }

        private double normalize(int val) {
            // A range of zero width would divide by zero, so such a slider rests at its left end.
            if (max == min) return 0.0D;
            return Math.min(1.0D, Math.max(0.0D, (double) (val - min) / (max - min)));
        }
    }
}
