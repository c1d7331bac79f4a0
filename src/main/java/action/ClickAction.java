/*
 * Lets an owner register views, by id or directly, for clicks and long clicks; each default method
 * hands this owner and its arguments to helper.ActivityHelper, not to action.ActivityHelper.
 */
package action;

import android.view.View;

import helper.ActivityHelper;

public interface ClickAction extends View.OnClickListener {
  /** Receives the throttled clicks of every registered view. */
  void RxViewClick(View view);

  <V extends View> V findViewById(int id);

  default void setOnClickIds(int... ids) {
    ActivityHelper.setOnClickIds(this, ids);
  }

  default void setOnClickViews(View... views) {
    ActivityHelper.setOnClickViews(this, views);
  }

  default void setOnLongClickIds(int... ids) {
    ActivityHelper.setOnLongClickIds(this, ids);
  }

  default void setOnLongClickViews(View... views) {
    ActivityHelper.setOnLongClickViews(this, views);
  }
}
