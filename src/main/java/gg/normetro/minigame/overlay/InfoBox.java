/*
 * Shows a top-left session overlay for the pest control plugin: a title, the elapsed time, the
 * previous pest count, the pest delta and that delta as an hourly rate. Label texts are decoded
 * once in the static initializer, and every index into them, plus the panel width, comes from a
 * static int table. Rendering is skipped while the plugin reports its paint as disabled.
 */
package gg.normetro.minigame.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.SquirePestControl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {
    private final TaskManager taskManager;
    private final SquirePestControl pestControl;

    // Scales a count to a rate per hour over the time since the session started
    public long perHour(int amount) {
        Duration elapsed = Duration.between(pestControl.getStarted(), Instant.now());
        if (!elapsed.isZero()) {
            return (int) (amount * (double) Duration.ofHours(1).toMillis() / elapsed.toMillis());
        }
        return 0;
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }

    @Inject
    public InfoBox(TaskManager taskManager, SquirePestControl plugin) {
        this.taskManager = taskManager;
        this.pestControl = plugin;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    // Decodes the overlay's label texts
    private static void initLabels() {
        // The table gives five slots (intConstants[6] is 5), filled at indexes 0 to 4, which
        // render reads in the same order.
        labels = new String[intConstants[6]];
        labels[intConstants[0]] = decryptDefault("", "");
        labels[intConstants[1]] = decryptDefault("", "");
        labels[intConstants[2]] = decodeXor("", "");
        labels[intConstants[3]] = decryptDefault("", "");
        labels[intConstants[4]] = decryptDes("", "");
    }

    private static String decodeXor(String obfuscated, String key) {
        // The input is Base64-decoded to text first, then each character is XORed with the key
        // character at the same position, wrapping around the key.
        obfuscated = new String(Base64.getDecoder().decode(obfuscated.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyPos = intConstants[0];
        char[] cs = obfuscated.toCharArray();
        int n3 = cs.length;
        for (int i = intConstants[0]; isLessThan(i, n3); ++i, ++keyPos) {
            char c = cs[i];
            sb.append((char)(c ^ keyChars[keyPos % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    private static String decryptDefault(final String string, final String key) {
        try {
            // The key is hashed with a digest, and the hash bytes become the secret key;
            // intConstants[2] is 2, which is Cipher.DECRYPT_MODE.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String string, final String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to intConstants[7], which is 8.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        // These expressions work out to plain small numbers: index 0 is 0, indexes 1 to 3 are 1 to
        // 3 from the string lengths, 4 is 4, 6 is 5, 7 is 8 and 5 is 258.
        intConstants[0] = (0x49 ^ 0x18 ^ (0xF2 ^ 0x9F)) & (0x41 ^ 0x3D ^ (0x5C ^ 0x1C) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xB6 ^ 0xB2;
        intConstants[5] = -(~0x2420 & 0x7CE1) & (~0x610 & 0x5FD2);
        intConstants[6] = 0x45 ^ 0x40;
        intConstants[7] = 0x14 ^ 0x1C;
    }

    private static int[] intConstants;

    private static String[] labels;

    static {
        // The int table has to be built before the labels, because initLabels and the decoders
        // read it. The two fields above have no initializers, so they don't reset what this block
        // sets.
        initIntConstants();
        initLabels();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null draws nothing this frame.
        if (pestControl.isPaintDisabled()) {
            return null;
        }
        Duration duration = Duration.between(pestControl.getStarted(), Instant.now());

        panelComponent.getChildren().add(
                TitleComponent.builder()
                        .color(ColorScheme.BRAND_ORANGE)
                        .text(labels[intConstants[0]])
                        .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                        .left(labels[intConstants[1]])
                        .right(Time.format(duration))
                        .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                        .left(labels[intConstants[2]])
                        .right(String.valueOf(pestControl.getPreviousPests()))
                        .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                        .left(labels[intConstants[3]])
                        .right(String.valueOf(pestControl.getPestDelta()))
                        .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                        .left(labels[intConstants[4]])
                        .right(String.valueOf(perHour(pestControl.getPestDelta())))
                        .build()
        );

        // The preferred width is intConstants[5] (258), and the height is intConstants[0] (0).
        panelComponent.setPreferredSize(new Dimension(intConstants[5], intConstants[0]));
        return super.render(graphics);
    }
}
