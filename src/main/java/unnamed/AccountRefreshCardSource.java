package unnamed;

import com.google.common.base.Optional;

import android.accounts.Account;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class AccountRefreshCardSource implements CardSource {
    private final AccountState cardState;

    private final AccountOracle accountQuery;

    public AccountRefreshCardSource(AccountState cardState, AccountOracle accountQuery) {
        this.cardState = cardState;
        this.accountQuery = accountQuery;
    }

    @Override
    public final ImmutableList loadCards() {
        AccountState state = this.cardState;
        if ((Boolean) state.accountSupplier.get()) {
            // A start time of 0 means the timer has not begun, so the card is offered. Otherwise
            // it is offered only within DAY_MILLIS of that start.
            if (state.accountShownStartTime == 0 || state.config.now() - state.accountShownStartTime < AccountState.DAY_MILLIS) {
                Optional accountOptional = accountQuery.getAccount();
                if (accountOptional.isPresent()) {
                    CardType type = CardType.ACCOUNT;
                    ImmutableMap.Builder builder = ImmutableMap.builder();
                    builder.put(AccountCardFlags.FLAG, ((Account) accountOptional.get()).name);
                    return ImmutableList.of(Bid.create(Content.of(type, CompanionUtil.createDataWrapper(builder)), 1, true));
                }
            } else {
                // Past the timeout the account is marked not in use and the supplier is replaced
                // with one that reports false, so later calls skip this block.
                this.cardState.store.setShowJoviAccountInUse(false);
                this.cardState.accountSupplier = FlagSupplier.DISABLED;
            }
        }
        return ImmutableList.of();
    }
}
