package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one contact-method row: its icon and two text lines (the meaning of the
 * TilesBackendDataController hub's (View, byte[]) constructor, split from it).
 */
public final class ContactMethodRow {
    public final View context;
    public final ImageView requester;
    public final TextView store;
    public final TextView provider;

    public ContactMethodRow(View view, byte[] marker) {
        this.context = view;
        this.requester = view.findViewById(2131427659);
        this.store = view.findViewById(2131427660);
        this.provider = view.findViewById(2131427661);
    }
}
