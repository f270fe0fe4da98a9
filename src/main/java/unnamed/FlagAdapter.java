/*
 * Groups the host activity's flags by category and shows one expandable row per category in a
 * RecyclerView. The constructor fills a sorted multimap once from the flag store, and the item
 * count and each row's position come from its sorted key set. Each bind rebuilds the row's flag
 * views from scratch and shows or hides them depending on whether the category is in
 * expandedCategories. bindFlag renders one flag's label, description and enabled/overridden status
 * from the store's values at the time of the call.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;

import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;
import java.util.Comparator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;

public final class FlagAdapter extends RecyclerView.Adapter {
    /**
     * Names of categories whose flag list is shown. It starts empty, so every category begins
     * collapsed until its name is added.
     */
    public final Set expandedCategories;
    public final FlagTogglerActivity host;
    /**
     * Maps a category name to its flags. Keys are in natural String order and values are ordered
     * by FlagTogglerActivity.SORT_ORDER. Because the values form a sorted set, two flags that
     * comparator ranks equal cannot both be kept in one category.
     */
    final TreeMultimap flagsByCategory;

    public FlagAdapter(FlagTogglerActivity flagTogglerActivity) {
        host = flagTogglerActivity;
        Ordering keyOrder = Ordering.natural();
        Comparator comparator = FlagTogglerActivity.SORT_ORDER;
        Preconditions.checkNotNull(comparator);
        flagsByCategory = TreeMultimap.create(keyOrder, comparator);
        List<TogglableFlag> flags = flagTogglerActivity.flagStore.getFlags();
        for (TogglableFlag flag : flags) {
            // The fallback name is fetched for every flag but used only when the flag's category
            // is the empty string. The category must not be null, since isEmpty is called on it.
            String category = flagTogglerActivity.getString(2132017360);
            if (flag.category.isEmpty()) {
                flagsByCategory.put(category, flag);
            } else {
                flagsByCategory.put(flag.category, flag);
            }
        }
        expandedCategories = new ArraySet();
    }

    @Override
    public final int getItemCount() {
        // Counts distinct categories, not flags; e.g. five flags spread over two categories gives
        // a count of 2.
        return flagsByCategory.keySet().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(host.getLayoutInflater().inflate(2131624044, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // Turns the adapter position into the position-th category in sorted key order, copying
        // the key set to an array on every bind.
        String categoryName = (String) flagsByCategory.keySet().toArray()[position];
        NavigableSet flagsInCategory = flagsByCategory.get(categoryName);
        categoryViewHolder.titleView.setText(categoryName);
        // The header listener is rebuilt on each bind, so it captures this holder together with
        // the category name it now shows.
        categoryViewHolder.headerView.setOnClickListener(new ClickHandler(this, categoryViewHolder, categoryName, 5));
        // Holders are recycled, so flag views left over from a previously bound category must be
        // cleared before this category's flags are added.
        categoryViewHolder.flagsContainer.removeAllViews();
        for (Object item : flagsInCategory) {
            TogglableFlag flag = (TogglableFlag) item;
            LinearLayout flagsContainer = categoryViewHolder.flagsContainer;
            View flagView = host.getLayoutInflater().inflate(2131624046, flagsContainer, false);
            // Each flag view gets its own listener, built with both the flag and that view.
            flagView.setOnClickListener(new ClickHandler(this, flag, flagView, 6));
            bindFlag(flagView, flag);
            categoryViewHolder.flagsContainer.addView(flagView);
        }
        // A collapsed category keeps its flag views but hides them with GONE. The header icon
        // switches between two drawables to match the state.
        categoryViewHolder.flagsContainer.setVisibility(true != expandedCategories.contains(categoryName) ? View.GONE : View.VISIBLE);
        categoryViewHolder.iconView.setImageResource(true != expandedCategories.contains(categoryName) ? 2131231294 : 2131231293);
    }
    
    /**
     * Reads enabled and overridden from the host's flag store at call time, so calling it again on
     * an existing flag view refreshes that view in place.
     */
    public final void bindFlag(View v, final TogglableFlag flag) {
        boolean enabled = host.flagStore.isEnabled(flag);
        boolean overridden = host.flagStore.isOverridden(flag);
        TextView labelView = v.findViewById(2131427815);
        TextView descriptionView = v.findViewById(2131427813);
        TextView statusView = v.findViewById(2131427814);
        labelView.setText(flag.label);
        // An empty description hides its view rather than leaving a blank line. The VISIBLE branch
        // is still needed because a flag view may be bound more than once.
        if (flag.description.isEmpty()) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(flag.description);
        }
        // The status text is the enabled boolean as text, e.g. "true", or "false (overridden)" for
        // an overridden disabled flag.
        statusView.setText(enabled + (true != overridden ? "" : " (overridden)"));
        // A flag that is not overridden gets a normal typeface and one of two colors chosen by
        // enabled state. An overridden flag falls through to a different color pair and bold text.
        if (!overridden) {
            statusView.setTextColor(host.flagStore.isEnabled(flag) ? host.getColor(2131099918) : host.getColor(2131099916));
            statusView.setTypeface(null, Typeface.NORMAL);
            return;
        }
        statusView.setTextColor(host.flagStore.isEnabled(flag) ? host.getColor(2131099919) : host.getColor(2131099917));
        statusView.setTypeface(null, Typeface.BOLD);
    }
}
