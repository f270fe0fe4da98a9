/*
 * Creates a new TransportationCardFactory on each createPresenter call, filling it from three
 * injected providers and the given LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import java.util.Objects;

public final class TransportationCardFactoryProvider implements PresenterFactory {
    private final Provider3 cardProvider;
    private final Provider3 dataProvider;
    private final Provider3 scheduleProvider;

    public TransportationCardFactoryProvider(Provider3 provider, Provider3 provider2, Provider3 provider3) {
        // Checking each provider here makes a missing one fail when this factory is built rather
        // than when the first card is created.
        Objects.requireNonNull(provider);
        cardProvider = provider;
        Objects.requireNonNull(provider2);
        dataProvider = provider2;
        Objects.requireNonNull(provider3);
        scheduleProvider = provider3;
    }

    @Override
    public final BaseWidget createPresenter(LiveData cardContext) {
        // Each provider's result is checked for null before use; cardContext is passed on
        // unchecked.
        return new TransportationCardFactory(
                Objects.requireNonNull((Shim) cardProvider.get()),
                Objects.requireNonNull((HomeUpdateNotifController) dataProvider.get()),
                Objects.requireNonNull((SyncManager) scheduleProvider.get()),
                cardContext);
    }
}
