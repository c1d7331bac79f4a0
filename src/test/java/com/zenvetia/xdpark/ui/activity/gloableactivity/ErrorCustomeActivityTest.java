/*
 * Checks the crash screen that the CustomActivityOnCrash library opens. The screen is started with
 * the library's extras (stack trace and config), as the library would start it. It must save the
 * trace to a crash file whose path is kept under "last_crash". It must show the details in a
 * dialog and copy them to the clipboard with a toast. Restart must start the launcher activity
 * with a cleared task and kill the process. Without the config, close must still kill the process.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zenvetia.chuyunting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.parking.AppConfig;
import util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class ErrorCustomeActivityTest {

  @Test
  public void theCrashScreenKeepsTheLogShowsAndCopiesTheDetailsAndClosesOrRestarts() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The app's handler is the library's, with this screen as its error screen. It is not run
    // here: it ends the process (System.exit), so the test starts the screen with its intent.
    assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
    // The config the app gave the library names ErrorCustomeActivity as its error screen. It is
    // passed on in the intent under the library's own extra key.
    CaocConfig config = CustomActivityOnCrash.getConfig();
    assertEquals(ErrorCustomeActivity.class, config.getErrorActivityClass());
    // A real stack trace string; its "IllegalStateException: boom" line is what the dialog and the
    // clipboard are later searched for.
    String trace = Log.getStackTraceString(new IllegalStateException("boom"));
    Intent crash = new Intent(app, ErrorCustomeActivity.class)
        .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace)
        .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config);
    ErrorCustomeActivity activity = Robolectric.buildActivity(ErrorCustomeActivity.class, crash).setup().get();

    // On creation the screen writes the trace to a "crash-" file under AppConfig.CRASH_PATH and
    // stores that file's path in preferences.
    String log = PreferenceUtils.getString("last_crash");
    assertTrue(log.startsWith(AppConfig.CRASH_PATH + File.separator + "crash-"));
    assertEquals(trace, new String(Files.readAllBytes(Paths.get(log))));

    activity.findViewById(R.id.but_error_app).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    String details = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    assertTrue(details.contains("IllegalStateException: boom"));
    // The neutral button copies the details. Idling the main looper lets the clipboard write and
    // the toast happen before they are read.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("IllegalStateException: boom"));
    assertEquals("复制错误", ShadowToast.getTextOfLatestToast());

    // The test environment knows no launcher activity for the package, so AboutActivity is
    // registered as one. Restart then has something to resolve and start.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo home = new ResolveInfo();
    home.activityInfo = new ActivityInfo();
    home.activityInfo.packageName = app.getPackageName();
    home.activityInfo.name = AboutActivity.class.getName();
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, home);
    activity.findViewById(R.id.but_restart_app).performClick();
    Intent restart = shadowOf(app).getNextStartedActivity();
    assertEquals(AboutActivity.class.getName(), restart.getComponent().getClassName());
    // Restart starts the launcher activity with FLAG_ACTIVITY_CLEAR_TASK and kills its own
    // process; ShadowProcess records the kill instead of doing it.
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));

    // Without the library's config (its closeApplication would end the test JVM) close is the app's.
    ShadowProcess.clearKilledProcesses();
    ErrorCustomeActivity plain = Robolectric.buildActivity(ErrorCustomeActivity.class).setup().get();
    plain.findViewById(R.id.but_close_app).performClick();
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }
}
