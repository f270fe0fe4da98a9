/*
 * Coordinates weather requests on the main thread: SettableFutures arrive as message 1 and wait in
 * a list while one location lookup and network fetch serve them all. Starting a fetch runs a
 * LocationFetchTask; the location it finds reaches fetchWeather, which submits a WeatherFetchTask,
 * and WeatherCallback posts the result as message 2, while errors and the location timeout arrive
 * as messages 3 and 4. The list, the fetching flag and the last request time are touched only in
 * handleMessage, so they need no locking, and every outcome resolves and clears the whole list.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class WeatherClient extends Handler {
    /**
     * 1000 ms polling interval for the one-shot fresh location request.
     */
    public static final long locationIntervalMs = TimeUnit.SECONDS.toMillis(1);
    /**
     * 5000 ms, used both as that request's expiration and as the delay of timeout message 4.
     */
    public static final long locationTimeoutMs = TimeUnit.SECONDS.toMillis(5);
    /**
     * 60000 ms; a fetch still marked running after this long no longer holds back a new one.
     */
    private static final long minFetchIntervalMs = TimeUnit.MINUTES.toMillis(1);
    /**
     * Weak link to the owning WeatherClientImpl; once it is cleared, handleMessage drops every
     * message and fetchWeather submits nothing.
     */
    private final WeakReference clientRef;
    private boolean fetching;
    private long lastRequestTimeMs;
    private final List pendingRequests = new ArrayList();

    public WeatherClient(WeakReference weakReference) {
        super(Looper.getMainLooper());
        this.clientRef = weakReference;
    }

    /**
     * Cancelled futures are skipped; the same throwable goes to every other one, and the caller
     * clears the list afterwards.
     */
    private void notifyFailure(Throwable throwable) {
        for (SettableFuture bitmapCallback2 : (List<SettableFuture>) this.pendingRequests) {
            if (!bitmapCallback2.isCancelled()) {
                bitmapCallback2.setException(throwable);
            }
        }
    }

    /**
     * Reached on the main thread with a known location; the settings built here go to a
     * WeatherFetchTask on the config executor, and the outcome returns through WeatherCallback.
     */
    public void fetchWeather(Location location) {
        ComplicationSettingsBuilder builder = new ComplicationSettingsBuilder();
        ComplicationStyleBuilder builder2 = new ComplicationStyleBuilder();
        // Coordinates are narrowed to float, which keeps about seven significant digits, so
        // 37.4219999 is sent as roughly 37.422.
        float latitude = (float) location.getLatitude();
        // This guard precedes each field write: it copies the message unless the high bit marks it
        // mutable, and the write then sets that field's presence bit in bitField0.
        if ((builder2.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder2.copyOnWrite();
        }
        ComplicationStyle instance = (ComplicationStyle) builder2.instance;
        instance.bitField0 |= 1;
        instance.latitude = latitude;
        float longitude = (float) location.getLongitude();
        if ((builder2.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder2.copyOnWrite();
        }
        ComplicationStyle instance2 = (ComplicationStyle) builder2.instance;
        instance2.bitField0 |= 2;
        instance2.longitude = longitude;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings = (ComplicationSettings) builder.instance;
        ComplicationStyle instance3 = (ComplicationStyle) builder2.build();
        complicationSettings.style = instance3;
        complicationSettings.bitField0 |= 1;
        // The default locale's language code, such as "en", travels as label.
        String language = Locale.getDefault().getLanguage();
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings2 = (ComplicationSettings) builder.instance;
        complicationSettings2.bitField0 |= 512;
        complicationSettings2.label = language;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings3 = (ComplicationSettings) builder.instance;
        complicationSettings3.bitField0 |= 2;
        complicationSettings3.enabled = true;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings4 = (ComplicationSettings) builder.instance;
        complicationSettings4.bitField0 |= 64;
        complicationSettings4.focusable = true;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings5 = (ComplicationSettings) builder.instance;
        complicationSettings5.bitField0 |= 16;
        complicationSettings5.clickable = true;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings6 = (ComplicationSettings) builder.instance;
        complicationSettings6.bitField0 |= 4;
        complicationSettings6.visible = true;
        // editable is the only boolean here taken from a flag; every other boolean is fixed to
        // true.
        boolean editable = EditableWeatherFlag.INSTANCE.get().isEnabled();
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings7 = (ComplicationSettings) builder.instance;
        complicationSettings7.bitField0 |= 256;
        complicationSettings7.editable = editable;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings8 = (ComplicationSettings) builder.instance;
        complicationSettings8.bitField0 |= 128;
        complicationSettings8.selectable = true;
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            builder.copyOnWrite();
        }
        ComplicationSettings complicationSettings9 = (ComplicationSettings) builder.instance;
        complicationSettings9.bitField0 |= 2048;
        complicationSettings9.expanded = true;
        ComplicationSettings complicationSettings10 = (ComplicationSettings) builder.build();
        // create is the future WeatherCallback reports on; setFuture below makes it mirror
        // create2, which WeatherFetchTask completes.
        SettableFuture create = SettableFuture.create();
        LogUtil.debug("WeatherClientImpl", "Retrieves weather from network");
        WeatherClientImpl holder = (WeatherClientImpl) this.clientRef.get();
        if (holder != null) {
            Object obj = holder.config;
            SettableFuture create2 = SettableFuture.create();
            WeatherConfig config = (WeatherConfig) obj;
            ExecutorService executorService = config.executor;
            SettableFuture bitmapCallback2 = create2;
            WeatherFetchTask runnable = new WeatherFetchTask(complicationSettings10, create2, config.clock);
            ((NamedExecutor) executorService).submit(runnable);
            create.setFuture(bitmapCallback2);
            // WeatherCallback runs on the holder's executor and reposts the outcome to this
            // handler, so waiting futures are completed on the main thread.
            create.addListener(new WeatherCallback(this, create), (Executor) holder.executor);
        }
    }

    // Message codes: 1 weather request, 2 weather result, 3 error, 4 location timeout.
    @Override
    public void handleMessage(Message message) {
        // Every message is ignored once the owning WeatherClientImpl has been cleared.
        WeatherClientImpl holder = (WeatherClientImpl) this.clientRef.get();
        if (holder != null) {
            int i = message.what;
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        String tag = "WeatherClientImpl";
                        LogUtil.debugFormat(tag, "An error occurred when retrieved the weather, error: %s", (Object) ((Throwable) message.obj).getMessage());
                        // Message 3 carries the Throwable passed to sendError; every waiting
                        // future fails with it.
                        notifyFailure((Throwable) message.obj);
                        // Clearing the list and the flag lets the next message 1 start a fresh
                        // fetch at once.
                        this.pendingRequests.clear();
                        this.fetching = false;
                    } else if (i != 4) {
                        LogUtil.debugFormat("WeatherClientImpl", "Can't handle this message %s", (Object) Integer.valueOf(message.what));
                    } else {
                        LogUtil.debug("WeatherClientImpl", "Location request timeout");
                        notifyFailure(new WeatherRequestException("Location request timeout"));
                        this.pendingRequests.clear();
                        this.fetching = false;
                    }
                    return;
                }
                String tag2 = "WeatherClientImpl";
                LogUtil.debugFormat(tag2, "Weather result is returned %s", message.obj);
                // Message 2 carries the ClockworkWeather posted by WeatherCallback; one result
                // completes every waiting future.
                ClockworkWeather weather = (ClockworkWeather) message.obj;
                for (SettableFuture bitmapCallback2 : (List<SettableFuture>) this.pendingRequests) {
                    if (!bitmapCallback2.isCancelled()) {
                        bitmapCallback2.set(weather);
                    }
                }
                this.pendingRequests.clear();
                this.fetching = false;
                return;
            }
            LogUtil.debugFormat("WeatherClientImpl", "Requests weather from network isFetchingWeather: %b lastRequestTimeMs: %d", (Object) Boolean.valueOf(this.fetching), (Object) Long.valueOf(this.lastRequestTimeMs));
            // Example: a fetch starts at clock 10000. A request at 50000 only joins the list,
            // since 40000 is not above 60000. One at 75000 restarts the fetch, since 65000 is. The
            // first result to arrive then completes every listed future.
            this.pendingRequests.add((SettableFuture) message.obj);
            // A running fetch serves new requests unless it is older than the minimum interval.
            if (!this.fetching || ((ElapsedTimes) holder.clock).getCreatedAt() - this.lastRequestTimeMs > minFetchIntervalMs) {
                this.lastRequestTimeMs = ((ElapsedTimes) holder.clock).getCreatedAt();
                String tag3 = "WeatherClientImpl";
                String format = "requestTimeMs = %d current: %d";
                Object[] objArr = new Object[2];
                objArr[0] = Long.valueOf(this.lastRequestTimeMs);
                Object createdAt = ((ElapsedTimes) holder.clock).getCreatedAt();
                objArr[1] = createdAt;
                LogUtil.debugFormat(tag3, format, objArr);
                this.fetching = true;
                ((Executor) holder.executor).execute(new LocationFetchTask(this, holder));
            }
        }
    }

    /**
     * Posting as message 3 moves failures from worker threads and location callbacks onto the main
     * thread.
     */
    public void sendError(Throwable th) {
        Message obtainMessage = obtainMessage(3);
        obtainMessage.obj = th;
        obtainMessage.sendToTarget();
    }
}
