package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the game's stand-in, which loads the mod through fabric.mod.json, and drives it with its commands.
class ArmorGlanceTest {
    /**
     * Expected start of each slot box: a 20x22 region of the hotbar sprite at u=81, followed by
     * the box's position and ARGB color.
     */
    private static final String BOX = "blit gui_textured minecraft:textures/gui/sprites/hud/hotbar.png region 81.0,0.0"
            + " 20x22 of 182x22 at ";

    /**
     * A fresh game directory for each test, so a settings file written by one test never reaches
     * another.
     */
    @TempDir
    Path gameDir;

    @BeforeEach
    void start() {
        // Each start makes a new Minecraft with nothing worn and loads settings from this test's
        // directory, which starts out empty.
        Main.start(gameDir);
    }

    /**
     * Runs one frame and keeps only the recorded calls of one kind, such as "item" or "text", so a
     * check ignores the rest.
     */
    private static List<String> drawn(String kind) {
        return Main.run("frame").lines().filter(line -> line.startsWith(kind)).toList();
    }

    private Path settingsFile() {
        return gameDir.resolve("config/armorhud.json");
    }

    @Test
    void startReadsTheSettingsFileAndRegistersTheHud() throws IOException {
        Files.createDirectories(settingsFile().getParent());
        Files.writeString(settingsFile(), "{\"showBoxes\": false}");
        // A second start is needed to read the file written above; the registry is keyed by id, so
        // the HUD element is replaced, not added twice.
        Main.start(gameDir);
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(Identifier.fromNamespaceAndPath("armor-glance", "armor_hud")));
        Main.run("wear head carved_pumpkin 0 0");
        // With showBoxes off no blit appears, and a pumpkin with no max damage gets no durability
        // text; 73,221 is where a lone piece sits in the 427x240 window.
        assertEquals("item carved_pumpkin at 73,221\ndecorations carved_pumpkin at 73,221", Main.run("frame"));
    }

    @Test
    void stripEndsLeftOfTheHotbarAndOffhandWithNoHoles() {
        Main.run("size 500 300");
        Main.run("wear feet iron_boots 195 0");
        Main.run("wear head iron_helmet 165 40");
        // The hotbar's left edge is (500-182)/2=159, and the last box ends at 108+20=128, 31 px
        // short of it. Boxes step 20, which is the 16 px item plus the default gap of 4. Items sit
        // 2 right and 3 down in their box. Three digits are 18 px wide, so the text is centred at
        // 90+(16-18)/2=89, one line height (9) above box top 278. The number shown is max minus
        // damage: 195-0, and 165-40=125.
        assertEquals(BOX + "88,278 color 40FFFFFF\nitem iron_boots at 90,281\ndecorations iron_boots at 90,281\n"
                + "text \"195\" at 89,269 color FFFFFFFF shadow\n"
                + BOX + "108,278 color 40FFFFFF\nitem iron_helmet at 110,281\ndecorations iron_helmet at 110,281\n"
                + "text \"125\" at 109,269 color FFFFFFFF shadow", Main.run("frame"));
    }

    @Test
    void nothingIsDrawnWithNoArmorNoPlayerHiddenHudOrTheModOff() {
        assertEquals("nothing drawn", Main.run("frame"));
        Main.run("wear legs iron_leggings 225 0");
        Main.run("f1");
        assertEquals("nothing drawn", Main.run("frame"));
        Main.run("f1");
        // Settings are read on every frame, so changing the shared instance takes effect without a
        // restart.
        ArmorHudConfig.get().enabled = false;
        assertEquals("nothing drawn", Main.run("frame"));
        ArmorHudConfig.get().enabled = true;
        Minecraft.getInstance().player = null;
        assertEquals("nothing drawn", Main.run("frame"));
    }

    @Test
    void durabilityIsANumberOrPercentAboveOrBelowDamageablePieces() {
        Main.run("wear chest iron_chestplate 363 100");
        Main.run("wear head carved_pumpkin 0 0");
        // The chestplate shows 363-100=263, centred over its item at 53 as 52, at 218-9=209; the
        // pumpkin is not damageable and gets no text.
        assertEquals(List.of("text \"263\" at 52,209 color FFFFFFFF shadow"), drawn("text"));
        ArmorHudConfig config = ArmorHudConfig.get();
        config.showPercent = true;
        config.textAbove = false;
        // 263/363 is about 72.45%, shown as 72%; below the box the text starts at the box's
        // bottom, 218+22=240.
        assertEquals(List.of("text \"72%\" at 52,240 color FFFFFFFF shadow"), drawn("text"));
        config.showText = false;
        assertEquals(List.of(), drawn("text"));
    }

    @Test
    void layoutFollowsStackingOrderSpacingOffsetsAndBoxes() {
        Main.run("wear feet iron_boots 195 0");
        Main.run("wear legs iron_leggings 225 0");
        Main.run("wear head iron_helmet 165 0");
        ArmorHudConfig config = ArmorHudConfig.get();
        config.vertical = true;
        // Vertical stacking keeps the x of a lone piece and rises 31 px per piece, with the boots
        // lowest.
        assertEquals(List.of("item iron_boots at 73,221", "item iron_leggings at 73,190", "item iron_helmet at 73,159"),
                drawn("item"));
        config.vertical = false;
        config.invertOrder = true;
        config.gap = 0;
        config.offsetRight = 10;
        config.offsetLeft = 5;
        config.offsetUp = 7;
        config.offsetDown = 2;
        config.boxAlpha = 200;
        // invertOrder puts the helmet first, gap 0 makes the step 16, x ends at 73+10-5=78 and y
        // is 221-7+2=216.
        assertEquals(List.of("item iron_helmet at 46,216", "item iron_leggings at 62,216", "item iron_boots at 78,216"),
                drawn("item"));
        // The box sits 2 left and 3 up from its item, and boxAlpha 200 becomes the top color byte
        // C8.
        assertEquals(BOX + "44,213 color C8FFFFFF", drawn("blit").get(0));
        config.showBoxes = false;
        assertEquals(List.of(), drawn("blit"));
    }

    @Test
    void missingMalformedEmptyOrUnreadableSettingsGiveTheDefaults() throws IOException {
        Gson gson = new Gson();
        // No file exists yet, so the instance loaded in start() holds the defaults; serializing
        // both sides compares every field at once.
        String defaults = gson.toJson(ArmorHudConfig.get());
        assertFalse(Files.exists(settingsFile()));
        Files.createDirectories(settingsFile().getParent());
        // Cut-off JSON, an empty file and an array instead of an object must each fall back to the
        // defaults.
        for (String text : new String[] {"{\"gap\": 9,", "", "[9]"}) {
            Files.writeString(settingsFile(), text);
            Main.start(gameDir);
            assertEquals(defaults, gson.toJson(ArmorHudConfig.get()), text);
        }
        Files.delete(settingsFile());
        // A directory at the settings path makes the read fail, which must also fall back.
        Files.createDirectory(settingsFile());
        Main.start(gameDir);
        assertEquals(defaults, gson.toJson(ArmorHudConfig.get()));
    }

    @Test
    void fieldsMissingFromTheFileKeepTheirDefaults() throws IOException {
        Files.createDirectories(settingsFile().getParent());
        // Only two fields are given; the checks on enabled and boxAlpha make sure the others keep
        // their defaults rather than Java's false or 0.
        Files.writeString(settingsFile(), "{\"gap\": 9, \"vertical\": true}");
        Main.start(gameDir);
        ArmorHudConfig config = ArmorHudConfig.get();
        assertEquals(9, config.gap);
        assertTrue(config.vertical);
        assertTrue(config.enabled);
        assertEquals(64, config.boxAlpha);
    }

    @Test
    void screenTogglesSlidesResetsAndSavesOnDone() throws IOException {
        Main.run("wear head iron_helmet 165 0");
        assertTrue(Main.run("modmenu").startsWith("screen Armor HUD\n  [HUD On/Off: ON] at 59,30 150x20\n"));
        assertTrue(Main.run("click HUD On/Off").contains("[HUD On/Off: OFF]"));
        assertEquals("nothing drawn", Main.run("frame"));
        assertTrue(Main.run("slide Box Alpha 0.5").contains("[Box Alpha: 128]"));
        assertTrue(Main.run("slide Spacing 0.7").contains("[Spacing: 8]"));
        // A slider writes to the shared config at once, before the screen is closed.
        assertEquals(8, ArmorHudConfig.get().gap);
        String reset = Main.run("click Reset");
        assertTrue(reset.contains("[HUD On/Off: ON]") && reset.contains("[Box Alpha: 64]") && reset.contains("[Spacing: 4]"));
        // Reset restores the defaults on screen but writes no file; the file is saved only when
        // the screen is closed.
        assertFalse(Files.exists(settingsFile()));
        // Done returns to the parent screen that the modmenu command built, titled Mods.
        assertEquals("screen Mods", Main.run("click Done"));
        // Saved JSON is pretty-printed with a two-space indent and configVersion first.
        assertTrue(Files.readString(settingsFile()).contains("{\n  \"configVersion\": 1,\n  \"enabled\": true,"));
    }

    @Test
    void screenShowsStoredValuesClampedAndEscapeSaves() throws IOException {
        ArmorHudConfig.get().offsetLeft = 60;
        // A stored 60 beyond the slider's top is shown as 40, and it is not written back unless
        // that slider moves.
        assertTrue(Main.run("modmenu").contains("[Left: 40]"));
        assertTrue(Main.run("slide Up 1").contains("[Up: 200]"));
        assertEquals("screen Mods", Main.run("esc"));
        String saved = Files.readString(settingsFile());
        // Esc saves too; offsetLeft keeps its stored 60, and offsetUp takes the slider's top value
        // of 200.
        assertTrue(saved.contains("\"offsetUp\": 200") && saved.contains("\"offsetLeft\": 60"));
    }
}
