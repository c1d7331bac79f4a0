// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): checks each permission
// with the platform and asks the user for the missing ones through a headless fragment.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionCallback;

public final class XXPermissions {
  private final Context context;
  private final List<String> permissions = new ArrayList<>();

  private XXPermissions(Context context) {
    this.context = context;
  }

  public static XXPermissions with(Context context) {
    return new XXPermissions(context);
  }

  public XXPermissions permission(String... permissions) {
    this.permissions.addAll(Arrays.asList(permissions));
    return this;
  }

  public void request(PermissionCallback callback) {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (!g_2.c(context, permission)) {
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
    private PermissionCallback callback;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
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
