/*
 * Inflates a stream row that holds one clear-all button and sends its clicks to the stream
 * manager's dismissAll. The constructor sizes the row to at least half the parent's current height
 * and tints it with the default dark accent color. As a StreamItemHost it binds no item: bindItem
 * throws, several callbacks do nothing, prepareUpdate makes the row visible again and setSelected
 * hides it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.collect.ImmutableList;

public final class ActionRow implements View.OnClickListener, StreamItemHost {
    private final View view;
    private final Button button;
    private final StreamManager callback;

    public ActionRow(ViewGroup parent, StreamManager callback) {
        Context context = parent.getContext();
        this.callback = callback;
        this.view = LayoutInflater.from(context).inflate(R.layout.stream_item_action_row, parent, false);
        // The parent's height is read at construction, so an unlaid parent gives 0 and no minimum
        // height.
        this.view.setMinimumHeight(parent.getHeight() / 2);
        this.view.setBackgroundColor(ComplicationUtils.getDefaultAccentColorDark(context));
        this.button = (Button) this.view.findViewById(R.id.clear_all);
        StreamButtons.applyRippleBackground(this.button);
        this.button.setOnClickListener(this);
    }

    @Override
    public void clearState() {
    }

    @Override
    public int computeSpan(int i, int i2, int i3) {
        // Returns the row's top edge as the span and ignores all three arguments.
        return this.view.getTop();
    }

    @Override
    public View getItemView() {
        return this.view;
    }

    @Override
    public Iterable getChildren() {
        return ImmutableList.of(this.view);
    }

    @Override
    public void prepareUpdate() {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelected(boolean z) {
        // The row hides but keeps its space whatever z is.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void showDetails() {
    }

    @Override
    public void bindItem(StreamItem streamItem) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void hideDetails() {
    }

    @Override
    public void onClick(View view) {
        // The constructor registers this listener only on the button, and this check still keeps
        // any other view from reaching dismissAll.
        if (view != this.button) {
            return;
        }
        this.callback.dismissAll();
    }
}
