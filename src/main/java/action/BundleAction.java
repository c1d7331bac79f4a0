/*
 * Supplies the Bundle that BundleHelper reads, which may be null.
 */
package action;

import android.os.Bundle;

public interface BundleAction {
  Bundle getBundle();
}
