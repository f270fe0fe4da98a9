/*
 * Creates one of four card presenters from two injected Providers, choosing by the variant fixed
 * at construction. Each presenter receives objects fetched from the providers at creation time,
 * plus the LiveData card context. The constructors differ only in parameter order and in which
 * providers are null-checked. The trailing array argument serves only to select an overload.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import javax.inject.Provider;
import java.util.Objects;

public final class CardFactory2 implements PresenterFactory {

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final int variant;

    public CardFactory2(final Provider firstProvider, final Provider secondProvider, final int variant) {
        this.variant = variant;
        // getClass() on a null provider throws NullPointerException, so construction fails fast
        // instead of failing later in createPresenter.
        firstProvider.getClass();
        this.firstProvider = firstProvider;
        secondProvider.getClass();
        this.secondProvider = secondProvider;
    }
    /**
     * Here the second provider comes first in the argument list. Each provider is still stored in
     * the field for its role, so createPresenter reads the same fields.
     */
    public CardFactory2(final Provider secondProvider, final Provider firstProvider, final int variant, final char[] array) {
        this.variant = variant;
        secondProvider.getClass();
        this.secondProvider = secondProvider;
        firstProvider.getClass();
        this.firstProvider = firstProvider;
    }
    public CardFactory2(final Provider firstProvider, final Provider secondProvider, final int variant, final byte[] array) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public CardFactory2(final Provider firstProvider, final Provider secondProvider, final int variant, final short[] array) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        secondProvider.getClass();
        this.secondProvider = secondProvider;
    }

    @Override
    public final BaseWidget createPresenter(final LiveData cardContext) {
        // Variants 0, 1 and 2 select their own presenter, and any other value falls through to
        // ScheduleCardFactory. The providers are queried on every call, and case 2 takes the
        // second provider as its first argument.
        switch (this.variant) {
            case 0:
                return new CalendarChipCard(Objects.requireNonNull((JoviIntentLauncher) this.firstProvider.get()), Objects.requireNonNull((SyncManager) this.secondProvider.get()), cardContext);
            case 1:
                return new CommuteCardPresenter((CardSelector) this.firstProvider.get(), (ChipListBinder) this.secondProvider.get(), cardContext);
            case 2:
                return new CalendarCard(Objects.requireNonNull((JoviIntentLauncher) this.secondProvider.get()), Objects.requireNonNull((ToggleState) this.firstProvider.get()), cardContext);
            default:
                return new ScheduleCardFactory((ChipListBinder) this.firstProvider.get(), Objects.requireNonNull((SyncManager) this.secondProvider.get()), cardContext);
        }
    }
}
