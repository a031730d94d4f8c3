package brivanor.system.wallpaper;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

/**
 * Robolectric empties the main looper between tests. An event the bus had queued for the main
 * thread at that moment leaves its main-thread poster waiting for a message that never comes, so
 * later main-thread events would stay queued. This puts the poster back as a fresh process has it.
 */
public class BusTestData {

    public static void freshMainThreadDelivery() throws ReflectiveOperationException {
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        Field queueField = poster.getClass().getDeclaredField("queue");
        queueField.setAccessible(true);
        Object queue = queueField.get(poster);
        synchronized (poster) {
            for (String end : new String[]{"head", "tail"}) {
                Field field = queue.getClass().getDeclaredField(end);
                field.setAccessible(true);
                field.set(queue, null);
            }
            active.setBoolean(poster, false);
        }
    }
}
