package net.runelite.client.config;

// Stand-in for the game client's config type: an interface whose default methods give the settings' defaults.
public interface Config {
}
