package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import unnamed.AlertDialogFragment;
import unnamed.AlertDialogDismissListener;
import unnamed.ItemCallback;

/**
 * A list preference that WearPreferenceFragment shows as a Wear alert dialog with one radio chip
 * per entry (control id = entry index + 1). A picked entry closes the dialog; on dismissal the
 * picked entry's value is stored if the change listener accepts it.
 */
public class WearListPreference extends ListPreference implements ItemCallback, AlertDialogDismissListener {
  /** Resource id of the dialog's icon; 0 means none. */
  public int dialogIconResId;
  /** The dialog last shown for this preference. */
  public AlertDialogFragment alertDialog;
  /** Whether an entry was picked in the dialog showing now, and which one. */
  public boolean entrySelected;
  public int selectedIndex;

  public WearListPreference(Context context) {
    this(context, null);
  }

  public WearListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onItemSelected(Object dialog, int controlId) {
    CharSequence[] entryValues = getEntryValues();
    // Only the entry chips (ids from 1) pick a value; the buttons (negative ids) do not.
    if (controlId >= 1 && entryValues != null && controlId <= entryValues.length) {
      this.entrySelected = true;
      this.selectedIndex = controlId - 1;
      if (this.alertDialog != null) {
        this.alertDialog.dismiss();
      }
    }
  }

  @Override
  public void onDismissed() {
    if (this.entrySelected) {
      this.entrySelected = false;
      String value = getEntryValues()[this.selectedIndex].toString();
      if (callChangeListener(value)) {
        setValue(value);
      }
    }
  }
}
