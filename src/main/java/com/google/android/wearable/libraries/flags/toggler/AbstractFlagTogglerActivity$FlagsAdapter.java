/*
 * Drives the RecyclerView with one row per flag category. The constructor groups the editor's
 * togglable flags into a sorted multimap; onCreateViewHolder inflates a category row and
 * onBindViewHolder fills it with one item view per flag. Clicking an item sets or clears an
 * override through the activity's editor, redraws that item with updateFlagView and sets the
 * activity's restart flag. The set of expanded category names lives in the adapter, not in the
 * views, so a recycled holder shows the right state.
 */
package com.google.android.wearable.libraries.flags.toggler;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.flags.GenericFeatureFlags$TogglableFlag;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;

import java.util.Comparator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;

/**
 * Adapter for RecyclerView in the activity.
 */
final class AbstractFlagTogglerActivity$FlagsAdapter extends RecyclerView.Adapter {
  public final AbstractFlagTogglerActivity activity;
  public final TreeMultimap categoriesMap;
  public final Set expandedCategories;

  AbstractFlagTogglerActivity$FlagsAdapter(AbstractFlagTogglerActivity activity) {
    this.activity = activity;
    Ordering categoryComparator = Ordering.natural();
    Comparator flagComparator =
        Ordering.from(AbstractFlagTogglerActivity.FLAG_COMPARATOR).compound(Ordering.arbitrary());
    Preconditions.checkNotNull(categoryComparator);
    Preconditions.checkNotNull(flagComparator);
    categoriesMap = TreeMultimap.create(categoryComparator, flagComparator);
    for (GenericFeatureFlags$TogglableFlag flag :
        (List<GenericFeatureFlags$TogglableFlag>) activity.mFlagsEditor.getTogglableFlags()) {
      // A flag with an empty category is filed under the category_other string.
      String category = activity.getString(R.string.category_other);
      if (!flag.getCategory().isEmpty()) {
        category = flag.getCategory();
      }
      categoriesMap.put(category, flag);
    }
    // Starts empty, so every category opens collapsed.
    expandedCategories = new ArraySet();
  }

  @Override
  public final int getItemCount() {
    // Counts distinct categories, not flags.
    return ((NavigableSet) categoriesMap.keySet()).size();
  }

  @SuppressLint("SetTextI18n")
  final void updateFlagView(View view, GenericFeatureFlags$TogglableFlag flag) {
    // State is read from the editor on each call, so the row shows overrides that are not saved
    // yet.
    final boolean flagValue = activity.mFlagsEditor.getFlagState(flag);
    final boolean flagOverridden = activity.mFlagsEditor.isFlagOverridden(flag);
    TextView title = (TextView) view.findViewById(R.id.flag_toggler_item_title);
    TextView description = (TextView) view.findViewById(R.id.flag_toggler_item_description);
    TextView state = (TextView) view.findViewById(R.id.flag_toggler_item_state);
    title.setText(flag.getLabel());
    if (flag.getDescription().isEmpty()) {
      description.setVisibility(View.GONE);
    } else {
      description.setVisibility(View.VISIBLE);
      description.setText(flag.getDescription());
    }
    // Example: an overridden flag that is now true reads true (overridden) in bold; an unchanged
    // false flag reads false in normal weight.
    final String overridePostfix = !flagOverridden ? "" : " (overridden)";
    state.setText(flagValue + overridePostfix);
    if (!flagOverridden) {
      // Default flag coloring
      state.setTextColor(activity.mFlagsEditor.getFlagState(flag) ? activity.getColor(R.color.flag_enabled) :
          activity.getColor(R.color.flag_disabled));
      state.setTypeface(null, Typeface.NORMAL);
    } else {
      // Overridden items use the override colors and bold text.
      state.setTextColor(activity.mFlagsEditor.getFlagState(flag) ? activity.getColor(R.color.flag_enabled_override) :
          activity.getColor(R.color.flag_disabled_override));
      state.setTypeface(null, Typeface.BOLD);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    final AbstractFlagTogglerActivity$FlagCategoryViewHolder holder =
        (AbstractFlagTogglerActivity$FlagCategoryViewHolder) viewHolder;
    // Position i is the i-th category in the multimap's sorted key order, the same order onKeyUp
    // counts in.
    String category = (String) ((NavigableSet) categoriesMap.keySet()).toArray()[i];
    final NavigableSet flags = categoriesMap.get(category);
    holder.title.setText(category);
    // Recording the change in expandedCategories lets a later bind of this category restore it.
    holder.titleContainer.setOnClickListener(view -> {
      if (holder.flagContainer.getVisibility() == View.VISIBLE) {
        holder.flagContainer.setVisibility(View.GONE);
        holder.expand.setImageResource(R.drawable.ic_expand_more_white_22);
        expandedCategories.remove(category);
      } else {
        holder.flagContainer.setVisibility(View.VISIBLE);
        holder.expand.setImageResource(R.drawable.ic_expand_less_white_22);
        expandedCategories.add(category);
      }
    });
    // The holder may have been showing another category, so its old item views must go before new
    // ones are added.
    holder.flagContainer.removeAllViews();
    for (final GenericFeatureFlags$TogglableFlag flag :
        (NavigableSet<GenericFeatureFlags$TogglableFlag>) flags) {
      LinearLayout layout = holder.flagContainer;
      LayoutInflater layoutInflater = activity.getLayoutInflater();
      final View inflatedView = layoutInflater.inflate(R.layout.flag_list_item, layout, false);
      inflatedView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // A click on an overridden flag drops the override; otherwise it overrides with the
          // opposite of the current state. Example: a false flag with no override becomes
          // overridden true, and the next click clears it again.
          if (activity.mFlagsEditor.isFlagOverridden(flag)) {
            activity.mFlagsEditor.removeFlagOverride(flag);
            String tag = AbstractFlagTogglerActivity.TAG;
            StringBuilder sb = new StringBuilder(String.valueOf(flag).length() + 22);
            sb.append("Clearing override for ");
            sb.append(flag);
            Log.d(tag, sb.toString());
          } else {
            boolean flagState = !activity.mFlagsEditor.getFlagState(flag);
            activity.mFlagsEditor.setFlagOverride(flag, flagState);
            String tag = AbstractFlagTogglerActivity.TAG;
            StringBuilder sb = new StringBuilder(String.valueOf(flag).length() + 25);
            sb.append("Overriding flag ");
            sb.append(flag);
            sb.append(" to ");
            sb.append(flagState);
            Log.d(tag, sb.toString());
          }
          // Makes onStop save the overrides and restart the app's processes.
          activity.mRestartNeeded = true;
          updateFlagView(inflatedView, flag);
        }
      });
      updateFlagView(inflatedView, flag);
      holder.flagContainer.addView(inflatedView);
    }
    // Visibility and arrow follow expandedCategories rather than the recycled view's previous
    // state.
    holder.flagContainer.setVisibility(!expandedCategories.contains(category) ? View.GONE : View.VISIBLE);
    holder.expand
        .setImageResource(!expandedCategories.contains(category) ? R.drawable.ic_expand_more_white_22
            : R.drawable.ic_expand_less_white_22);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    LayoutInflater layoutInflater = activity.getLayoutInflater();
    // attachToRoot is false because the RecyclerView attaches the row itself.
    final View inflatedView = layoutInflater.inflate(R.layout.flag_category, viewGroup, false);
    return new AbstractFlagTogglerActivity$FlagCategoryViewHolder(inflatedView);
  }
}
