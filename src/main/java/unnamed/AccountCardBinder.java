/*
 * Fills in an inflated account card each time card data arrives: it formats a string resource with
 * the card's extension value into the text view, then shows or hides the suggestions container by
 * search box mode. The observer it holds is the same instance the view provider adds to the
 * lifecycle, so flags set here reach that observer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.account.AccountCardController$AccountCardLifecycleObserver;

public final class AccountCardBinder implements CardConsumer {
    public final AccountCardViewProvider viewProvider;
    public final TextView text;
    public final View container;
    public final AccountCardController$AccountCardLifecycleObserver observer;

    public AccountCardBinder(AccountCardViewProvider viewProvider, TextView text, View container, AccountCardController$AccountCardLifecycleObserver observer) {
        this.viewProvider = viewProvider;
        this.text = text;
        this.container = container;
        this.observer = observer;
    }

    @Override
    public final void accept(Card2 card) {
        String extension = (String) card.extensions.get(AccountCardFlags.FLAG);

        this.text.setText(
                this.viewProvider.resources.getString(
                        2132017192,
                        extension
                )
        );

        // Mode 1 is what resolveMode returns while data is connected; only then is the container
        // shown and the observer set to cancel on pause.
        if (this.viewProvider.searchBox.resolveMode() == 1) {
            this.container.setVisibility(View.VISIBLE);
            AccountCardController$AccountCardLifecycleObserver observer = this.observer;
            observer.cancelOnPause = true;
            return;
        }

        this.container.setVisibility(View.GONE);
    }
}
