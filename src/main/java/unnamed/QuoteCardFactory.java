/*
 * Wraps each LiveData card context in a new QuoteCardPresenter.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class QuoteCardFactory implements PresenterFactory
{
    @Override
    public final BaseWidget createPresenter(final LiveData cardContext) {
        return new QuoteCardPresenter(cardContext);
    }
}
