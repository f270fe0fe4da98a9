package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holder for view type 1. The inflated layout must contain a view with id label.
 */
final class LabelViewHolder extends ns {
    public final TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
        this.label = (TextView) itemView.findViewById(R.id.label);
    }
}
