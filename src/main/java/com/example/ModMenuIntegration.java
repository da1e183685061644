package com.example;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

// Tells Mod Menu which screen to open when the user clicks the config button.
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Passing the shared config means edits apply to the HUD immediately.
        return parent -> new ArmorHudConfigScreen(parent, ArmorHudConfig.get());
    }
}
