package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

// Stand-in for the game client's overlay of one panel: draws the panel, then clears its children for the next frame.
public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    // The stand-in draws every overlay at the top left.
    public void setPosition(OverlayPosition position) {
    }

    public Dimension render(Graphics2D graphics) {
        Dimension dimension = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return dimension;
    }
}
