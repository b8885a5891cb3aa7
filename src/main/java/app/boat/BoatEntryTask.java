package app.boat;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Entering Boat")
public class BoatEntryTask extends Task {
   private final PathingHelper helper;
   private int pendingTicks;

   private boolean enterBoat(BoatTarget target) {
      if (null == target) {
         return false;
      }

      final TileObject boat = TileObjects.getNearest(target.getObjectId());
      if (null != boat) {
         boat.interact(strings[0]);
         pendingTicks = 1;
         PathingHelper.direction = helper.randomDirection();

         return true;
      }
      return false;
   }

   // Returns false while a delay tick from the last interaction is still pending.
   private boolean consumeTick() {
      if (pendingTicks >= 1) {
         pendingTicks -= 1;
         return false;
      }
      return true;
   }

   @Override
   public boolean run() {
      if (!(!helper.isBoatInfoVisible()
            && Movement.shouldWalk()
            && consumeTick()
            && !helper.isKnightInfoVisible())) {
         return false;
      }

      return enterBoat(helper.getBestCombatBracket());
   }

   private static String[] strings;
   private static int[] intConstants;
   private static void initConstants() {
      intConstants = new int[3];
      intConstants[0] = 0;
      intConstants[1] = 1;
      intConstants[2] = 2;
   }
   private static void initStrings() {
      strings = new String[intConstants[1]];
      strings[0] = decodeBlowfish("", "");
   }
   private static String decodeBlowfish(String encoded, String key) {
      try {
         SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(intConstants[2], spec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ignored) {
         ignored.printStackTrace();
      }
      return null;
   }

   static {
      initConstants();
      initStrings();
   }

   @Inject
   public BoatEntryTask(PathingHelper helper) {
      this.helper = helper;
   }
}
