package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The location history notice's enable button: turns location history on, asks the tiles host to
 * update the commute tile, and closes the notice.
 */
public final class OnEnableClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final LocationReportingHelper reportingHelper;
    private final LocationTileHelper locationHelper;

    public OnEnableClickListener(Activity activity, LocationReportingHelper reportingHelper, LocationTileHelper locationHelper) {
        this.activity = activity;
        this.reportingHelper = reportingHelper;
        this.locationHelper = locationHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        reportingHelper.enableLocationHistory();
        locationHelper.onPermissionGranted();
        activity.finish();
    }
}
