package unnamed;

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

import androidx.wear.ambient.AmbientDelegate;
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
 * The constructor of ImageResourceLoader that nothing calls and whose dependencies type is
 * declared nowhere: it wires the loader into the newer app component's graph (split from it).
 * Out of the build.
 */
public final class ImageResourceLoaderOrphans {
    /**
     * The fields hold this instance and four providers, told apart by the index 0 to 3.
     */
    public ImageResourceLoader(AppComponent component, ComponentDependencies h) {
        this.context = this;
        this.enabled = component;
        this.receiver = h;
        this.cache = new AmbientControllerProvider(component, this, 0);
        this.counter = new AmbientControllerProvider(component, this, 1);
        this.alarmManager = new AmbientControllerProvider(component, this, 3);
        this.bundle = new AmbientControllerProvider(component, this, 2);
    }
}
