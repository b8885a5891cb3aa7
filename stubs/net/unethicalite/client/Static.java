package net.unethicalite.client;

import net.runelite.api.Client;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;

// Stand-in for the client's static access to its parts; the stand-in start sets them.
public class Static {
    private static Client client;
    private static EventBus eventBus;

    public static void set(Client client, EventBus eventBus) {
        Static.client = client;
        Static.eventBus = eventBus;
    }

    public static Client getClient() {
        return client;
    }

    public static EventBus getEventBus() {
        return eventBus;
    }

    public static GlobalCollisionMap getGlobalCollisionMap() {
        return new GlobalCollisionMap();
    }
}
