package net.unethicalite.api.entities;

import java.util.List;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

// Stand-in for the client's NPC queries.
public class NPCs {
    public static List<NPC> getAll() {
        return Static.getClient().getNpcs();
    }
}
