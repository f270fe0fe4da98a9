/*
 * Holds seven untyped fields that each constructor fills with a different set of objects, so what
 * a method can do depends on which constructor built the instance. The Context constructor sets up
 * a concurrent map, an atomic counter and an atomic flag, looks up the alarm manager and registers
 * a broadcast receiver for one action. The view-group constructor inflates eight text views and
 * eight image views into the group and keeps them in arrays that getLastVisibleView reads. The
 * other constructors only store the objects they are given, some after null checks. newTask wraps
 * a runnable together with this loader, and setEnabled writes the shared flag.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.util.concurrent.Futures;

import com.google.common.base.Strings;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.AmbientMode;
import androidx.wear.ambient.WearableControllerProvider;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ConcurrentHashMap;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads and creates drawables from image resources, either from custom resources bundles or from
 * android resources.
 *
 * <p>Support loading animations if the given image resource contains animation(s).
 */
public final class ImageResourceLoader {
    /**
     * Every field is typed Object so each constructor can put a different kind of value in it;
     * methods cast a field back to the type their intended constructor stored there.
     */
    public final Object bundle;
    public final Object cache;
    public final Object context;
    public final Object counter;
    public final Object enabled;
    public final Object receiver;
    public final Object alarmManager;

    public ImageResourceLoader(Context context, ElapsedTimes elapsedTimes) {
        // The receiver is created before anything else so it already exists when it is registered
        // at the end of this constructor.
        this.receiver = new AmbientUpdateReceiver(this);
        this.cache = new ConcurrentHashMap<>();
        this.counter = new AtomicInteger(0);
        this.enabled = new AtomicBoolean();
        this.context = context;
        // elapsedTimes must be non-null; the check throws before any field that depends on it is
        // assigned.
        Preconditions.checkNotNull(elapsedTimes);
        this.bundle = elapsedTimes;
        this.alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Because the filter declares a data scheme, only intents with the given action whose data
        // URI uses the "index" scheme reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.clockwork.sysui.mainui.watchfaces.AmbientUpdateScheduler.UPDATE");
        filter.addDataScheme("index");
        context.registerReceiver((BroadcastReceiver) this.receiver, filter);
    }

    /**
     * Each getClass() call throws NullPointerException on a null argument, so all seven providers
     * must be non-null; the fields they land in do not follow the parameter names.
     */
    public ImageResourceLoader(Provider3 activity, Provider3 app, Provider3 notification, Provider3 dismissal, Provider3 activitySupposed, Provider3 share, Provider3 agsa) {
        activity.getClass();
        this.cache = activity;
        app.getClass();
        this.bundle = app;
        notification.getClass();
        this.enabled = notification;
        dismissal.getClass();
        this.receiver = dismissal;
        activitySupposed.getClass();
        this.context = activitySupposed;
        share.getClass();
        this.counter = share;
        agsa.getClass();
        this.alarmManager = agsa;
    }

    public ImageResourceLoader(Provider3 incall, Provider3 callend, Provider3 userid, Provider3 endcall, Provider3 logging, Provider3 share, Provider3 dial, byte[] unused) {
        incall.getClass();
        this.alarmManager = incall;
        callend.getClass();
        this.context = callend;
        userid.getClass();
        this.cache = userid;
        endcall.getClass();
        this.receiver = endcall;
        // logging is stored without the null check that the other six providers get, so this field
        // may hold null.
        this.counter = logging;
        share.getClass();
        this.bundle = share;
        dial.getClass();
        this.enabled = dial;
    }

    public ImageResourceLoader(ExecutorProvider executor, Provider2 vibrator, ViewGroup viewGroup, androidx.wear.ambient.MultiTargetHolder ambientController) {
        int i;

        this.bundle = ambientController;
        this.alarmManager = executor;
        this.context = vibrator;
        this.cache = new TextView[8];
        this.receiver = new ImageView[8];
        this.counter = new View[16];
        this.enabled = new LinkedBlockingDeque(8);
        // For i = 3, the text view goes to counter slot 6 and the image view to slot 7, so the
        // 16-slot array alternates text and image views in pair order.
        for (i = 0; i < 8; i++) {
            ((TextView[]) this.cache)[i] = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text, viewGroup, false);
            ((ImageView[]) this.receiver)[i] = (ImageView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image, viewGroup, false);
            ((View[]) this.counter)[i * 2] = ((TextView[]) this.cache)[i];
            ((View[]) this.counter)[(i * 2) + 1] = ((ImageView[]) this.receiver)[i];
            // Views are inflated with attachToRoot false, so these addView calls attach them, each
            // text view directly before its image view.
            viewGroup.addView(((TextView[]) this.cache)[i]);
            viewGroup.addView(((ImageView[]) this.receiver)[i]);
        }
    }

    public final View getLastVisibleView() {
        // Scans from the last slot down and returns the highest-index TextView whose visibility is
        // VISIBLE. Returns null if none is visible. Image views are not checked.
        for (int i = 7; i >= 0; --i) {
            if (((TextView[]) this.cache)[i].getVisibility() == View.VISIBLE) {
                return ((TextView[]) this.cache)[i];
            }
        }
        return null;
    }


    public final AmbientUpdateTask newTask(Runnable task) {
        return new AmbientUpdateTask(this, task);
    }

    /**
     * Casts enabled to AtomicBoolean, so it works only on instances from the Context constructor.
     */
    public final void setEnabled(boolean enabled) {
        ((AtomicBoolean) this.enabled).set(enabled);
    }



    public ImageResourceLoader(SettingsListMessage bundle, Shim context, Shim receiver, Shim cache, PackageDescriptor alarmManager, Shim counter, ProviderHolder enabled) {
        this.bundle = bundle;
		this.context = context;
        this.receiver = receiver;
        // The cache field receives the counter argument and the counter field receives the cache
        // argument; none of these arguments are null-checked.
        this.cache = counter;
        this.alarmManager = alarmManager;
        this.counter = cache;
        this.enabled = enabled;
    }

    public ImageResourceLoader(WatchFaceSupport yearClass, HomeHelper amServiceTask, HomeHelper amServiceClient, HomeHelper agThreadPool, HomeHelper agAgsaTask, HomeHelper agsaClient, HomeHelper agsaThreadPool) {
        this.context = yearClass;
        this.enabled = amServiceTask;
        this.receiver = amServiceClient;
        this.alarmManager = agThreadPool;
        this.bundle = agAgsaTask;
        this.counter = agsaClient;
        this.cache = agsaThreadPool;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast never fails, so the original throwable propagates unchanged and the
        // method never returns; the RuntimeException return type lets a caller write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
