package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

// Stand-in for the game client's panel child: draws itself at the graphics' origin, within its clip's width.
public interface LayoutableRenderableEntity {
    Dimension render(Graphics2D graphics);
}
