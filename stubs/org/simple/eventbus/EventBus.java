/* Stand-in for the unserved AndroidEventBus library (org.simple.eventbus): only the members this project calls. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tagged event bus. register() collects the object's @Subscriber methods (its own and its
 * superclasses') that take exactly one parameter; post() hands the event to every registered
 * method with the same tag whose parameter type accepts the event's class.
 */
public final class EventBus {

    /** Tag used by post(Object) and by @Subscriber when no tag is given. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private volatile Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                Class<?>[] params = method.getParameterTypes();
                if (annotation == null || params.length != 1 || method.isBridge()) {
                    continue;
                }
                // An overriding method and the one it overrides are one virtual method: keep
                // only the most derived declaration so the event is delivered once.
                if (!seen.add(method.getName() + "(" + params[0].getName() + ")")) {
                    continue;
                }
                method.setAccessible(true);
                found.add(new Subscription(subscriber, method, annotation.tag(), boxed(params[0])));
            }
        }
        synchronized (subscriptions) {
            if (isRegistered(subscriber)) {
                return;
            }
            subscriptions.addAll(found);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            List<Subscription> removed = new ArrayList<>();
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    removed.add(s);
                }
            }
            subscriptions.removeAll(removed);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String postTag = tag == null ? DEFAULT_TAG : tag;
        for (Subscription s : subscriptions) {
            if (s.tag.equals(postTag) && s.paramType.isAssignableFrom(event.getClass())) {
                deliver(s, event);
            }
        }
    }

    private void deliver(final Subscription s, final Object event) {
        // ThreadMode.MAIN is the only mode: run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            s.invoke(event);
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Skip subscribers unregistered while the event was queued.
                if (subscriptions.contains(s)) {
                    s.invoke(event);
                }
            }
        });
    }

    private Handler mainHandler() {
        Handler h = mainHandler;
        if (h == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                h = mainHandler;
            }
        }
        return h;
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static final class Subscription {
        /**
         * The library keeps each subscriber through a weak reference; this stub holds it strongly,
         * so a registered object stays reachable until unregister removes its subscriptions.
         */
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> paramType;

        Subscription(Object subscriber, Method method, String tag, Class<?> paramType) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.paramType = paramType;
        }

        void invoke(Object event) {
            // The library's default handler catches reflection failures and only prints their
            // stack trace; this stub rethrows the subscriber's own exception (wrapped when
            // checked), so it propagates out of post, or out of the queued runnable on the main
            // thread.
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
