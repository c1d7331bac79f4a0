/*
 * Checks under Robolectric that BusHolder delivers EventMessage instances to a subscriber's
 * main-thread sticky handler. A post from a worker thread arrives once on the main looper, with
 * its code and the very same payload object. A sticky event posted before registration arrives as
 * soon as the subscriber registers, and nothing arrives after unregistering. Registering or
 * unregistering twice must neither throw nor double the delivery. tearDown also clears the default
 * EventBus's sticky events, so no test leaks into the next.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusHolderTest {
  private final Subscriber subscriber = new Subscriber();

  @After
  public void tearDown() {
    BusHolder.getInstance().unregister(subscriber);
    EventBus.getDefault().removeAllStickyEvents();
  }

  @Test
  public void postReachesRegisteredSubscriberOnMainThread() throws Exception {
    BusHolder.getInstance().register(subscriber);
    BusHolder.getInstance().register(subscriber);
    Thread worker = new Thread(() -> BusHolder.getInstance().post(new EventMessage<>(306, "x")));
    worker.start();
    worker.join();
    // MAIN delivery from another thread is queued on the main looper, which Robolectric runs only
    // when idled; without this the asserts would find no code.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, subscriber.codes.size());
    assertEquals(306, (int) subscriber.codes.get(0));
    assertTrue(subscriber.onMain);
    assertSame("x", subscriber.payload);
  }

  @Test
  public void stickyReachesLaterSubscriberAndUnregisterStopsDelivery() {
    BusHolder.getInstance().postSticky(new EventMessage<>(10295));
    BusHolder.getInstance().register(subscriber);
    assertEquals(List.of(10295), subscriber.codes);

    BusHolder.getInstance().unregister(subscriber);
    BusHolder.getInstance().unregister(subscriber);
    BusHolder.getInstance().post(new EventMessage<>(306));
    assertEquals(List.of(10295), subscriber.codes);
  }

  public static class Subscriber {
    final List<Integer> codes = new ArrayList<>();
    boolean onMain;
    Object payload;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage<?> message) {
      codes.add(message.getCode());
      payload = message.getPayload();
      onMain = Looper.myLooper() == Looper.getMainLooper();
    }
  }
}
