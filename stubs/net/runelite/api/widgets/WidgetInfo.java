package net.runelite.api.widgets;

// Stand-in for the game client's widget ids; the stand-in gives them these groups and children.
public enum WidgetInfo {
    PEST_CONTROL_BOAT_INFO(407, 0),
    PEST_CONTROL_KNIGHT_INFO_CONTAINER(408, 0);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getChildId() {
        return childId;
    }
}
