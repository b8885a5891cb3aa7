package gg.normetro.client.plugins.fw;

public abstract class Task {
   // Returns true when the task acted, so that the tasks after it wait for the next tick.
   public abstract boolean run();
}
