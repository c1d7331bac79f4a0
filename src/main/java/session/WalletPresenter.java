/*
 * Keeps the signed-in user as JSON in the preferences and pushes each change to the attached
 * screens and to one optional extra listener. saveUser writes the value, and getUser reads it
 * back.
 */
package session;

import com.zenvetia.xdpark.model.UserBean;

import java.util.ArrayList;
import java.util.List;

import util.JsonUtil;
import util.PreferenceUtils;

/**
 * Holds the signed-in user for the whole app (kept in the preferences, so it outlives a restart)
 * and tells the attached screens when it changes.
 */
public class WalletPresenter {
  private static final String KEY_USER = "user";
  private final List<WalletView> views = new ArrayList<>();
  private WalletView listener;

  public UserBean getUser() {
    // Reads the stored text on every call, so an empty or unreadable value comes back as null,
    // which is how the signed-out state shows.
    return JsonUtil.fromJson(PreferenceUtils.getString(KEY_USER), UserBean.class);
  }

  /** Stores the user (null signs out) and hands it to every attached screen. */
  public void saveUser(UserBean user) {
    PreferenceUtils.putString(KEY_USER, user == null ? "" : JsonUtil.toJson(user));
    // Loops over a copy, so a screen may attach or remove itself inside its callback without
    // breaking the loop.
    for (WalletView view : new ArrayList<>(views)) {
      view.onUserInfoChanged(user);
    }
    // Skipped when the listener is also attached, so that it hears each change only once.
    if (listener != null && !views.contains(listener)) {
      listener.onUserInfoChanged(user);
    }
  }

  public void attachView(WalletView view) {
    // A screen attached twice is kept once and is notified once.
    if (!views.contains(view)) {
      views.add(view);
    }
  }

  public void removeListener(WalletView view) {
    // Only detaches the screen from the list; a screen given to setListener stays until
    // setListener(null).
    views.remove(view);
  }

  /** The one screen told of a change besides the attached ones; null for none. */
  public void setListener(WalletView view) {
    listener = view;
  }

  public interface WalletView {
    void onUserInfoChanged(UserBean user);

    /** The balance changed (in fen). */
    default void onBalanceChanged(int balance) {
    }
  }
}
