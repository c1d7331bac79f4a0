// Stand-in for Skeleton's RecyclerViewSkeletonScreen (com.ethanhua:skeleton, not served): show puts
// count placeholder cells of the loading layout in place of the list's adapter, hide gives the list
// its adapter back. The shimmer (duration, angle, colour) is not drawn.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
  private final Builder builder;
  private final RecyclerView.Adapter<RecyclerView.ViewHolder> placeholders = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(builder.layout, parent, false)) {
      };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
      return builder.count;
    }
  };

  RecyclerViewSkeletonScreen(Builder builder) {
    this.builder = builder;
  }

  public void show() {
    // The list's layout is not frozen while the placeholders show, unlike Skeleton, whose screen
    // by default freezes the list's layout until hide.
    builder.recyclerView.setAdapter(placeholders);
  }

  public void hide() {
    builder.recyclerView.setAdapter(builder.adapter);
  }

  public static class Builder {
    final RecyclerView recyclerView;
    RecyclerView.Adapter<?> adapter;
    int layout;
    int count = 10;

    Builder(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
    }

    public Builder adapter(RecyclerView.Adapter<?> adapter) {
      this.adapter = adapter;
      return this;
    }

    public Builder load(int layout) {
      this.layout = layout;
      return this;
    }

    public Builder count(int count) {
      this.count = count;
      return this;
    }

    public Builder duration(int duration) {
      return this;
    }

    public Builder angle(int angle) {
      return this;
    }

    public Builder color(int color) {
      return this;
    }

    public RecyclerViewSkeletonScreen show() {
      RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
      screen.show();
      return screen;
    }
  }
}
