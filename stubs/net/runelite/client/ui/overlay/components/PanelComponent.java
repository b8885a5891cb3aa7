package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the game client's panel: draws its children one under another.
public class PanelComponent implements LayoutableRenderableEntity {
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(150, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    /**
     * No background or border is drawn here, unlike RuneLite's PanelComponent, which fills a
     * background and pads its children.
     */
    @Override
    public Dimension render(Graphics2D graphics) {
        int height = 0;
        for (LayoutableRenderableEntity child : children) {
            Graphics2D area = (Graphics2D) graphics.create(0, height, preferredSize.width, Short.MAX_VALUE);
            height += child.render(area).height;
            area.dispose();
        }
        return new Dimension(preferredSize.width, Math.max(height, preferredSize.height));
    }
}
