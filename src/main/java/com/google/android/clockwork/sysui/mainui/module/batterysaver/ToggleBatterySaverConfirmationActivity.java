package com.google.android.clockwork.sysui.mainui.module.batterysaver;

import android.os.Bundle;

import unnamed.ActivityContext;
import unnamed.DialogTransaction;
import unnamed.PowerSaverDialogFragment;

public final class ToggleBatterySaverConfirmationActivity extends ActivityContext {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog is added to the back stack under the same tag it is shown with.
    DialogTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.addToBackStack("batterySaverDialog");
    new PowerSaverDialogFragment().show(transaction, "batterySaverDialog");
  }
}
