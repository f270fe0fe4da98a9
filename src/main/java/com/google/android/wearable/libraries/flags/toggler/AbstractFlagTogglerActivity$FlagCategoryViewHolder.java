/*
 * Holds the views of one category row inflated from flag_category: the title text, its clickable
 * frame, the expand arrow and the container that receives one item view per flag. Looking them up
 * once per holder spares each bind from repeating findViewById.
 */
package com.google.android.wearable.libraries.flags.toggler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/**
 * Each row is a single category.
 */
final class AbstractFlagTogglerActivity$FlagCategoryViewHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final ImageView expand;
  public final LinearLayout flagContainer;
  public final FrameLayout titleContainer;

  AbstractFlagTogglerActivity$FlagCategoryViewHolder(View root) {
    super(root);

    this.title = (TextView) root.findViewById(R.id.flag_toggler_category_title);
    this.expand = (ImageView) root.findViewById(R.id.flag_toggler_category_expand);
    this.flagContainer = (LinearLayout) root.findViewById(R.id.flag_toggler_category_container);
    this.titleContainer = (FrameLayout) root.findViewById(R.id.flag_toggler_category_title_container);
  }
}
