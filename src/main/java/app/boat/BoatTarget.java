package app.boat;

// The boats, by the combat level that each one takes, with the id of its gangplank.
public enum BoatTarget {
    NOVICE(14315, 40),
    INTERMEDIATE(25631, 70),
    VETERAN(25632, 100);

    private final int objectId;
    private final int minCombatLevel;

    BoatTarget(int objectId, int minCombatLevel) {
        this.objectId = objectId;
        this.minCombatLevel = minCombatLevel;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getMinCombatLevel() {
        return minCombatLevel;
    }
}
