/*
 * Hooks Robolectric's per-test environment setup and empties the main looper's pending queue, when
 * a looper exists, before the new test's application state is built.
 */
package testsupport;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Robolectric plugin (META-INF/services): before a test's application is set up, drops what an
 * earlier test's background work (an answer, an image load) posted to the main looper after that
 * test ended, which would otherwise run against that test's screens while no application exists
 * (the first test of a run has no main looper yet).
 */
public class StaleMessages implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    // The cast holds only in paused looper mode, whose message queues Robolectric shadows with
    // ShadowPausedMessageQueue.
    if (Looper.getMainLooper() != null) {
      ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
    }
  }
}
