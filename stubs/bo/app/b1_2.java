// Stand-in for a Braze SDK internal (bo.app.b1): hands an event to a subscriber.
package bo.app;

import com.appboy.events.IEventSubscriber;

public final class b1_2 {
    private b1_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(IEventSubscriber subscriber, Object event) {
        subscriber.trigger(event);
    }
}
