/*
 * Keeps two menu lists in preferences, the home list and the rest, each as one JSON array. Every
 * change reads the whole list, edits it and writes it back. read turns a null parse result into an
 * empty list that can be changed. without drops menus by itemId, within one group when a group is
 * given.
 */
package menu;

import com.zenvetia.xdpark.model.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.JsonUtil;
import util.PreferenceUtils;

/**
 * The menus the home screen shows and the other menus (each in its group), kept in the
 * preferences as JSON. A menu is known by its itemId.
 */
public final class MenuStore {
  private static final String HOME = "HOME_MENUS";
  private static final String MORE = "MORE_MENUS";

  private MenuStore() {
  }

  public static List<MenuItem> getHomeMenus() {
    return read(HOME);
  }

  public static void setHomeMenus(List<MenuItem> menus) {
    PreferenceUtils.putString(HOME, JsonUtil.toJson(menus));
  }

  public static void addHomeMenu(MenuItem item) {
    // Appends without checking for an existing itemId, so the same menu can end up stored twice.
    List<MenuItem> menus = getHomeMenus();
    menus.add(item);
    setHomeMenus(menus);
  }

  public static void removeHomeMenu(MenuItem item) {
    setHomeMenus(without(getHomeMenus(), null, item));
  }

  /** The menus that are not on the home screen. */
  public static List<MenuItem> getAllMenus() {
    return read(MORE);
  }

  public static void setMoreMenus(List<MenuItem> menus) {
    PreferenceUtils.putString(MORE, JsonUtil.toJson(menus));
  }

  /** Puts the menu back among the other menus, in its group. */
  public static void addGroupMenu(String group, MenuItem item) {
    List<MenuItem> menus = getAllMenus();
    menus.add(item);
    setMoreMenus(menus);
  }

  public static void removeGroupMenu(String group, MenuItem item) {
    setMoreMenus(without(getAllMenus(), group, item));
  }

  private static List<MenuItem> read(String key) {
    MenuItem[] menus = JsonUtil.fromJson(PreferenceUtils.getString(key), MenuItem[].class);
    // Copied into an ArrayList because Arrays.asList is fixed-size and the add callers make would
    // throw.
    return menus == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(menus));
  }

  /** The menus less the item (and, with a group, only when it is in that group). */
  private static List<MenuItem> without(List<MenuItem> menus, String group, MenuItem item) {
    List<MenuItem> rest = new ArrayList<>();
    for (MenuItem menu : menus) {
      // A menu is kept when its id differs, or when a group is given and the menu's group differs.
      // With group null, every menu with that id is removed.
      if (menu.getItemId() != item.getItemId() || group != null && !group.equals(menu.getGroup())) {
        rest.add(menu);
      }
    }
    return rest;
  }
}
