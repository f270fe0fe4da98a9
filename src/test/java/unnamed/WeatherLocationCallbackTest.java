/*
 * Checks that reporting location availability to the weather callback does not unregister its
 * location request. The test registers the callback with the holder's fused location client on the
 * main looper and reports availability. It then asks the client to unregister the same listener.
 * The removal must not be a completed, successful false result, which is what unregistering gives
 * when no request is found.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.internal.ListenerHolder;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherLocationCallbackTest {

    @Test
    public void locationAvailableKeepsTheRequestForItsResult() {
        // The holder is built with only a context; the test uses it for the location client it
        // exposes.
        WeatherClientImpl holder = new WeatherClientImpl(null, null, RuntimeEnvironment.getApplication(), null);
        // The client holds the holder only weakly, so the local variable keeps the holder
        // reachable during the test.
        WeatherClient client = new WeatherClient(new WeakReference(holder));
        FusedLocationProviderClient locationClient = (FusedLocationProviderClient) holder.locationClient;
        WeatherLocationCallback callback = new WeatherLocationCallback(client, holder);
        locationClient.requestLocationUpdates(LocationRequest.create(), callback, Looper.getMainLooper());

        callback.onLocationAvailability(new LocationAvailability(0, 0, 0, 0L, null));

        // Still registered: unregistering now finds the request, so the task is not a plain false.
        Task removal = locationClient.doUnregisterEventListener(
                new ListenerHolder.ListenerKey(callback, LocationCallback.class.getSimpleName()), 0);
        // Fails only when the removal task has finished successfully with false; a pending task, a
        // true result or a failed task all pass.
        assertFalse(removal.isComplete() && removal.isSuccessful() && Boolean.FALSE.equals(removal.getResult()));
    }
}
