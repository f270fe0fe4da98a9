package com.google.android.clockwork.wcs.complications;

import android.os.IBinder;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.wcs.dataproviders.ProviderAction;
import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.wcs.dataproviders.ServiceBinder;
import com.google.android.gsf.GservicesValue;

import java.util.concurrent.Executor;

/**
 * Adapts the generic provider connection manager to complication providers; each action is a
 * lambda that runs later against a bound provider.
 */
public final class ComplicationProviderConnectionManager
    extends ProviderConnectionManager<IComplicationProvider, ComplicationUpdateRequest> {

  @Override
  protected ProviderAction<IComplicationProvider> getUpdateAction(
      int complicationInstanceId,
      int complicationType,
      IBinder updateRequester) {
    // The arguments are captured now, and onUpdate is only called once the action is applied to a
    // connected provider.
    return (provider) ->
        provider.onUpdate(complicationInstanceId, complicationType, updateRequester);
  }

  @Override
  protected ProviderAction<IComplicationProvider> getActivationAction(
      int providerId,
      int complicationId,
      IBinder stateCallback) {
    return (provider) ->
        provider.onComplicationActivated(providerId, complicationId, stateCallback);
  }

  @Override
  protected ProviderAction<IComplicationProvider> getDeactivationAction(int complicationId) {
    return (provider) ->
        provider.onComplicationDeactivated(complicationId);
  }

  @Override
  protected ProviderAction<IComplicationProvider> getFocusAction(
      int complicationId, IBinder provider) {
    // Unlike the other actions this one is null, so anything applying it has to check for null
    // first.
    return null; // not supported for complications.
  }

  @Override
  protected ProviderAction<IComplicationProvider> getBlurAction(int complicationId) {
    return null; // not supported for complications.
  }

  public ComplicationProviderConnectionManager(
      ServiceBinder<IComplicationProvider> serviceBinder,
      DefaultMinimalHandler handler,
      Executor connectExecutor,
      GservicesValue<Integer> updatesRequestTimeout) {
    // The timeout setting is passed on unread, so its value is not fixed when this manager is
    // built.
    super(serviceBinder, handler, connectExecutor, updatesRequestTimeout);
  }
}
