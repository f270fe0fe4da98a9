package com.google.android.clockwork.home.module.oobe;

import android.content.Context;

import unnamed.ComplicationSettings;
import unnamed.OobeDelegate;
import unnamed.OobeDependencies;
import unnamed.OobeFlowDelegate;
import unnamed.SetupOnlyDelegate;
import unnamed.SetupState;

/**
 * Main service implementing the OOBE flow.
 */
public class OobeService extends OobeServiceBase {
  /**
   * Returns 1 when ComplicationSettings reports enabled, else 3 once the setup state is complete,
   * else 2. The ComplicationSettings check always takes precedence over completion.
   */
  public static int getSetupState(Context context, SetupState appState) {
    if (((ComplicationSettings) ComplicationSettings.INSTANCE.get(context)).isEnabled()) {
      return 1;
    } else if (appState.isComplete()) {
      return 3;
    } else {
      return 2;
    }
  }

  @Override
  public final OobeDelegate createDelegate() {
    Context context = this.context;
    OobeDependencies oobeDependencies = this.dependencies;
    // Subtracting 1 means only state 1 picks the setup-only delegate. States 2 and 3 both fall
    // through to the full flow delegate.
    switch (getSetupState(context, (SetupState) this.stateSource.get()) - 1) {
      case 0:
        return new SetupOnlyDelegate();
      default:
        return new OobeFlowDelegate(context, oobeDependencies, this.stateSource);
    }
  }
}
