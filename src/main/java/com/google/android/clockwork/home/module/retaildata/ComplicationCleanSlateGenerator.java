package com.google.android.clockwork.home.module.retaildata;

import android.content.ComponentName;
import android.content.Context;
import android.support.wearable.complications.ProviderUpdateRequester;

import com.google.android.clockwork.home.complications.providers.ComplicationProviderSettings;

/**
 * This generator is responsible for clearing the set of previously seen complications, so that
 * the complication selector shows an empty screen when shown in retail-mode.
 */
public final class ComplicationCleanSlateGenerator implements RetailDataGenerator {
  private final HelperFactory helperFactory;
  /**
   * Provider classes whose settings are cleared. An empty list makes generateData do nothing.
   */
  private final Class[] providers;

  @SafeVarargs
  ComplicationCleanSlateGenerator(final HelperFactory helperFactory, final Class... providers) {
    this.helperFactory = helperFactory;
    this.providers = providers;
  }

  @Override
  public void initialize() {}

  @Override
  public void generateData() {
    // Each provider's stored settings are cleared before requestUpdateAll. The update request
    // therefore comes after the settings are emptied.
    for (Class provider : providers) {
      ComponentName componentName = helperFactory.componentNameFor(provider);
      new ComplicationProviderSettings(componentName, helperFactory.context).clearAll();

      ProviderUpdateRequester requester =
          new ProviderUpdateRequester(helperFactory.context, componentName);
      requester.requestUpdateAll();
    }
  }

  /** Creates component names for complication providers. */
  static final class HelperFactory {
    public final Context context;

    HelperFactory(final Context context) {
      this.context = context;
    }

    ComponentName componentNameFor(final Class provider) {
      return new ComponentName(context, provider);
    }
  }
}
