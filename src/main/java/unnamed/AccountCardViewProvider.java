/*
 * Builds the account card view and wires it to its data and lifecycle. createView inflates the
 * layout, attaches a click action to the suggestions container, and registers an AccountCardBinder
 * on the card-context LiveData so each update rebinds the text and container. One lifecycle
 * observer is shared between that binder and the owner's lifecycle registry.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.account.AccountCardController$AccountCardLifecycleObserver;
import com.google.common.base.Preconditions;

public final class AccountCardViewProvider extends BaseWidget {
    public final Resources resources;
    private final AccountState accountState;
    public final JoviIntentLauncher launcher;
    public final SearchBoxController searchBox;
    private final LiveData cardContext;

    public AccountCardViewProvider(Resources resources, AccountState accountState, JoviIntentLauncher launcher, SearchBoxController searchBox, LiveData cardContext) {
        this.resources = resources;
        this.accountState = accountState;
        this.launcher = launcher;
        this.searchBox = searchBox;
        this.cardContext = cardContext;
    }

    @Override
    protected final View createView() {
        View view = this.getLayoutInflater().inflate(2131623965, this.parent, false);

        TextView text = (TextView) view.findViewById(R.id.text);
        // Fails fast if the layout lacks either view, instead of binding to null later.
        Preconditions.checkNotNull(text);

        View container = view.findViewById(R.id.account_suggestions_container);
        Preconditions.checkNotNull(container);

        container.setOnClickListener(new ActionClickListener(this, 4));

        AccountCardController$AccountCardLifecycleObserver observer = new AccountCardController$AccountCardLifecycleObserver(accountState);
        // Registers the binder for card-context updates; the owner must also be a ViewContext,
        // whose lifecycle registry then receives the same observer.
        CompanionUtil.registerCallback(this.cardContext, this.getOwner(), 1, new AccountCardBinder(this, text, container, observer));
        ((ViewContext)this.getOwner()).lifecycleRegistry.addObserver(observer);
        return view;
    }
}
