/*
 * Keeps the current skin in one static field shared by the whole process, and resolves colours and
 * drawables by building resource names from it.
 */
package helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zenvetia.chuyunting.R;

/**
 * The skins ("redskin", "greenskin", "grayskin"; "default" has none of its own): a skin's colours
 * and drawables are the app's resources named "<name>_<skin>", looked up by name; a name the skin
 * lacks keeps the default.
 */
public final class ThemeHelper {
  /**
   * Until loadSkin is called, lookups use the suffix "default".
   */
  private static String skin = "default";

  private ThemeHelper() {
  }

  /**
   * Only the name is stored; nothing is loaded, so the next resolve call simply uses the new
   * suffix.
   */
  public static void loadSkin(Context context, String skinName) {
    skin = skinName;
  }

  /** The class whose package holds the skins' resources. */
  public static Class getSkinClass(Context context) {
    return R.class;
  }

  public static Resources getSkinResources(Context context) {
    return context.getResources();
  }

  public static Integer resolveColor(Context context, String name, Class skinClass, Resources resources, int defaultColor) {
    int id = find(name, "color", skinClass, resources);
    // getIdentifier returns 0 for a name it cannot find, and that 0 selects the caller's default.
    return id == 0 ? defaultColor : resources.getColor(id, context.getTheme());
  }

  public static Drawable resolveDrawable(Context context, String name, Class skinClass, Resources resources, Drawable defaultDrawable) {
    int id = find(name, "drawable", skinClass, resources);
    return id == 0 ? defaultDrawable : resources.getDrawable(id, context.getTheme());
  }

  private static int find(String name, String type, Class skinClass, Resources resources) {
    // Name "btn_bg" with skin "redskin" is looked up as "btn_bg_redskin", of the given type, in
    // the package of skinClass; null resources count as not found.
    return resources == null ? 0 : resources.getIdentifier(name + "_" + skin, type, skinClass.getPackage().getName());
  }
}
