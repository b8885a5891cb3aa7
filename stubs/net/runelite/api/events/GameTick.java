package net.runelite.api.events;

// Stand-in for the game client's event: posted once each game tick.
public class GameTick {
}
