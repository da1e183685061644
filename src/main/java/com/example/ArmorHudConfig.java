/*
 * Keeps one lazily created settings object that every caller shares through get(), read from and
 * written to a JSON file in the directory given to init. init must run before the first get or
 * save, because resolving the file path uses that directory. load falls back to defaults when the
 * file is absent, unreadable, malformed or empty. save writes only an object that get has already
 * created, so the config screen and the renderer edit and persist the same fields.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Persists user-adjustable HUD settings to armorhud.json in the config directory via Gson.
// All fields are public so the config screen and renderer read them directly.
public final class ArmorHudConfig {
    private static final String FILE_NAME = "armorhud.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = LoggerFactory.getLogger("ArmorGlance");

    private static Path configDir;
    private static ArmorHudConfig instance;

    // Schema version of the saved file.
    public int configVersion = 1;

    public boolean enabled = true;
    public boolean showBoxes = true;
    public boolean showText = true;
    public boolean textAbove = true;
    public boolean showPercent = false;
    public int boxAlpha = 64;
    public boolean vertical = false;
    public boolean invertOrder = false;
    public int offsetUp = 0;
    public int offsetDown = 0;
    public int offsetRight = 0;
    public int offsetLeft = 0;
    public int gap = 4; // default gap between icons

    private ArmorHudConfig() {}

    // Called once during mod init to tell the loader where config files live.
    public static void init(Path configDirectory) {
        configDir = configDirectory;
        // Dropping the cached object makes the next get() load from the new directory instead of
        // reusing settings read from an earlier one.
        instance = null;
    }

    public static ArmorHudConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static void save() {
        // Nothing has been loaded yet, so there is nothing to write, and no file of defaults gets
        // created.
        if (instance == null) return;
        Path path = configPath();
        try {
            // Creates a missing config directory first so opening the writer does not fail on a
            // fresh install.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save ArmorGlance config to {}", path, e);
        }
    }

    /**
     * Restores every setting except configVersion to the value its field initializer gives; the
     * two sets of values must stay in step.
     */
    public void resetDefaults() {
        enabled = true;
        showBoxes = true;
        showText = true;
        textAbove = true;
        showPercent = false;
        boxAlpha = 64;
        vertical = false;
        invertOrder = false;
        offsetUp = 0;
        offsetDown = 0;
        offsetRight = 0;
        offsetLeft = 0;
        gap = 4;
    }

    private static ArmorHudConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                // Gson fills the object made by the private no-argument constructor, so any field
                // missing from the file keeps its declared default.
                ArmorHudConfig config = GSON.fromJson(reader, ArmorHudConfig.class);
                // Gson returns null for an empty file, which then falls through to a fresh default
                // object.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonSyntaxException e) {
                LOGGER.error("Failed to load ArmorGlance config from {}, using defaults", path, e);
            }
        }
        return new ArmorHudConfig();
    }

    private static Path configPath() {
        return configDir.resolve(FILE_NAME);
    }
}
