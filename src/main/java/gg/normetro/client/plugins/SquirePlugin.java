package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

// A plugin made of tasks: the TaskManager runs them on each game tick while the plugin runs.
public abstract class SquirePlugin extends Plugin {
   @Inject
   private Injector injector;
   @Inject
   private TaskManager taskManager;
   @Inject
   private EventBus eventBus;

   protected abstract Class<?>[] tasks();

   protected abstract void onStart();

   protected abstract void onStop();

   @Override
   public void configure(Binder binder) {
      binder.bind(TaskManager.class).in(Singleton.class);
   }

   @Override
   protected void startUp() {
      taskManager.start(Arrays.stream(tasks())
            .map(type -> (Task) injector.getInstance(type))
            .collect(Collectors.toList()));
      onStart();
   }

   @Override
   protected void shutDown() {
      taskManager.stop();
      onStop();
   }

   // Stops the plugin from inside, as turning it off would.
   protected void forceStop() {
      shutDown();
      eventBus.unregister(this);
   }
}
