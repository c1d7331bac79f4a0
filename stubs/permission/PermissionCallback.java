// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served),
// under the name the app imports.
package permission;

import java.util.List;

public interface PermissionCallback {
  void onGranted(List<String> permissions, boolean all);

  default void onDenied(List<String> permissions, boolean never) {
  }
}
