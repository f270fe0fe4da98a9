/*
 * Widget for the transportation card: createView inflates its layout and passes the lifecycle
 * LiveData, the widget's owner, a code of 4 and a CardBinder3 holding this widget and the new view
 * to CompanionUtil.registerCallback. The other three constructor arguments are stored in public
 * fields and are not read here.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.View;

import com.google.android.clockwork.home.jovi.ui.transportation.TransportationCardLayout;

public final class TransportationCardFactory extends BaseWidget {
    private final LiveData lifecycle;
    public final Shim interactor;
    public final HomeUpdateNotifController dataSource;
    public final SyncManager logger;

    @Override
    protected final View createView() {
        // With attachToRoot false the view is not added to parent; parent only supplies layout
        // parameters.
        TransportationCardLayout view = (TransportationCardLayout) getLayoutInflater().inflate(2131624219, parent, false);
        CompanionUtil.registerCallback(lifecycle, getOwner(), 4, new CardBinder3(this, view, 2));
        return view;
    }

    public TransportationCardFactory(Shim shim, HomeUpdateNotifController dataManager, SyncManager logger, LiveData lifecycle) {
        this.lifecycle = lifecycle;
        interactor = shim;
        dataSource = dataManager;
        this.logger = logger;
    }
}
