/*
 * Keeps the tasks that start hands it and, while registered on the EventBus, receives each
 * GameTick and walks them in list order.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;

import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

public class TaskManager {
   @Inject
   private EventBus eventBus;
   private List<Task> tasks = List.of();

   public void start(List<Task> tasks) {
      this.tasks = tasks;
      eventBus.register(this);
   }

   public void stop() {
      eventBus.unregister(this);
      // stop unregisters first and then swaps in an empty list, so no tick can reach the old
      // tasks, and a later start begins fresh.
      tasks = List.of();
   }

   // Runs the tasks in order, up to the first one that acts.
   @Subscribe
   public void onGameTick(GameTick event) {
      for (Task task : tasks) {
         if (task.run()) {
            return;
         }
      }
   }
}
