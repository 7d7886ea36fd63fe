/*
 * Stand-in for the org.simple.eventbus library (AndroidEventBus), which no reachable registry
 * serves: a process-wide bus that calls the @Subscriber methods of registered objects, by tag,
 * synchronously on the posting thread.
 */
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<Object>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscribers) {
            for (Object o : subscribers) {
                if (o == subscriber) {
                    return;
                }
            }
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            for (int i = 0; i < subscribers.size(); i++) {
                if (subscribers.get(i) == subscriber) {
                    subscribers.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Calls, for every registered object, each @Subscriber method (its class or a superclass,
     * private ones too) whose tag equals tag and whose single parameter accepts event.
     */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object> targets;
        synchronized (subscribers) {
            targets = new ArrayList<Object>(subscribers);
        }
        for (Object target : targets) {
            // A method overridden in a subclass is called once, through the subclass.
            Set<String> seen = new HashSet<String>();
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber subscriber = method.getAnnotation(Subscriber.class);
                    Class<?>[] params = method.getParameterTypes();
                    if (subscriber == null || params.length != 1) {
                        continue;
                    }
                    if (!subscriber.tag().equals(tag) || !params[0].isInstance(event)) {
                        continue;
                    }
                    if (!seen.add(method.getName() + "(" + params[0].getName() + ")")) {
                        continue;
                    }
                    invoke(target, method, event);
                }
            }
        }
    }

    private void invoke(Object target, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
