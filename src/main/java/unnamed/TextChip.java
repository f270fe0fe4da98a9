/*
 * Chip holder for text-only chips. It has no timer to bind, marks its title selected while shown
 * and unselected when cleared, and reports view type 1, the type getChipType gives a chip without
 * a chronometer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.common.base.Preconditions;

public final class TextChip extends OngoingChipViewHolder {

    @Override
    public final void setChipText(String str) {
        TextView titleView = this.title;
        CharSequence text = titleView != null ? titleView.getText() : null;

        // Equal text, including null against null, returns early, so super.setChipText runs only
        // when the text actually changes.
        if (TextUtils.equals(text, str)) {
            return;
        }
        super.setChipText(str);
    }

    public TextChip(
        Context context,
        ViewGroup container,
        ShapeDrawable background,
        Resources resources,
        int layoutId
    ) {
        super(context, container, layoutId, background, resources);
    }

    @Override
    public final void bindView() {
    }

    @Override
    public final void showAction() {
        TextView titleView = this.title;
        // A title view is required: a holder without one throws NullPointerException here and in
        // clearState.
        Preconditions.checkNotNull(titleView);
        titleView.setSelected(true);
    }

    @Override
    public final void clearState() {
        TextView titleView = this.title;
        Preconditions.checkNotNull(titleView);
        titleView.setSelected(false);
    }

    @Override
    public final int getViewType() {
        return 1;
    }
}
