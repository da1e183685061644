/*
 * Client entry point that points the settings store at the loader's config directory, then appends
 * a HUD layer that calls the armor renderer on each HUD pass, so the renderer's first settings
 * load finds that directory.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

public class ArmorGlanceClient implements ClientModInitializer {
    public static final String MOD_ID = "armor-glance";

    @Override
    public void onInitializeClient() {
        ArmorHudConfig.init(FabricLoader.getInstance().getConfigDir());
        Identifier hudId = Identifier.fromNamespaceAndPath(MOD_ID, "armor_hud");
        HudElementRegistry.addLast(hudId, (graphics, deltaTracker) -> ArmorHudRenderer.render(graphics));
    }
}
