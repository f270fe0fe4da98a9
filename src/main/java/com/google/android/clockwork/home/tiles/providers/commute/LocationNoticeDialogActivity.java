/*
 * Shows the location history notice as a dialog, opened from the commute tile's notice. The enable
 * button gets a reporting helper and a tile helper aimed at CommuteTileProviderService. The cancel
 * and dismiss listeners get only this activity.
 */
package com.google.android.clockwork.home.tiles.providers.commute;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;

import com.google.android.wearable.app.R;
import unnamed.AlertDialogBuilder;
import com.google.android.libraries.clock.Clock;
import unnamed.ClockSupplier;
import unnamed.LocationReportingHelper;
import unnamed.LocationTileHelper;
import unnamed.OnCancelClickListener;
import unnamed.OnDismissListener;
import unnamed.OnEnableClickListener;

/**
 * An {@link Activity} that shows the location history notice dialog for the commute tile.
 */
public class LocationNoticeDialogActivity extends Activity {
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Uses the clock from ClockSupplier, the same supplier the commute tile service reads its
    // clock from.
    LocationReportingHelper reportingHelper =
        new LocationReportingHelper(
            getApplicationContext(), (Clock) ClockSupplier.INSTANCE.get(getApplicationContext()));
    // Names the commute tile provider service by its full class name as a string, so renaming that
    // class means changing this string too.
    LocationTileHelper locationHelper =
        new LocationTileHelper(this, new ComponentName(this, "com.google.android.clockwork.home.tiles.providers.commute.CommuteTileProviderService"));

    AlertDialogBuilder builder = new AlertDialogBuilder(this);
    builder.setMessage(this.getText(R.string.location_notice_dialog_activity_text));
    builder.setPositiveListener(new OnEnableClickListener(this, reportingHelper, locationHelper));
    builder.setOnDismissListener(new OnDismissListener(this));
    builder.setNegativeListener(new OnCancelClickListener(this));
    builder.show();
  }
}
