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
 * Members of EsimManager that nothing calls and whose types are declared nowhere (split from it):
 * sendEsimWatchProfile, sendDefaultDownloadableProfiles. Out of the build.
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
    private Shim registration;
    private EsimResultReceiver resultReceiver;
    public volatile ConnectivityManager.NetworkCallback cellularNetworkCallback;
    ConnectivityManager.NetworkCallback defaultNetworkCallback;
    public SubscriptionInfo installedSubscription;
    public boolean downloadPending;
    public final ArrayList downloadableSubscriptions;
    static final Set rebootCarrierIds;
    static final long ACTIVATION_TIMEOUT_MILLIS;
    static final Set rebootMccMncs;

    /**
     * Writes a one-entry list holding the current profile item, or the placeholder when nothing is
     * installed.
     */
    public final void sendEsimWatchProfile() {
        WatchProfileInfo esimWatchProfile = buildProfileItem();

        LogUtil.debugFormat("Esim", "Writing eSIM Profile DataItem. [Iccid: %s] [CarrierName: %s] [CarrierId: %d]", 
                esimWatchProfile.iccid, esimWatchProfile.name, esimWatchProfile.priority);

        try {
            DataItemWriter dataItemWriter = dataItemClient;
            String watchProfilePath = EsimSpecs.esimWatchProfileSpec.getPath();
            GeneratedMessageLite.Builder listBuilder = new WatchProfileListBuilder();
            WatchProfileInfo profile = buildProfileItem();
            if ((listBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                listBuilder.copyOnWriteInternal();
            }
            WatchProfileList list = (WatchProfileList) listBuilder.instance;
            Internal.ProtobufList profiles = list.profiles;
            if (!profiles.isModifiable()) {
                int size = profiles.size();
                // Same growth rule as in sendDefaultDownloadableProfiles: 10 when empty, otherwise
                // double.
                list.profiles = profiles.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            }
            list.profiles.add(profile);
            GeneratedMessageLite message = (WatchProfileList) listBuilder.build();
            byte[] dataToSend;
            try {
                int sizeAndFlags = message.memoizedSerializedSize;
                int size;
                if ((sizeAndFlags & 0x80000000) != 0) {
                    size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                } else {
                    size = sizeAndFlags & 0x7fffffff;
                    if (size == Integer.MAX_VALUE) {
                        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                        if (size < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                        }
                        message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                    }
                }
                dataToSend = new byte[size];
                CodedOutputStream output = CodedOutputStream.newInstance(dataToSend);
                Protobuf.INSTANCE.schemaFor(message).writeTo$ar$class_merging$d1b76bae_0(message, CodedOutputStreamWriter.forCodedOutput(output));
                output.checkNoSpaceLeft();
            } catch (IOException e) {
                throw new RuntimeException(TimerEvent.describeWriteFailure(message), e);
            }
            dataItemWriter.putDataItem(watchProfilePath, dataToSend, DataItemWriter.EMPTY_ASSETS);
        } 
		catch (IOException e) {
            LogUtil.errorWithThrowable("Esim", e, "IOException while trying to write EsimWatchProfile data item.");
        }
    }

    /**
     * Carrier names are written in list order. An empty list still writes an empty message.
     */
    public final void sendDefaultDownloadableProfiles() {
      try {
        GeneratedMessageLite.Builder listBuilder = new StringListBuilder();
        
        for (DownloadableSubscription subscription : (ArrayList<DownloadableSubscription>) downloadableSubscriptions) {
          String normalizedCarrierName = Strings.nullToEmpty(subscription.getCarrierName());
          if ((0x80000000 & listBuilder.instance.memoizedSerializedSize) == 0) {
            listBuilder.copyOnWriteInternal();
          }
          StringListHolder holder = (StringListHolder) listBuilder.instance;
          Internal.ProtobufList items = holder.items;
          if (!items.isModifiable()) {
            int size = items.size();
            // When the list is not modifiable it is copied with room to grow: an empty list gets
            // capacity 10, otherwise capacity doubles, for example 4 to 8.
            holder.items = items.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
          }
          holder.items.add(normalizedCarrierName);
        } 
		
        StringListHolder stringListHolder = (StringListHolder) listBuilder.build();
        String writeDownloadableProfileMsgFormat = "Writing Default Profile DataItem: Carriers %s";
		
        LogUtil.debugFormat("Esim", writeDownloadableProfileMsgFormat, stringListHolder.items);
        
		DataItemWriter dataItemWriter = dataItemClient;
		String defaultDownloadableProfilePath = EsimSpecs.defaultDownloadableProfilesSpec.getPath();
        byte[] dataToSend;
        try {
          int sizeAndFlags = stringListHolder.memoizedSerializedSize;
          int size;
          if ((sizeAndFlags & 0x80000000) != 0) {
            size = Protobuf.INSTANCE.schemaFor(stringListHolder).getSerializedSize(stringListHolder);
            if (size < 0) {
              throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
            }
          } else {
            size = sizeAndFlags & 0x7fffffff;
            if (size == Integer.MAX_VALUE) {
              size = Protobuf.INSTANCE.schemaFor(stringListHolder).getSerializedSize(stringListHolder);
              if (size < 0) {
                throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
              }
              stringListHolder.memoizedSerializedSize = 0x80000000 & stringListHolder.memoizedSerializedSize | size;
            }
          }
          dataToSend = new byte[size];
          CodedOutputStream output = CodedOutputStream.newInstance(dataToSend);
          Protobuf.INSTANCE.schemaFor(stringListHolder).writeTo$ar$class_merging$d1b76bae_0(stringListHolder, CodedOutputStreamWriter.forCodedOutput(output));
          output.checkNoSpaceLeft();
        } catch (IOException e) {
          throw new RuntimeException(TimerEvent.describeWriteFailure(stringListHolder), e);
        }
        
		dataItemWriter.putDataItem(defaultDownloadableProfilePath, dataToSend, DataItemWriter.EMPTY_ASSETS);
      } catch (IOException e) {
          LogUtil.errorWithThrowable("Esim", e, "IOException while trying to write DefaultDownloadableProfiles data item.");
      }
    }
}
