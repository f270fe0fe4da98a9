/*
 * Builds a row holding a switch whose checked state comes from the Boolean in a LiveData, read
 * once when the view is made.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

public final class SwitchWidget extends BaseWidget {
    public final HomeHelper helper;
    private final LiveData context;

    public SwitchWidget(HomeHelper homeHelper, LiveData cardContext) {
        this.helper = homeHelper;
        this.context = cardContext;
    }

    @Override
    protected final View createView() {
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(2131624010, this.parent, false);
        Switch switchR = (Switch) inflate.findViewById(2131427710);
        // A null value, as before the LiveData is set, leaves the switch unchecked.
        Boolean bool = (Boolean) this.context.getValue();
        boolean z = false;
        if (bool != null) {
            z = bool.booleanValue();
        }
        switchR.setChecked(z);
        // Registered after setChecked, so setting the initial state does not fire the listener.
        switchR.setOnCheckedChangeListener(new CheckedChangeAction(this, 3));
        return inflate;
    }
}
