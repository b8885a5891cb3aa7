package app.boat;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {
    private final PathingHelper helper;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public boolean run() {
        if (isBusy()) return constants[2] != 0;
        Optional<NPC> target = findNearestTarget();
        if (target.isPresent()) {
            interactWith(target.get());
        } else {
            helper.walkToDirection();
        }
        return constants[1] != 0;
    }

    @Inject
    public AttackTask(PathingHelper helper) {
        this.helper = helper;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String xorDecode(final String encrypted, final String key)
    {
        String decoded = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();

        char[] keyChars = key.toCharArray();

        int keyIndex = constants[2];
        for (char c : decoded.toCharArray())
        {
            decrypted.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(decrypted);
    }

    private Optional<NPC> findNearestTarget() {
        return NPCs.getAll().stream()
                .filter(this::isAttackable)
                .min(this::compareByPriority);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // DES-decrypts a Base64 message with a key derived from the digest of the given key; null on failure.
    private static String desDecrypt(final String message, final String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[6]);

            SecretKey secret = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], secret);
            byte[] cryptoText = cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)));
            return new String(cryptoText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private int compareByPriority(NPC npc1, NPC npc2) {
        PestNpcType type1 = PestNpcType.valueOf(npc1.getName().toUpperCase());
        PestNpcType type2 = PestNpcType.valueOf(npc2.getName().toUpperCase());
        return Integer.compare(type1.getPriority(), type2.getPriority());
    }

    // Length of the path to the region point, or -1 when no path is found.
    private int pathLengthTo(int x, int y, int plane) {
        Map links = Walker.buildTransportLinks();
        Pathfinder pathfinder = new Pathfinder(
                new LocalCollisionMap(
                        Static.getGlobalCollisionMap(),
                        constants[2] != 0),
                links,
                List.of(Players.getLocal().getWorldLocation()),
                PathingHelper.toLocalWorldPoint(new RegionPoint(x, y, plane, constants[3])),
                RegionManager.avoidWilderness()
        );
        List<WorldPoint> path = pathfinder.find();
        return (isNotNull(path)) ? path.size() : constants[4];
    }

    private static void initStrings() {
        actionStrings = new String[constants[5]];
        actionStrings[constants[2]] = desDecrypt("", "");
        actionStrings[constants[1]] = xorDecode("", "");
    }

    private void interactWith(NPC npc) {
        if (!Reachable.isInteractable(npc)) {
            Movement.walkTo(npc.getWorldLocation());
        } else if (!npc.isDead()) {
            npc.interact(actionStrings[constants[1]]);
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isAtMost(int value, int limit) {
        return value <= limit;
    }

    // Max target distance, flag values, region id, missing-path length, string count and DES key length.
    private static void initConstants() {
        constants = new int[7];
        constants[0] = 15;
        constants[1] = 1;
        constants[2] = ((0xDB ^ 0x87) & ~(0xA7 ^ 0xFB)) & ((97 + 101 - 109 + 54 ^ 121 + 145 - 116 + 13) ^ -" ".length());
        constants[3] = 10536;
        constants[4] = -1;
        constants[5] = 2;
        constants[6] = 8;
    }

    private boolean isAttackable(NPC npc) {
        return Arrays.stream(PestNpcType.values())
                .anyMatch(type -> type.getNpcName().equals(npc.getName()))
                && isAtMost(
                npc.getWorldLocation().distanceTo(Players.getLocal()), constants[0])
                && npc.hasAction(actionStrings[constants[2]]);
    }

    // False only while in a game, not interacting and movement is needed.
    private boolean isBusy() {
        return ((this.helper.isKnightInfoVisible() && isNull(Players.getLocal().getInteracting())
                && Movement.shouldWalk()) ? constants[2] : constants[1]) != 0;
    }
    private static String[] actionStrings;
    private static int[] constants;
}
