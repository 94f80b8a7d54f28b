// Stand-in for Forge's IEventBus and EventBus: static @SubscribeEvent methods of a class, or instance ones of an object, matched by their event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private record Listener(Class<?> type, Object receiver, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> targets = new HashSet<>();

    public void register(Object target) {
        if (!targets.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], isClass ? null : target, method));
        }
    }

    // true when a listener cancelled the event
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.type().isInstance(event)) continue;
            try {
                listener.method().invoke(listener.receiver(), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
