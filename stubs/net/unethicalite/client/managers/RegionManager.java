package net.unethicalite.client.managers;

// Stand-in for the client's region settings.
public class RegionManager {
    public static boolean avoidWilderness() {
        return true;
    }
}
