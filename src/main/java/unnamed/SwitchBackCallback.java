/*
 * Completes a settable future with an Optional when a named future finishes: the result wrapped, a
 * null result becoming empty, or empty after logging the failure with the step name. This callback
 * therefore never fails the completer.
 */
package unnamed;

import java.util.Optional;

import java.util.concurrent.Future;

import com.google.common.util.concurrent.SettableFuture;

public final class SwitchBackCallback extends NamedFutureCallback {
    final SettableFuture completer;
    final String stepName;

    public SwitchBackCallback(String name, Future future, SettableFuture completer, String stepName) {
        super(name, future);
        this.completer = completer;
        this.stepName = stepName;
    }

    @Override
    public final void onFailure(Throwable exception) {
        LogUtil.errorWithThrowable("LegacyWfSurf", exception, String.format("Switch back step %s failed.", stepName));
        completer.set(Optional.empty());
    }

    @Override
    public final void onSuccess(Object result) {
        completer.set(Optional.ofNullable(result));
    }
}
