package net.unethicalite.api.movement;

import net.runelite.api.NPC;

// Stand-in for the client's reachability checks.
public class Reachable {
    public static boolean isInteractable(NPC npc) {
        return npc.reachable();
    }
}
