/*
 * Pairs each of the minigame's NPC names with a priority: the Spinner alone has 0, the Portal 1,
 * and the six other kinds share 2.
 */
package app.boat;

// The minigame's NPCs; those of lower priority are attacked first.
public enum PestNpcType {
    SPINNER("Spinner", 0),
    PORTAL("Portal", 1),
    SHIFTER("Shifter", 2),
    RAVAGER("Ravager", 2),
    SPLATTER("Splatter", 2),
    TORCHER("Torcher", 2),
    DEFILER("Defiler", 2),
    BRAWLER("Brawler", 2);

    private final String npcName;
    /**
     * Equal values tie, so this field alone does not order the six pests at priority 2 among
     * themselves.
     */
    private final int priority;

    PestNpcType(String npcName, int priority) {
        this.npcName = npcName;
        this.priority = priority;
    }

    public String getNpcName() {
        return npcName;
    }

    public int getPriority() {
        return priority;
    }
}
