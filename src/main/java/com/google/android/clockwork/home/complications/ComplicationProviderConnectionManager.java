/*
 * Turns complication lifecycle events into ProviderAction callbacks, which the base
 * ProviderConnectionManager runs against a bound provider object. Each action casts that object to
 * IComplicationProvider and forwards the complication id, and where given the type and requester
 * binder. Blur and focus produce no action at all. The constructor passes its binder, handler,
 * executor and timeout value straight to the base class.
 */
package com.google.android.clockwork.home.complications;

import android.os.IBinder;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.dataproviders.ProviderAction;
import com.google.android.clockwork.home.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.home.dataproviders.ServiceBinder;
import com.google.android.gsf.GservicesValue;

import java.util.concurrent.Executor;

public final class ComplicationProviderConnectionManager extends ProviderConnectionManager {
    @Override
    public final ProviderAction getActivationAction(int complicationId, int complicationType,
            IBinder requester) {
        // The lambda captures the arguments and only runs when the base class calls it; a provider
        // object of another type would throw ClassCastException at the cast.
        return (o) -> {
            final IComplicationProvider provider = (IComplicationProvider) o;
            provider.onComplicationActivated(complicationId, complicationType, requester);
        };
    }

    @Override
    public final ProviderAction getUpdateAction(int complicationId, int complicationType, IBinder requester) {
        return (o) -> {
            final IComplicationProvider provider = (IComplicationProvider) o;
            provider.onUpdate(complicationId, complicationType, requester);
        };
    }

    @Override
    public final ProviderAction getBlurAction(int complicationId) {
        // Returns null rather than a no-op action, so no action exists for blur events.
        return null;
    }

    @Override
    public final ProviderAction getFocusAction$514KIJ31DPI74RR9CGNMUSPF9516IRJ4CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABR4C5Q62S3IDTR6IP35E9PIUK3IDTR6IP35E90M6T39DTN3M___0(
            int complicationId, IBinder requester) {
        return null;
    }

    @Override
    public final ProviderAction getDeactivationAction(int complicationId) {
        // Deactivation forwards only the id, since this call takes no type or requester.
        return (o) -> {
            final IComplicationProvider provider = (IComplicationProvider) o;
            provider.onComplicationDeactivated(complicationId);
        };
    }

    public ComplicationProviderConnectionManager(
            ServiceBinder binder,
            MinimalHandler handler,
            Executor executor,
            GservicesValue timeoutMs) {
        super(binder, handler, executor, timeoutMs);
    }

}
