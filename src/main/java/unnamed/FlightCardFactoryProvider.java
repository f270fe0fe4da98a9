/*
 * Creates a new FlightCardFactory on each createPresenter call, pulling every dependency fresh
 * from its provider and passing the given LiveData through. The first three providers are
 * null-checked at construction, and their values are null-checked on every call. The last three
 * providers and their values are passed on unchecked.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import java.util.Objects;

public final class FlightCardFactoryProvider implements PresenterFactory {
    private final Provider3 providerA;
    private final Provider3 providerB;
    private final Provider3 providerC;
    private final Provider3 providerD;
    private final Provider3 providerE;
    private final Provider3 providerF;

    public FlightCardFactoryProvider(Provider3 repositoryProvider, Provider3 formatterProvider,
            Provider3 controllerProvider, Provider3 binderProvider, Provider3 selectorProvider,
            Provider3 cardDataProvider) {
        // getClass() on a null provider throws a NullPointerException at once, so missing
        // providers fail at construction and not on first use.
        repositoryProvider.getClass();
        providerA = repositoryProvider;
        formatterProvider.getClass();
        providerB = formatterProvider;
        controllerProvider.getClass();
        providerC = controllerProvider;
        // These three providers are stored without a null check.
        providerD = binderProvider;
        providerE = selectorProvider;
        providerF = cardDataProvider;
    }

    @Override
    public final BaseWidget createPresenter(LiveData cardContext) {
        Provider3 repositoryProvider = providerA;
        Object repositoryValue = repositoryProvider.get();
        // requireNonNull throws if the provider returns null; the same applies to the next two
        // values.
        Shim repository = (Shim) Objects.requireNonNull(repositoryValue);
        Provider3 formatterProvider = providerB;
        Object formatterValue = formatterProvider.get();
        HomeUpdateNotifController formatter = (HomeUpdateNotifController) Objects.requireNonNull(formatterValue);
        Provider3 controllerProvider = providerC;
        Object controllerValue = controllerProvider.get();
        SyncManager controller = (SyncManager) Objects.requireNonNull(controllerValue);
        Provider3 binderProvider = providerD;
        Object binderValue = binderProvider.get();
        // This value and the next two are cast without a null check, so a null can reach the
        // factory.
        ChipListBinder binder = (ChipListBinder) binderValue;
        Provider3 selectorProvider = providerE;
        Object selectorValue = selectorProvider.get();
        CardSelector selector = (CardSelector) selectorValue;
        Provider3 cardDataProvider = providerF;
        Object cardDataValue = cardDataProvider.get();
        HomeHelper cardData = (HomeHelper) cardDataValue;
        // The given LiveData becomes the source the factory's card binds to.
        FlightCardFactory flightCardFactory = new FlightCardFactory(repository, formatter, controller, binder, selector, cardData, cardContext);
        return flightCardFactory;
    }
}
