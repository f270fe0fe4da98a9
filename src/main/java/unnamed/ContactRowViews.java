package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one contact row in the contacts list: the row itself, its avatar, the name and the
 * second icon. The TilesBackendDataController hub's View constructor and setIcon, split out.
 */
public final class ContactRowViews {
    public final Object context;
    public final Object requester;
    public final Object provider;
    public final Object store;

    public ContactRowViews(View view) {
        this.context = view;
        this.requester = view.findViewById(2131427663);
        this.provider = (TextView) view.findViewById(2131427656);
        this.store = (ImageView) view.findViewById(2131428309);
        ((ImageView) requester).setBackground(null);
    }

    public final void setIcon(Drawable icon) {
        ((ImageView) requester).setImageDrawable(icon);
    }
}
