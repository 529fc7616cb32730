// Stand-in for FML's EventBus: @SubscribeEvent methods of registered objects get the events of their parameter type.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private record Listener(Object target, Method method, SubscribeEvent info) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        if (listeners.stream().anyMatch(l -> l.target == target)) return;
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            // Such methods are skipped here, while FML throws IllegalArgumentException for a
            // @SubscribeEvent method with other than one parameter or a parameter that is not an
            // Event.
            if (info == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            listeners.add(new Listener(target, method, info));
        }
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners) {
            if (l.method.getParameterTypes()[0].isInstance(event)) matching.add(l);
        }
        matching.sort(Comparator.comparing(l -> l.info.priority()));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
