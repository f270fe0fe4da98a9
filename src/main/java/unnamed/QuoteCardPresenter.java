/*
 * A card widget that inflates a quote layout without attaching it to its parent. It registers a
 * CardBinder2 on the LiveData scope, so the layout is filled each time the scope delivers data to
 * the owner.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.View;

import com.google.android.clockwork.home.jovi.ui.quote.QuoteCardLayout;

public final class QuoteCardPresenter extends BaseWidget
{
    private final LiveData scope;

    @Override
    protected final View createView() {
        final View inflate = this.getLayoutInflater().inflate(2131624157, this.parent, false);
        CompanionUtil.registerCallback(this.scope, this.getOwner(), 10, new CardBinder2((QuoteCardLayout)inflate, 1));
        return inflate;
    }

    public QuoteCardPresenter(final LiveData scope) {
        this.scope = scope;
    }
}
