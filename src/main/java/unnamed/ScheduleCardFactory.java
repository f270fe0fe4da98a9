/*
 * Inflates a schedule card, gives its chip container to the binder, and registers a CardBinder2
 * built with this factory and 2 on the LiveData with the owner.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ScheduleCardFactory extends BaseWidget {
    public final ChipListBinder binder;
    public final SyncManager cardData;
    private final LiveData contextProvider;

    public ScheduleCardFactory(ChipListBinder binder, SyncManager cardData, LiveData contextProvider) {
        super();
        this.binder = binder;
        this.cardData = cardData;
        this.contextProvider = contextProvider;
    }

    @Override
    protected final View createView() {
        View layoutView = getLayoutInflater().inflate(2131624202, parent, false);
        ViewGroup container = (ViewGroup) layoutView.findViewById(2131428345);
        LayoutInflater inflater = getLayoutInflater();
        getOwner();
        binder.setContainer(container, inflater);
        // This local binder shadows the field of the same name; the field was already used on the
        // line above.
        CardBinder2 binder = new CardBinder2(this, 2);
        CompanionUtil.registerCallback(contextProvider, getOwner(), 12, binder);
        return layoutView;
    }
}
