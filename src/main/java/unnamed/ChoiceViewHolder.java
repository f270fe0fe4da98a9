/*
 * Holds one choice row's views: a text view handed to BaseViewHolder and an icon image, both found
 * by id in the row layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChoiceViewHolder extends BaseViewHolder {
    public final ImageView icon;

    public ChoiceViewHolder(LinearLayout linearLayout) {
        super(linearLayout, (TextView) linearLayout.findViewById(2131428188));
        this.icon = (ImageView) linearLayout.findViewById(2131427603);
    }
}
