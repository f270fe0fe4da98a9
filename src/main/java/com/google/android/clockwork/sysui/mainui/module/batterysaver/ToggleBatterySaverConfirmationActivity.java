/*
 * Hosts the power saver dialog. onCreate shows a PowerSaverDialogFragment in a transaction added
 * to the back stack under the batterySaverDialog tag, so a back press pops the transaction and
 * removes the dialog.
 */
package com.google.android.clockwork.sysui.mainui.module.batterysaver;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PowerSaverDialogFragment;

public final class ToggleBatterySaverConfirmationActivity extends FragmentActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.addToBackStack("batterySaverDialog");
    new PowerSaverDialogFragment().show(transaction, "batterySaverDialog");
  }
}
