/*
 * Sets up the header row of the options list. It finds three circular buttons and an action view
 * in the inflated layout, and gives the title view to the base holder. Each button is tinted with
 * the companion primary color and gets a remote-input option listener with its own index. The
 * bottom button also gets a long-press listener.
 */
package unnamed;

import android.support.wearable.view.CircularButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionViewHolder extends BaseViewHolder {
    public final CircularButton primaryButton;
    public final View actionView;

    public ActionViewHolder(LinearLayout layout) {
        super(layout, (TextView) layout.findViewById(2131428186));

        CircularButton topButton = (CircularButton) layout.findViewById(2131428296);
        this.primaryButton = (CircularButton) layout.findViewById(2131427763);
        this.actionView = layout.findViewById(2131427954);
        CircularButton bottomButton =
            (CircularButton) layout.findViewById(2131427941);

        topButton.setColor(CompanionUtil.getPrimaryColor(layout.getContext()));
        primaryButton.setColor(CompanionUtil.getPrimaryColor(layout.getContext()));
        bottomButton.setColor(CompanionUtil.getPrimaryColor(layout.getContext()));

        // The indexes are top 1, primary 0 and bottom 2. The listener receives this holder along
        // with the index, so each button reports a different option from the same row.
        topButton.setOnClickListener(new RemoteInputOptionClickListener(this, 1));
        primaryButton.setOnClickListener(new RemoteInputOptionClickListener(this, 0));
        bottomButton.setOnClickListener(new RemoteInputOptionClickListener(this, 2));
        bottomButton.setOnLongClickListener(new InputMethodPickerLongClick(this));
    }

}
