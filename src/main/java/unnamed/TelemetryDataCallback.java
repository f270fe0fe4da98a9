/*
 * A callback with a single method that receives a TelemetryData object.
 */
package unnamed;

import com.google.android.gms.common.internal.TelemetryData;

public interface TelemetryDataCallback {
    void onTelemetryData(TelemetryData telemetryData);
}
