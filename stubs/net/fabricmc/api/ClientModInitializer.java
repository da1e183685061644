// Stand-in for Fabric Loader's client entrypoint; the game's stand-in start calls it.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
