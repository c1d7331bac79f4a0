/*
 * Checks the about screen. The toolbar title is 关于我们, the version line is "当前版本: " plus
 * AppState.version (which is "1.0"), and the operator line is visible with its text. Tapping the
 * toolbar's back arrow finishes the activity.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvetia.chuyunting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.parking.AppState;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

  @Test
  public void showsTitleVersionAndOperatorAndBackArrowCloses() {
    AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    assertEquals("关于我们", toolbar.getTitle().toString());
    assertEquals("当前版本: " + AppState.version,
        ((TextView) activity.findViewById(R.id.text_view_version)).getText().toString());
    assertEquals("1.0", AppState.version);
    TextView operator = activity.findViewById(R.id.tv_yydw);
    assertEquals(View.VISIBLE, operator.getVisibility());
    assertEquals("运营单位 示例企业", operator.getText().toString());

    // The back arrow has no id to look it up by, so every ImageButton child of the toolbar is
    // clicked; the navigation button is one of them.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(activity.isFinishing());
  }
}
