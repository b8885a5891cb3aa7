package gg.normetro.minigame;

import com.google.inject.Inject;
import com.google.inject.Provides;

import app.boat.AttackTask;
import app.boat.BoatEntryTask;
import app.boat.PathingHelper;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigame.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

@PluginDescriptor(name = "Squire Pest Control", enabledByDefault = false)
public class SquirePestControl extends SquirePlugin {
   @Inject
   private InfoBox infoBox;
   @Inject
   private EventBus eventBus;
   @Inject
   private PathingHelper helper;
   @Inject
   private OverlayManager overlayManager;
   @Inject
   private ConfigManager configManager;
   @Inject
   private SquirePestControlConfig config;
   private Instant startedAt;
   private int previousPests;
   private int remainingPests;
   private static long lastUpdate;
   private int pestDelta;

   @Provides
   SquirePestControlConfig provideConfig(ConfigManager configManager) {
      return configManager.getConfig(SquirePestControlConfig.class);
   }

   protected void onStart() {
      System.out.println(strings[2]);
      overlayManager.add(infoBox);
      startedAt = Instant.now();
      remainingPests = 0;
   }

   protected Class<?>[] tasks() {
      return new Class[]{BoatEntryTask.class, AttackTask.class};
   }

   @Subscribe
   public void onMenuActionProcessed(MenuActionProcessed event) {
      System.out.println(event);
   }

   protected void onStop() {
      overlayManager.remove(infoBox);
   }

   @Subscribe
   public void onGameTick(GameTick event) {
      if (remainingPests >= 4000) {
         System.out.println(strings[0]);
         forceStop();
      }

      if (null == Widgets.get(407, 5)) {
         return;
      }

      if (!Widgets.get(407, 5).getText().isEmpty()) {
         remainingPests = Integer.parseInt(Widgets
               .get(407, 5)
               .getText().split(strings[1])[1]);
         // the first reading becomes the baseline for the delta
         if (getPreviousPests() == 0) {
            setPreviousPests(remainingPests);
            return;
         }
         pestDelta = remainingPests - previousPests;
      }
   }

   private static String[] strings;
   private static int[] intConstants;
   private static void initConstants() {
      intConstants = new int[8];
      intConstants[0] = 4000;
      intConstants[1] = 0;
      intConstants[2] = 407;
      intConstants[3] = 5;
      intConstants[4] = 1;
      intConstants[5] = 2;
      intConstants[6] = 3;
      intConstants[7] = 8;
   }
   private static void initStrings() {
      strings = new String[intConstants[6]];
      strings[0] = decodeDefault("", "");
      strings[1] = decodeXor("", "");
      strings[2] = decodeDes("", "");
   }
   private static String decodeDefault(String encoded, String key) {
      try {
         SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[5], spec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ignored) {
         ignored.printStackTrace();
      }
      return null;
   }
   private static String decodeDes(String encoded, String key) {
      try {
         SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[5], spec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ignored) {
         ignored.printStackTrace();
      }
      return null;
   }
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder()
            .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyc = key.toCharArray();
      int j = intConstants[1];
      int max = encoded.length();
      for (int i = 0; i < max; i++) {
         char c = encoded.charAt(i);
         builder.append((char) (c ^ keyc[j % keyc.length]));
         j++;
      }
      return String.valueOf(builder);
   }

   static {
      initConstants();
      initStrings();
   }

   public boolean isPaintDisabled() {
      return config.disablePaint();
   }

   public void setPreviousPests(int previousPests) {
      this.previousPests = previousPests;
   }

   public Instant getStarted() {
      return startedAt;
   }

   public int getPreviousPests() {
      return previousPests;
   }

   public int getRemainingPests() {
      return remainingPests;
   }

   public static long getLastUpdate() {
      return lastUpdate;
   }

   public int getPestDelta() {
      return pestDelta;
   }

   public void setPestDelta(int pestDelta) {
      this.pestDelta = pestDelta;
   }

   public void setRemainingPests(int remainingPests) {
      this.remainingPests = remainingPests;
   }
}
