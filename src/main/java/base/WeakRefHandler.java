/*
 * Subclasses reach the owner through weakReference.get() and must expect null once the owner has
 * been collected.
 */
package base;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so a pending message doesn't keep a closed
 * screen alive.
 */
public class WeakRefHandler<T> extends Handler {
  protected final WeakReference<T> weakReference;

  public WeakRefHandler(T owner) {
    super(Looper.getMainLooper());
    weakReference = new WeakReference<>(owner);
  }
}
