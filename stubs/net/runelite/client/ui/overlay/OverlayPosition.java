package net.runelite.client.ui.overlay;

// Stand-in for the game client's overlay positions.
public enum OverlayPosition {
    TOP_LEFT
}
