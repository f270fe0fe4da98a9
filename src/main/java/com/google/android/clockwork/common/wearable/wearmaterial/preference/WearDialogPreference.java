package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import unnamed.AlertDialogFragment;

/**
 * A dialog preference that WearPreferenceFragment shows as a Wear alert dialog: its title,
 * message and icon, and either its button texts as chips or its button icons.
 */
public class WearDialogPreference extends DialogPreference {
  /** Resource ids of the dialog's icon and of its round buttons' icons; 0 means none. */
  public int dialogIconResId;
  public int positiveIconResId;
  public int negativeIconResId;
  /** The dialog last shown for this preference. */
  public AlertDialogFragment alertDialog;

  public WearDialogPreference(Context context) {
    this(context, null);
  }

  public WearDialogPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
