// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): checks each permission
// with the platform and asks the user for the missing ones through a headless fragment.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
  private final Context context;
  private final List<String> permissions = new ArrayList<>();

  private XXPermissions(Context context) {
    this.context = context;
  }

  public static XXPermissions with(Context context) {
    return new XXPermissions(context);
  }

  public static boolean isGranted(Context context, String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public XXPermissions permission(String... permissions) {
    this.permissions.addAll(Arrays.asList(permissions));
    return this;
  }

  public void request(OnPermissionCallback callback) {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (!isGranted(context, permission)) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      callback.onGranted(permissions, true);
      return;
    }
    RequestFragment fragment = new RequestFragment();
    fragment.permissions = missing;
    fragment.callback = callback;
    ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
  }

  /** Asks for the missing permissions and reports the answer, then removes itself. */
  public static final class RequestFragment extends Fragment {
    private List<String> permissions;
    private OnPermissionCallback callback;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Every permission goes through the runtime request dialog here; XXPermissions sends special
      // ones, such as the overlay or all-files permission, to their system settings page instead.
      requestPermissions(permissions.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
      List<String> granted = new ArrayList<>();
      List<String> denied = new ArrayList<>();
      boolean never = true;
      for (int i = 0; i < names.length; i++) {
        if (results[i] == PackageManager.PERMISSION_GRANTED) {
          granted.add(names[i]);
        } else {
          denied.add(names[i]);
          never &= !shouldShowRequestPermissionRationale(names[i]);
        }
      }
      getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      if (!granted.isEmpty()) {
        callback.onGranted(granted, denied.isEmpty());
      }
      if (!denied.isEmpty()) {
        callback.onDenied(denied, never);
      }
    }
  }
}
