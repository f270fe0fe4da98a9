package unnamed;

import android.content.Context;
import android.os.Message;

import com.google.android.gms.location.LocationServices;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Weather client of the weather screens, tiles and complications. Requests are posted to a
 * main-looper WeatherClient handler, which merges them into one location-plus-network fetch.
 */
public final class WeatherClientImpl {
    public final WeatherConfig config;
    public final ElapsedTimes clock;
    public final Object locationClient;
    public final Executor executor;
    private final WeatherClient handler;

    public WeatherClientImpl(WeatherConfig config, ElapsedTimes clock, Context context, Executor executor) {
        this.config = config;
        this.clock = clock;
        this.executor = executor;
        // The handler holds this client only weakly, so queued messages do not keep it reachable.
        this.handler = new WeatherClient(new WeakReference(this));
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /** Returns at once; the future travels to the handler as the object of message 1. */
    public ListenableFuture requestWeather() {
        SettableFuture future = SettableFuture.create();
        Message message = this.handler.obtainMessage(1);
        message.obj = future;
        message.sendToTarget();
        return future;
    }
}
