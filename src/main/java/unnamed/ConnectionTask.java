package unnamed;

import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.common.base.Preconditions;

/**
 * A counter sink that times one flush: the timer starts when the sink is made, and closing it
 * stops the timer under the accountable component's name.
 */
public final class ConnectionTask implements CounterSink {

    public ConnectionTask(TimerEvent connectionInfo, AccountableComponent accountable) {
        Preconditions.checkNotNull(connectionInfo);
        this.connectionInfo = connectionInfo;
        this.accountable = accountable;
    }

    @Override
    public final void close() {
        Primes.get().stopTimer(this.connectionInfo, this.accountable.name);
    }

    private final TimerEvent connectionInfo;
    private final AccountableComponent accountable;
}
