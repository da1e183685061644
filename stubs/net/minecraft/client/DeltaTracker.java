// Stand-in for the game's frame timing, which the mod's HUD element is handed and does not read.
package net.minecraft.client;

public interface DeltaTracker {
}
