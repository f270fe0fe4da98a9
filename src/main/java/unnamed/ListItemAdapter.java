/*
 * Shows a fixed list of row models in a RecyclerView. Each model's view type picks the layout to
 * inflate and the holder to build, and binding copies the model's icon, text, checked state or id
 * into that holder. Chip and button holders get the shared controller when they are created, so
 * their click listeners report to it. Binding branches on the holder's class and casts the item at
 * that position to the matching model class, so each model must return the view type of its own
 * holder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.collect.ImmutableList;
import java.util.List;

final class ListItemAdapter extends RecyclerView.Adapter {
    /**
     * Copied with ImmutableList.copyOf, so later changes to the caller's list never reach the
     * adapter, and a null element makes the constructor throw.
     */
    public final ImmutableList items;
    private final MultiTargetHolder controller;

    public ListItemAdapter(List list, MultiTargetHolder ambientController) {
        this.items = ImmutableList.copyOf(list);
        this.controller = ambientController;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The value must be one of 0 to 7, the types onCreateViewHolder handles.
        return ((ListItem) this.items.get(i)).getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Types 3 to 6 inflate the same chip layout and differ only in the holder built over it,
        // which sets its own style (none for type 3) and click kind.
        switch (i) {
            case 0:
                inflate = from.inflate(2131624247, viewGroup, false);
                return new IconViewHolder(inflate);
            case 1:
                inflate = from.inflate(2131624249, viewGroup, false);
                return new LabelViewHolder(inflate);
            case 2:
                inflate = from.inflate(2131624248, viewGroup, false);
                return new TextViewHolder(inflate);
            case 3:
                inflate = from.inflate(2131624245, viewGroup, false);
                return new ChipViewHolder(inflate, this.controller);
            case 4:
                inflate = from.inflate(2131624245, viewGroup, false);
                return new CheckableChipViewHolder(inflate, this.controller);
            case 5:
                inflate = from.inflate(2131624245, viewGroup, false);
                return new ChipResourceViewHolder(inflate, this.controller);
            case 6:
                inflate = from.inflate(2131624245, viewGroup, false);
                return new ChipTextViewHolder(inflate, this.controller);
            case 7:
                inflate = from.inflate(2131624244, viewGroup, false);
                return new CircularButtonsViewHolder(inflate, this.controller);
            default:
                // Any other type, such as 8 or -1, ends here.
                throw new UnsupportedOperationException(TimerEvent.appendInt(i, "#onCreateViewHolder: unsupported viewType: "));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        // Branches on the holder's class rather than the position's view type; each cast below
        // throws if the item at i is not the matching model.
        if (recyclerHolder instanceof IconViewHolder) {
            IconItem iconItem = (IconItem) this.items.get(i);
            IconViewHolder iconViewHolder = (IconViewHolder) recyclerHolder;
            Context context = iconViewHolder.icon.getContext();
            int iconResId = iconItem.iconResId;
            // Resource id 0 means no icon, so the view is hidden with GONE and takes no space.
            // VISIBLE is set again because a recycled holder may have been hidden earlier.
            if (iconResId != 0) {
                iconViewHolder.icon.setVisibility(View.VISIBLE);
                iconViewHolder.icon.setImageDrawable(context.getDrawable(iconResId));
                return;
            }
            iconViewHolder.icon.setVisibility(View.GONE);
        } else if (recyclerHolder instanceof LabelViewHolder) {
            TextItem textItem = (TextItem) this.items.get(i);
            LabelViewHolder labelViewHolder = (LabelViewHolder) recyclerHolder;
            CharSequence text = textItem.text;
            // Null or empty text hides the label instead of leaving an empty line.
            if (TextUtils.isEmpty(text)) {
                labelViewHolder.label.setVisibility(View.GONE);
                return;
            }
            labelViewHolder.label.setVisibility(View.VISIBLE);
            labelViewHolder.label.setText(text);
        } else if (recyclerHolder instanceof TextViewHolder) {
            TextItem textItem2 = (TextItem) this.items.get(i);
            TextViewHolder textViewHolder = (TextViewHolder) recyclerHolder;
            CharSequence text = textItem2.text;
            if (TextUtils.isEmpty(text)) {
                textViewHolder.textView.setVisibility(View.GONE);
            } else {
                textViewHolder.textView.setVisibility(View.VISIBLE);
                textViewHolder.textView.setText(text);
            }
            // Pre-draw layout setup runs only for visible text.
            if (!TextUtils.isEmpty(text)) {
                WearUtils.setupPreDrawLayout(textViewHolder.textView);
            }
        } else if (recyclerHolder instanceof ChipViewHolder) {
            ChipItem chipItem = (ChipItem) this.items.get(i);
            ChipViewHolder chipViewHolder = (ChipViewHolder) recyclerHolder;
            // Stores the model's id so the holder's click listener can send it to the controller.
            chipViewHolder.itemId = chipItem.itemId;
            chipViewHolder.chip.setIcon(chipItem.iconResId);
            chipViewHolder.chip.q(chipItem.label);
        } else if (recyclerHolder instanceof CheckableChipViewHolder) {
            CheckableChipItem checkableChipItem = (CheckableChipItem) this.items.get(i);
            CheckableChipViewHolder checkableChipViewHolder = (CheckableChipViewHolder) recyclerHolder;
            // The holder keeps the model itself: its viewType field becomes the id sent on a tap,
            // and ChipCheckListener writes check changes back to it.
            checkableChipViewHolder.item = checkableChipItem;
            checkableChipViewHolder.chip.setIcon(checkableChipItem.iconResId);
            checkableChipViewHolder.chip.q(checkableChipItem.label);
            checkableChipViewHolder.chip.setCheckableKind(checkableChipItem.chipData);
            // Applies the model's checked state to the possibly recycled chip.
            checkableChipViewHolder.chip.setChecked(checkableChipItem.checked);
            checkableChipViewHolder.chip.q = false;
        } else if (recyclerHolder instanceof ChipResourceViewHolder) {
            TextItem textItem3 = (TextItem) this.items.get(i);
            ChipResourceViewHolder chipResourceViewHolder = (ChipResourceViewHolder) recyclerHolder;
            // Fixed ids, -4 here and -3 below, tell the controller which of these two chip kinds
            // was tapped, since a TextItem carries no id of its own.
            chipResourceViewHolder.itemId = -4;
            chipResourceViewHolder.chip.q(textItem3.text);
            chipResourceViewHolder.chip.setPrimaryTextMaxLines(2);
        } else if (recyclerHolder instanceof ChipTextViewHolder) {
            TextItem textItem4 = (TextItem) this.items.get(i);
            ChipTextViewHolder chipTextViewHolder = (ChipTextViewHolder) recyclerHolder;
            chipTextViewHolder.itemId = -3;
            chipTextViewHolder.chip.q(textItem4.text);
            chipTextViewHolder.chip.setPrimaryTextMaxLines(2);
        } else if (recyclerHolder instanceof CircularButtonsViewHolder) {
            ButtonsItem buttonsItem = (ButtonsItem) this.items.get(i);
            CircularButtonsViewHolder circularButtonsViewHolder = (CircularButtonsViewHolder) recyclerHolder;
            int positiveIcon = buttonsItem.positiveIcon;
            int negativeIcon = buttonsItem.negativeIcon;
            ((LinearLayout.LayoutParams) circularButtonsViewHolder.secondaryButton.getLayoutParams()).setMarginEnd(positiveIcon != 0 ? negativeIcon != 0 ? circularButtonsViewHolder.itemView.getResources().getDimensionPixelSize(2131166898) : 0 : 0);
            // An icon id of 0 hides that button. Each bind attaches a new ClickHandler2 to a shown
            // button, with 6 for the primary and 7 for the secondary.
            if (positiveIcon != 0) {
                circularButtonsViewHolder.primaryButton.setVisibility(View.VISIBLE);
                circularButtonsViewHolder.primaryButton.setIcon(positiveIcon);
                circularButtonsViewHolder.primaryButton.setOnClickListener(new ClickHandler2(circularButtonsViewHolder, 6));
            } else {
                circularButtonsViewHolder.primaryButton.setVisibility(View.GONE);
            }
            if (negativeIcon != 0) {
                circularButtonsViewHolder.secondaryButton.setVisibility(View.VISIBLE);
                circularButtonsViewHolder.secondaryButton.setIcon(negativeIcon);
                circularButtonsViewHolder.secondaryButton.setOnClickListener(new ClickHandler2(circularButtonsViewHolder, 7));
                return;
            }
            circularButtonsViewHolder.secondaryButton.setVisibility(View.GONE);
        }
    }
}
