/*
 * Declares, with no methods, the state of an eSIM manager. This covers Android handles for the
 * eUICC, connectivity, subscription, telephony and alarm services, plus messaging and data-item
 * clients and executors. It also holds the mutable state of one profile download, with its network
 * callbacks and result receiver. The static sets and the timeout are shared by every instance.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Strings;
import com.google.protobuf.UninitializedMessageException;
import android.support.v4.app.NotificationCompat;
import com.google.android.clockwork.wcs.esim.EsimNotificationController;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Protobuf;
import com.google.protobuf.GeneratedMessageLite;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;
import com.google.android.clockwork.home.esim.EsimRebootService;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Members of EsimManager that nothing called and whose types were declared nowhere (split from it).
 * sendEsimWatchProfile and sendDefaultDownloadableProfiles went back to EsimManager once
 * BugReportTask kinds 14 and 13 called them. Out of the build.
 */
public final class EsimManagerOrphans {
    private static final Set rebootMccMncSource;
    private final EsimNotificationController notificationState;
    public final Context context;
    public final EuiccManager euiccManager;
    public final ConnectivityManager connectivityManager;
    private final SubscriptionManager subscriptionManager;
    public final TelephonyManager telephonyManager;
    private final WatchFaceSupport nodeClientProvider;
    private final EmptyBytes messageClient;
    public final DataItemWriter dataItemClient;
    public final DataItemReader messageExecutor;
    private final Shim handlerRegistry;
    private final AlarmManager alarmManager;
    private final ElapsedTimes clock;
    public final Executor executor;
    public final DataItemReader serialExecutor;
    /**
     * Not final, so these two can be replaced after construction.
     */
    private Shim registration;
    private EsimResultReceiver resultReceiver;
    /**
     * Volatile, so a callback stored on one thread is seen on others without a lock. The
     * package-private default-network callback below has no such guarantee.
     */
    public volatile ConnectivityManager.NetworkCallback cellularNetworkCallback;
    ConnectivityManager.NetworkCallback defaultNetworkCallback;
    public SubscriptionInfo installedSubscription;
    /**
     * A plain boolean: a write on one thread needs outside synchronization before another thread
     * is sure to see it.
     */
    public boolean downloadPending;
    /**
     * The reference is final, but the list itself stays mutable, and ArrayList is not
     * synchronized.
     */
    public final ArrayList downloadableSubscriptions;
    static final Set rebootCarrierIds;
    static final long ACTIVATION_TIMEOUT_MILLIS;
    static final Set rebootMccMncs;
}
