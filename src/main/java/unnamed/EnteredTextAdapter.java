/*
 * Supplies the horizontal list of entered text. The items are wrapped by two spacer positions, 0
 * and items.size() + 1, so the adapter reports items.size() + 2 positions and shifts every other
 * position down by one to index into items. Spacers are plain views as wide as the list's
 * centerOffset; text cells are centered black TextViews sized from the list's itemWidth.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class EnteredTextAdapter extends RecyclerView.Adapter {
    public final EnteredTextRecyclerView textView;
    public final List items = new ArrayList();

    public final int getTextCount() {
        return this.items.size();
    }

    public EnteredTextAdapter(EnteredTextRecyclerView textView) {
        this.textView = textView;
    }

    /**
     * Position 1 maps to index 0; position 0 is the leading spacer and must not be passed here.
     */
    public static final int positionToIndex(int position) {
        return position - 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View textView;
        if (viewType == 1) {
            textView = new View(parent.getContext());
        } else {
            TextView textView2 = new TextView(parent.getContext());
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextColor(Color.BLACK);
            textView2.setOnClickListener(new ClickHandler2(this, 19));
            textView = textView2;
        }
        return new RecyclerView.ViewHolder(textView) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first and last positions are spacers that let the outer items scroll to the center.
        if (getItemViewType(position) == 1) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(this.textView.centerOffset, -1));
            return;
        }
        TextView textView = (TextView)holder.itemView;
        textView.setText((CharSequence) this.items.get(positionToIndex(position)));
        // With an itemWidth of 48 px, the text is 36 px and each side margin is 4 px, a twelfth of
        // the width.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textView.itemWidth * 0.75f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(this.textView.itemWidth, -1);
        int margin = (int) (this.textView.itemWidth * 0.083333336f);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        textView.setLayoutParams(params);
        // The bottom padding of edgePadding applies only while scrolling is enabled, matching the
        // extra height used for textTargetY.
        textView.setPadding(0, 0, 0, this.textView.scrollEnabled ? this.textView.edgePadding : 0);
    }

    @Override
    public final int getItemCount() {
        return this.items.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position != 0 && position != this.items.size() + 1) {
            return 2;
        }
        return 1;
    }
}
