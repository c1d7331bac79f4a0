// Stand-in for Skeleton (com.ethanhua:skeleton, not served; support-library based): binds a list,
// whose builder then shows placeholder cells in place of the list's adapter.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {
  public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
    return new RecyclerViewSkeletonScreen.Builder(recyclerView);
  }
}
