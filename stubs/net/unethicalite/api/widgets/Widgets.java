package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

// Stand-in for the client's widget look-up: the widget shown there, or null.
public class Widgets {
    public static Widget get(int group, int child) {
        return Static.getClient().getWidgets().get(group << 16 | child);
    }

    public static Widget get(WidgetInfo info) {
        return get(info.getGroupId(), info.getChildId());
    }
}
