/*
 * Binds a monthly record screen built from a status-bar spacer, the hphm and group-id labels, a
 * ViewPager paired with a TabLayout, and a parent LinearLayout. All are found once under the root.
 * The pager and the tabs are separate fields, so linking them, for example through
 * TabLayout.setupWithViewPager, falls to the calling code.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.chuyunting.R;

public abstract class ActivityRoadMonthlyRecordBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final View statusBarView;
  public final TextView tvMonthlyHphm;
  public final TextView tvMonthlyRecordGroupId;
  public final ViewPager vpMonthly;
  public final TabLayout tabMonthly;
  public final LinearLayout activityRoadMonthlyRecordParent;

  protected ActivityRoadMonthlyRecordBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    // A plain View, so any widget class under this id is accepted.
    statusBarView = root.findViewById(R.id.status_bar_view);
    tvMonthlyHphm = root.findViewById(R.id.tv_monthly_hphm);
    tvMonthlyRecordGroupId = root.findViewById(R.id.tv_monthly_record_group_id);
    vpMonthly = root.findViewById(R.id.vp_monthly);
    tabMonthly = root.findViewById(R.id.tab_monthly);
    // This lookup happens after the toolbar binding has already read its view from the same root,
    // and it changes nothing in that binding.
    activityRoadMonthlyRecordParent = root.findViewById(R.id.activity_road_monthly_record_parent);
  }
}
