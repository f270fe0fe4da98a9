/*
 * Feeds the remote input options list. Position 0 is always a header row showing the title, with
 * the primary button and action view shown or hidden. Each later position shows one canned item
 * with the shared icon and a click listener carrying that item's text. setItems refreshes every
 * row, while setTitle refreshes only the header. The activity in inputActivity is copied into
 * every holder on bind.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;
import android.support.v7.widget.RecyclerView;

public final class OptionsAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    public RemoteInputActivity inputActivity;
    private CharSequence[] items;
    private CharSequence title;
    private boolean primaryVisible;
    private boolean secondaryVisible;
    public int iconRes;
    public int contentDescRes;

    @Override
    public final int getItemViewType(int n) {
        // Only position 0 is the header type; every other position is a choice row.
        if (n == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        switch (n) {
            case 0: {
                return new ActionViewHolder((LinearLayout)this.inflater.inflate(2131624161, viewGroup, false));
            }
            case 1: {
                LinearLayout linearLayout = (LinearLayout)this.inflater.inflate(2131624159, viewGroup, false);
                TypedValue typedValue = new TypedValue();
                // The theme's colorControlHighlight becomes the ripple color over a primary-color
                // background. A null mask means the ripple is bounded by that background.
                linearLayout.getContext().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
                linearLayout.setBackground(new RippleDrawable(ColorStateList.valueOf(typedValue.data), new ColorDrawable(CompanionUtil.getPrimaryColor(linearLayout.getContext())), null));
                return new ChoiceViewHolder(linearLayout);
            }
            default: {
                // Any other view type yields null. getItemViewType only returns 0 or 1.
                return null;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int n) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)recyclerHolder;
        // Set on every bind, so changing inputActivity affects only rows bound afterwards.
        baseViewHolder.remoteInput = this.inputActivity;
        switch (baseViewHolder.getItemViewType()) {
            case 0: {
                baseViewHolder.titleView.setText(this.title);
                baseViewHolder.applyBottomPadding(false);
                ActionViewHolder actionViewHolder = (ActionViewHolder)baseViewHolder;
                actionViewHolder.primaryButton.setVisibility(this.primaryVisible ? View.VISIBLE : View.GONE);
                actionViewHolder.actionView.setVisibility(this.secondaryVisible ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                CharSequence[] arrcharSequence = this.items;
                if (arrcharSequence != null) {
                    // Shifts past the header row. For example, position 3 shows items[2].
                    int index = n - 1;
                    CharSequence charSequence = arrcharSequence[index];
                    baseViewHolder.titleView.setText(charSequence);
                    // Only the last item gets the extra bottom padding. With 4 items, index 3 gets
                    // it and indexes 0 to 2 get their original padding.
                    baseViewHolder.applyBottomPadding(index == this.items.length - 1);
                    ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder)baseViewHolder;
                    choiceViewHolder.icon.setImageResource(this.iconRes);
                    int descRes = this.contentDescRes;
                    // A resource id of zero or less clears the description, so a recycled row does
                    // not keep an old one.
                    if (descRes > 0) {
                        ImageView icon = choiceViewHolder.icon;
                        icon.setContentDescription(icon.getContext().getString(descRes));
                    } else {
                        choiceViewHolder.icon.setContentDescription(null);
                    }
                    baseViewHolder.itemView.setOnClickListener(new CannedReplyClickListener(this, charSequence));
                    return;
                }
                // With no items the count is 1, so only position 0 is bound and this branch is not
                // reached.
                break;
            }
            default:
                break;
        }
    }

    public OptionsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final void setItems(CharSequence[] arrcharSequence) {
        this.items = arrcharSequence;
        this.notifyDataSetChanged();
    }

    public final void setTitle(CharSequence charSequence, boolean bl, boolean bl2) {
        this.title = charSequence;
        this.primaryVisible = bl;
        this.secondaryVisible = bl2;
        // Only the header depends on the title and visibility flags, so only position 0 is
        // refreshed.
        this.notifyItemChanged(0);
    }

    @Override
    public final int getItemCount() {
        CharSequence[] arrcharSequence = this.items;
        if (arrcharSequence != null) {
            // One row per item plus the header. For example, 3 items give 4 rows, and null gives
            // just the header.
            return arrcharSequence.length + 1;
        }
        return 1;
    }

}
