// Stand-in for XXPermissions' permission check (com.github.getActivity:XXPermissions, not served),
// under the obfuscated name the app calls: g_2.c = XXPermissions.isGranted.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class g_2 {
  private g_2() {
  }

  public static boolean c(Context context, String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}
