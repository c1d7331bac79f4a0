/*
 * Prints what the app's first real screen shows. start launches the launcher activity and follows
 * at most one activity that it starts. open builds and sets up an activity from an intent and
 * drains the main looper. texts walks the final screen's view tree and collects each visible
 * TextView's text, or its hint when the text is empty, in tree order.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start (not one of the tests): starts the server stand-in, launches the manifest's
 * launcher activity, follows it to the screen it opens and prints the texts that screen shows.
 * -Dxdpark.mobile=NUMBER starts with that user's session stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    TestServer.start();
    // Without the property, no session is stored before launch.
    if (System.getProperty("xdpark.mobile") != null) {
      TestServer.signIn(System.getProperty("xdpark.mobile"));
    }
    Context app = RuntimeEnvironment.getApplication();
    Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    Intent next = shadowOf(screen).getNextStartedActivity();
    // Only one hop is followed, so a screen that the second one starts is not opened.
    if (next != null) {
      screen = open(next);
    }
    StringBuilder shown = new StringBuilder(screen.getClass().getSimpleName() + " shows:");
    texts(screen.getWindow().getDecorView(), shown);
    System.out.println(shown);
  }

  private static Activity open(Intent intent) throws Exception {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static void texts(View view, StringBuilder shown) {
    // Skips a view that is hidden itself or through a parent, or that has no part on screen,
    // together with all its children.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof TextView) {
      // An empty text falls back to the hint, so an empty field with hint Phone prints [Phone].
      CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
      if (text != null && text.length() > 0) {
        shown.append(" [").append(text).append(']');
      }
    }
    // The loop condition re-checks the type, so a view that is not a ViewGroup runs zero passes.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts(((ViewGroup) view).getChildAt(i), shown);
    }
  }
}
