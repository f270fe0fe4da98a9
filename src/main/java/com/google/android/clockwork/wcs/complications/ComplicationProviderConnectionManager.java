/*
 * Adapts the generic provider connection machinery to complication providers by supplying, for
 * each lifecycle request, a deferred action that casts the bound provider to IComplicationProvider
 * and makes the matching call. The base class owns binding, the handler, the connect executor and
 * the request timeout; this subclass only decides what is sent once a provider is connected. Focus
 * and blur have no complication equivalent, so those factories yield null.
 */
package com.google.android.clockwork.wcs.complications;

import android.os.IBinder;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.wcs.dataproviders.ProviderAction;
import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.wcs.dataproviders.ServiceBinder;
import com.google.android.gsf.GservicesValue;

import java.util.concurrent.Executor;

public final class ComplicationProviderConnectionManager
    extends ProviderConnectionManager {

  @Override
  protected ProviderAction getUpdateAction(
      int complicationInstanceId,
      int complicationType,
      IBinder updateRequester) {
    // Arguments are captured now; the binder call happens only when the base class runs the action
    // against a connected provider, and the cast throws if that provider is not a complication
    // provider.
    return (provider) ->
        ((IComplicationProvider) provider).onUpdate(complicationInstanceId, complicationType, updateRequester);
  }

  @Override
  protected ProviderAction getActivationAction(
      int providerId,
      int complicationId,
      IBinder stateCallback) {
    return (provider) ->
        ((IComplicationProvider) provider).onComplicationActivated(providerId, complicationId, stateCallback);
  }

  @Override
  protected ProviderAction getDeactivationAction(int complicationId) {
    return (provider) ->
        ((IComplicationProvider) provider).onComplicationDeactivated(complicationId);
  }

  @Override
  protected ProviderAction getFocusAction(
      int complicationId, IBinder provider) {
    return null; // not supported for complications.
  }

  @Override
  protected ProviderAction getBlurAction(int complicationId) {
    return null; // not supported for complications.
  }

  public ComplicationProviderConnectionManager(
      ServiceBinder serviceBinder,
      DefaultMinimalHandler handler,
      Executor connectExecutor,
      GservicesValue updatesRequestTimeout) {
    super(serviceBinder, handler, connectExecutor, updatesRequestTimeout);
  }
}
