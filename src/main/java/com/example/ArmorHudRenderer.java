package com.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class ArmorHudRenderer {
    // Vanilla hotbar texture; a 20x22 region of it is drawn behind each armor icon as a slot box.
    private static final Identifier HOTBAR_TEXTURE = Identifier.withDefaultNamespace("textures/gui/sprites/hud/hotbar.png");

    // Size of the actual item icon rendered inside each slot box.
    private static final int ICON_SIZE = 16;

    // Vanilla hotbar layout constants for measuring where our armor row will sit.
    private static final int HOTBAR_HALF_WIDTH = 91;
    private static final int HOTBAR_HEIGHT = 22;
    private static final int OFFHAND_SLOT_WIDTH = 29;

    // Fixed pixel gap between the offhand slot left of the hotbar and where our armor HUD ends.
    private static final int HUD_GAP = 4;

    // Individual slot texture dimensions and offsets.
    private static final int HOTBAR_SLOT_WIDTH = 20;
    private static final int HOTBAR_SLOT_HEIGHT = 22;
    private static final int HOTBAR_SLOT_TEXTURE_X = 81;
    private static final int HOTBAR_TEXTURE_WIDTH = 182;
    private static final int HOTBAR_TEXTURE_HEIGHT = 22;
    private static final int SLOT_TEXTURE_OFFSET_X = 2;
    private static final int SLOT_TEXTURE_OFFSET_Y = 3;

    private ArmorHudRenderer() {}

    public static void render(GuiGraphicsExtractor graphics) {
        Minecraft mc = Minecraft.getInstance();
        ArmorHudConfig config = ArmorHudConfig.get();

        // Skips rendering when there is no player, the HUD is hidden, or the mod is disabled.
        if (mc.player == null || mc.gui.hud.isHidden() || !config.enabled) {
            return;
        }

        // This order is feet to head. Horizontally boots end up leftmost; vertically they end up
        // at the bottom, because rows stack upward.
        List<ItemStack> stacks = new ArrayList<>(4);
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.FEET));
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.LEGS));
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.CHEST));
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.HEAD));
        if (config.invertOrder) {
            Collections.reverse(stacks);
        }

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        int hotbarTopY = screenHeight - HOTBAR_HEIGHT;

        int shownCount = 0;
        for (ItemStack s : stacks) {
            if (!s.isEmpty()) {
                shownCount++;
            }
        }
        // No armor worn means nothing is drawn, including slot boxes.
        if (shownCount == 0) {
            return;
        }

        int textHeight = mc.font.lineHeight;
        boolean vertical = config.vertical;
        // Vertical mode adds 11 px to the configured gap. The clamp keeps negative saved gaps from
        // overlapping icons. With gap 4, the step is 20 px horizontally and 31 px vertically.
        int gap = Math.max(0, vertical ? config.gap + 11 : config.gap);

        // Calculate where the HUD strip should end (left of the hotbar and offhand slot).
        int hotbarLeftX = (screenWidth / 2) - HOTBAR_HALF_WIDTH;
        // With no offsets on a 427-wide screen, this is 213 - 91 - 29 - 4 = 89.
        int armorStartX = hotbarLeftX - OFFHAND_SLOT_WIDTH - HUD_GAP
                + config.offsetRight - config.offsetLeft;
        // The +3 matches SLOT_TEXTURE_OFFSET_Y so the icon sits where the box interior is drawn.
        // On a 240-high screen, startY is 221.
        int startY = hotbarTopY + SLOT_TEXTURE_OFFSET_Y - config.offsetUp + config.offsetDown;

        // Right-aligns the strip so the last icon ends at armorStartX. Four items with gap 4 give
        // 89 - 16 - 60 = 13. Only worn pieces count, so the strip has no holes.
        int originX = armorStartX - ICON_SIZE - (shownCount - 1) * (ICON_SIZE + gap);
        if (vertical) {
            originX = armorStartX - ICON_SIZE;
        }

        int drawn = 0;
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) {
                continue;
            }

            int x;
            int y;
            if (vertical) {
                x = originX;
                y = startY - drawn * (ICON_SIZE + gap);
            } else {
                x = originX + drawn * (ICON_SIZE + gap);
                y = startY;
            }

            // Draw the hotbar slot background texture (looks like empty inventory slot).
            if (config.showBoxes) {
                // The 20x22 box is drawn 2 px left and 3 px up so the 16x16 icon sits inside it.
                graphics.blit(
                        RenderPipelines.GUI_TEXTURED,
                        HOTBAR_TEXTURE,
                        x - SLOT_TEXTURE_OFFSET_X,
                        y - SLOT_TEXTURE_OFFSET_Y,
                        HOTBAR_SLOT_TEXTURE_X,
                        0.0f,
                        HOTBAR_SLOT_WIDTH,
                        HOTBAR_SLOT_HEIGHT,
                        HOTBAR_TEXTURE_WIDTH,
                        HOTBAR_TEXTURE_HEIGHT,
                        config.boxAlpha << 24 | 0xFFFFFF
                );
            }

            // Draw the actual item icon on top of the slot.
            graphics.item(stack, x, y);
            graphics.itemDecorations(mc.font, stack, x, y);

            // Draw durability number (or percentage) above or below the item icon.
            if (stack.isDamageableItem() && config.showText) {
                int max = stack.getMaxDamage();
                int remaining = max - stack.getDamageValue();
                String text;
                // The max > 0 check prevents division by zero. For example, max 363 with damage
                // 100 gives 263, which rounds to 72%.
                if (config.showPercent && max > 0) {
                    text = Math.round(remaining * 100.0f / max) + "%";
                } else {
                    text = Integer.toString(remaining);
                }
                // Centers the text over the 16 px icon using integer division. Text 11 px wide
                // gives x + 2.
                int textX = x + (ICON_SIZE - mc.font.width(text)) / 2;
                int textY = config.textAbove
                        ? y - textHeight - 3
                        : y + ICON_SIZE + 3;
                graphics.text(mc.font, text, textX, textY, 0xFFFFFFFF, true);
            }
            // Only drawn stacks advance the position, so skipped empty slots leave no gap.
            drawn++;
        }
    }
}
