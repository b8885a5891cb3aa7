package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the game client's event bus: posts each event to the @Subscribe methods that take it.
// What a subscriber throws is printed and the others still run.
public class EventBus {
    private final List<Map.Entry<Object, Method>> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                subscribers.add(Map.entry(object, method));
            }
        }
    }

    public void unregister(Object object) {
        subscribers.removeIf(subscriber -> subscriber.getKey() == object);
    }

    public void post(Object event) {
        for (Map.Entry<Object, Method> subscriber : subscribers) {
            Method method = subscriber.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(subscriber.getKey(), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
