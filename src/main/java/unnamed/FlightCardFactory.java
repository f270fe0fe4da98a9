/*
 * Inflates a flight card, gives its chip container to the binder, and registers a kind-0
 * CardBinder3 on the LiveData so that each emitted value is bound into that card. The constructor
 * only stores the dependencies; binding later reaches binder, itemFactory and cardData through the
 * CardBinder3.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.ui.transportation.FlightCardLayout;

public final class FlightCardFactory extends BaseWidget {
    /**
     * The LiveData whose values are bound into the card once createView has registered the
     * callback.
     */
    private final LiveData viewHolderFactory;
    public final Shim flightRepository;
    public final HomeUpdateNotifController dateFormatter;
    public final SyncManager cardController;
    public final ChipListBinder binder;
    public final CardSelector itemFactory;
    public final HomeHelper cardData;

    @Override
    protected final View createView() {
        LayoutInflater inflater = this.getLayoutInflater();
        FlightCardLayout card = (FlightCardLayout) inflater.inflate(2131624049, this.parent, false);
        ViewGroup container = (ViewGroup) card.findViewById(2131428345);
        LayoutInflater containerInflater = this.getLayoutInflater();
        getOwner();
        // The container goes to the binder before the callback is registered; the chips that
        // CardBinder3 sets later go through this same binder.
        binder.setContainer(container, containerInflater);
        CardBinder3 cardBinder = new CardBinder3(this, card, 0);
        // The registered binder keeps this factory and the inflated card, so every update targets
        // this one view.
        CompanionUtil.registerCallback(this.viewHolderFactory, getOwner(), 2, cardBinder);
        return card;
    }

    public FlightCardFactory(Shim repository, HomeUpdateNotifController formatter, SyncManager controller, ChipListBinder chipBinder, CardSelector factory, HomeHelper cardContext, LiveData holderFactory) {
        super();

        this.viewHolderFactory = holderFactory;
        flightRepository = repository;
        dateFormatter = formatter;
        cardController = controller;
        binder = chipBinder;
        itemFactory = factory;
        cardData = cardContext;
    }
}
