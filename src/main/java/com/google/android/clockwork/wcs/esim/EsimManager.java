/*
 * Serves the eSIM RPCs a paired node sends to the watch: profile metadata lookup, profile
 * download, profile delete and profile switch. onRequest parses each request's protobuf bytes and
 * records a TaskCompletionSource for the operation, both in a field and in requestPathMap. It then
 * hands the work to EuiccManager with a PendingIntent that broadcasts back into
 * EuiccCallbackReceiver, which turns the result code into a response proto and completes the
 * stored task. A new request on a path whose task is still open is answered at once with the
 * status-7 bytes built in init, so init must run before requests arrive; it also registers the
 * receiver and the RPC service. Separately, the embedded subscriptions are kept in
 * downloadedProfiles, written as a Data API item at start-up and on each subscription change, and
 * download progress is shown in a single notification slot.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.MoreExecutors;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;

import com.google.android.clockwork.api.common.esim.EsimApi;
import com.google.android.clockwork.api.common.esim.EsimWatchProfile;
import com.google.android.clockwork.api.common.esim.EsimWatchProfile$Builder;
import com.google.android.clockwork.api.common.esim.EsimWatchProfiles;
import com.google.android.clockwork.api.common.esim.EsimWatchProfiles$Builder;
import com.google.android.clockwork.api.common.esim.ProfileDeleteRequest;
import com.google.android.clockwork.api.common.esim.ProfileDeleteResponse;
import com.google.android.clockwork.api.common.esim.ProfileDeleteResponse$Builder;
import com.google.android.clockwork.api.common.esim.ProfileDownloadAck;
import com.google.android.clockwork.api.common.esim.ProfileDownloadAck$Builder;
import com.google.android.clockwork.api.common.esim.ProfileDownloadRequest;
import com.google.android.clockwork.api.common.esim.ProfileDownloadResponse;
import com.google.android.clockwork.api.common.esim.ProfileDownloadResponse$Builder;
import com.google.android.clockwork.api.common.esim.ProfileMetadataRequest;
import com.google.android.clockwork.api.common.esim.ProfileMetadataResponse;
import com.google.android.clockwork.api.common.esim.ProfileMetadataResponse$Builder;
import com.google.android.clockwork.api.common.esim.ProfileSwitchRequest;
import com.google.android.clockwork.api.common.esim.ProfileSwitchResponse;
import com.google.android.clockwork.api.common.esim.ProfileSwitchResponse$Builder;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.libraries.security.app.SaferPendingIntent;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.base.Ticker;
import com.google.common.collect.ImmutableList;
import com.google.common.labs.concurrent.RetryStrategy;
import com.google.common.labs.concurrent.RetryingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

/**
 * Class EsimManager handles API requests related to eSIM on the watch.
 */
public final class EsimManager implements MessageClient.RpcService {
  private static final String TAG = "EsimManager";
  /**
   * Orders SubscriptionInfo entries by ascending subscription id, for example id 3 before id 7.
   * Both arguments are cast inside, so the comparator only accepts SubscriptionInfo values.
   */
  public static final Comparator esimComparator =
      (first, second) -> Integer.compare(((SubscriptionInfo) first).getSubscriptionId(),
          ((SubscriptionInfo) second).getSubscriptionId());
  public final EuiccManager euiccManager;
  public final SubscriptionManager subscriptionManager;
  public final TelephonyManager telephonyManager;
  public final IExecutors executors;
  public final ListenableDataApiWriter dataApiWriter;
  private final MessageClient messageClient;
  public final MessageApiSender messageApiSender;
  private final EsimNotificationController esimNotificationController;
  private final Context context;
  /**
   * Maps an RPC path to the TaskCompletionSource of the last request accepted on it. onRequest
   * reads it to tell whether that request is still open. For downloads it holds the operation
   * task, not the ack task.
   */
  private final Map requestPathMap = new ConcurrentHashMap<>();
  /**
   * Maps an RPC path to the serialized response that is returned when a new request arrives while
   * the previous one on that path is unfinished. init fills it for metadata, delete and download;
   * a path with no entry here is never turned away as busy.
   */
  private final Map requestNotFinishedErrorMap = new ConcurrentHashMap<>();
  /**
   * Embedded SubscriptionInfo entries from the last findDownloadedProfiles call. The list is
   * refreshed in init and on each subscription change, and read by
   * updateDownloadedProfileDataItemInternal. It is replaced whole rather than edited.
   */
  List downloadedProfiles = new ArrayList();
  /**
   * One pending task per operation kind, each holding only the latest request, so a newer request
   * replaces the older task reference. The receiver completes whichever task is stored when its
   * broadcast arrives.
   */
  public TaskCompletionSource getProfileMetaDataTask;
  /**
   * Answers the download RPC itself with a ProfileDownloadAck once the download has been handed to
   * EuiccManager or has failed to start.
   */
  private TaskCompletionSource profileDownloadRequestTask;
  /**
   * Carries the final download outcome. It is the task tracked in requestPathMap under the
   * download path, so new download requests get the busy ack while it is open.
   */
  public TaskCompletionSource profileDownloadOperationTask;
  public TaskCompletionSource profileSwitchTask;
  public TaskCompletionSource profileDeleteTask;
  /**
   * Node that sent the latest download request. A download result broadcast is applied only when
   * its node id extra equals this value.
   */
  String currentDownloadNodeId;
  /**
   * Candidates searched by carrier name when a download request names a default profile carrier. A
   * request whose name matches none of them fails both download tasks.
   */
  final ArrayList pendingSmdpDownloads;
  /**
   * Created together with the manager, but it receives nothing until init registers it.
   */
  final EuiccCallbackReceiver euiccCallbackReceiver = new EuiccCallbackReceiver(this);

  /** BroadcastReceiver to handle callback from EuiccManager API calls. */
  final class EuiccCallbackReceiver extends BroadcastReceiver {
    private final EsimManager esimManager;

    public EuiccCallbackReceiver(EsimManager esimManager) {
      this.esimManager = esimManager;
    }

    /**
     * Dispatches on the broadcast action. Each branch does nothing while its task field is null,
     * and results go through setResultForTask, so a task that is already completed keeps its first
     * value.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
      EsimManager esimManager = this.esimManager;
      String action = intent.getAction();
      LogUtil.logDOrNotUser(EsimManager.TAG, "Received intent with action %s", action);
      // A result extra that is absent yields Integer.MIN_VALUE, which matches neither 0 nor 2 and
      // so follows the failure paths.
      int resultCode = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_RESULT",
          Integer.MIN_VALUE);
      // Only the download PendingIntent puts this extra; for the other actions it is null and is
      // not used.
      String nodeId = intent.getStringExtra("clockwork.esim.DOWNLOAD_PROFILE_NODE_ID");
      // Stays null unless the download failed, and that decides below whether the operation task
      // is completed here.
      ProfileDownloadResponse profileDownloadResponse = null;
      if ("clockwork.esim.GET_PROFILE_METADATA_RESULT".equals(action)) {
        // Read into a local once, so the checks and the completion below use the same task even if
        // onRequest replaces the field in the meantime.
        TaskCompletionSource taskCompletionSource = esimManager.getProfileMetaDataTask;
        if (taskCompletionSource != null) {
          byte[] responseBytes;
          DownloadableSubscription downloadableSubscription =
              (DownloadableSubscription) intent.getParcelableExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DOWNLOADABLE_SUBSCRIPTION");
          // Result code 0 with a subscription that has a carrier name is answered with the
          // subscription's carrier name, its reboot flag and status 1. Any other case, including a
          // missing extra, gets only status 2.
          if (resultCode == 0 && downloadableSubscription != null
              && downloadableSubscription.getCarrierName() != null) {
            ProfileMetadataResponse defaultInstance = ProfileMetadataResponse.DEFAULT_INSTANCE;
            ProfileMetadataResponse$Builder builder = new ProfileMetadataResponse$Builder();
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileMetadataResponse profileMetadataResponse = (ProfileMetadataResponse) builder.instance;
            // These are presence bits for the fields written: 1 status code, 4 carrier name, 8
            // reboot flag.
            profileMetadataResponse.bitField0_ |= 4;
            String carrierName = downloadableSubscription.getCarrierName();
            // getClass() throws NullPointerException on null. The condition above already rules
            // that out for the carrier name.
            carrierName.getClass();
            profileMetadataResponse.carrierName_ = carrierName;
            // The platform's DownloadableSubscription (API 35) carries no reboot flag, so no
            // subscription asks for a reboot.
            boolean isRebootRequired = false;
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileMetadataResponse profileMetadataResponse2 = (ProfileMetadataResponse) builder.instance;
            profileMetadataResponse2.bitField0_ |= 8;
            profileMetadataResponse2.rebootNeeded_ = isRebootRequired;
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileMetadataResponse profileMetadataResponse3 = (ProfileMetadataResponse) builder.instance;
            profileMetadataResponse3.statusCode_ = 1;
            profileMetadataResponse3.bitField0_ |= 1;
            ProfileMetadataResponse profileMetadataResponse4 = (ProfileMetadataResponse) builder.build();
            // Serializes into an array sized exactly by getSerializedSize, and checkNoSpaceLeft
            // verifies that every byte was written. Writing into an array does no I/O, so the
            // IOException path only rethrows unchecked.
            try {
              int serializedSize = profileMetadataResponse4.getSerializedSize();
              responseBytes = new byte[serializedSize];
              CodedOutputStream newInstance = CodedOutputStream.newInstance(responseBytes);
              profileMetadataResponse4.writeTo(newInstance);
              newInstance.checkNoSpaceLeft();
            } catch (IOException e) {
              String name = profileMetadataResponse4.getClass().getName();
              throw new RuntimeException(new StringBuilder(String.valueOf(name).length() + 72).append("Serializing ").append(
                  name).append(" to a byte array threw an IOException (should never happen).").toString(),
                  e);
            }
          } else if (resultCode == 2) {
            // A result code of 2 is answered with status 2 and no log. The else branch gives the
            // same status but also logs an error.
            ProfileMetadataResponse defaultInstance2 = ProfileMetadataResponse.DEFAULT_INSTANCE;
            ProfileMetadataResponse$Builder builder2 = new ProfileMetadataResponse$Builder();
            if (builder2.isBuilt) {
              builder2.copyOnWriteInternal();
              builder2.isBuilt = false;
            }
            ProfileMetadataResponse profileMetadataResponse5 = (ProfileMetadataResponse) builder2.instance;
            profileMetadataResponse5.statusCode_ = 2;
            profileMetadataResponse5.bitField0_ |= 1;
            ProfileMetadataResponse profileMetadataResponse6 = (ProfileMetadataResponse) builder2.build();
            try {
              int serializedSize2 = profileMetadataResponse6.getSerializedSize();
              responseBytes = new byte[serializedSize2];
              CodedOutputStream newInstance2 = CodedOutputStream.newInstance(responseBytes);
              profileMetadataResponse6.writeTo(newInstance2);
              newInstance2.checkNoSpaceLeft();
            } catch (IOException e2) {
              String name2 = profileMetadataResponse6.getClass().getName();
              throw new RuntimeException(new StringBuilder(String.valueOf(name2).length() + 72).append("Serializing ").append(
                  name2).append(" to a byte array threw an IOException (should never happen).").toString(),
                  e2);
            }
          } else {
            LogUtil.logE(EsimManager.TAG, "Error getting profile metadata");
            ProfileMetadataResponse defaultInstance3 = ProfileMetadataResponse.DEFAULT_INSTANCE;
            ProfileMetadataResponse$Builder builder3 = new ProfileMetadataResponse$Builder();
            if (builder3.isBuilt) {
              builder3.copyOnWriteInternal();
              builder3.isBuilt = false;
            }
            ProfileMetadataResponse profileMetadataResponse7 = (ProfileMetadataResponse) builder3.instance;
            profileMetadataResponse7.statusCode_ = 2;
            profileMetadataResponse7.bitField0_ |= 1;
            ProfileMetadataResponse profileMetadataResponse8 = (ProfileMetadataResponse) builder3.build();
            try {
              int serializedSize3 = profileMetadataResponse8.getSerializedSize();
              responseBytes = new byte[serializedSize3];
              CodedOutputStream newInstance3 = CodedOutputStream.newInstance(responseBytes);
              profileMetadataResponse8.writeTo(newInstance3);
              newInstance3.checkNoSpaceLeft();
            } catch (IOException e3) {
              String name3 = profileMetadataResponse8.getClass().getName();
              throw new RuntimeException(new StringBuilder(String.valueOf(name3).length() + 72).append("Serializing ").append(
                  name3).append(" to a byte array threw an IOException (should never happen).").toString(),
                  e3);
            }
          }
          // Every branch above assigns responseBytes, so the metadata task gets an answer whenever
          // this broadcast arrives while the task is set.
          setResultForTask(taskCompletionSource, responseBytes);
        }
      } else if ("clockwork.esim.DOWNLOAD_PROFILE_RESULT".equals(action)) {
        // Objects.equals also matches two nulls. A download broadcast for an older request from
        // another node is dropped here rather than applied to the current tasks.
        if (Objects.equals(esimManager.currentDownloadNodeId, nodeId)) {
          TaskCompletionSource taskCompletionSource2 = esimManager.profileDownloadRequestTask;
          if (taskCompletionSource2 != null) {
            ProfileDownloadAck defaultInstance4 = ProfileDownloadAck.DEFAULT_INSTANCE;
            ProfileDownloadAck$Builder builder4 = new ProfileDownloadAck$Builder();
            // Result code 0 maps to status 1 and anything else to 2; for example, an absent extra
            // giving Integer.MIN_VALUE becomes 2.
            int statusCode = 2;
            if (resultCode == 0) {
              statusCode = 1;
            }
            if (builder4.isBuilt) {
              builder4.copyOnWriteInternal();
              builder4.isBuilt = false;
            }
            ProfileDownloadAck profileDownloadAck = (ProfileDownloadAck) builder4.instance;
            profileDownloadAck.statusCode_ = statusCode;
            profileDownloadAck.bitField0_ |= 1;
            esimManager.setResultForTask(taskCompletionSource2, ((ProfileDownloadAck) builder4.build()).toByteArray());
          }
          // The final response uses the same 1 or 2 status mapping as the ack above.
          if (esimManager.profileDownloadOperationTask != null) {
            boolean succeeded = resultCode == 0;
            ProfileDownloadResponse defaultInstance5 = ProfileDownloadResponse.DEFAULT_INSTANCE;
            ProfileDownloadResponse$Builder builder5 = new ProfileDownloadResponse$Builder();
            int statusCode = succeeded ? 1 : 2;
            if (builder5.isBuilt) {
              builder5.copyOnWriteInternal();
              builder5.isBuilt = false;
            }
            ProfileDownloadResponse profileDownloadResponse2 = (ProfileDownloadResponse) builder5.instance;
            profileDownloadResponse2.statusCode_ = statusCode;
            profileDownloadResponse2.bitField0_ |= 1;
            // On success the notification moves to ACTIVATED with the carrier name, and
            // profileDownloadResponse stays null, so this receiver sets no result on the operation
            // task. sendDownloadResultMessage is the shown method that sets one there.
            if (succeeded) {
              EsimNotificationController esimNotificationController = esimManager.esimNotificationController;
              DownloadableSubscription downloadableSubscription2 =
                  (DownloadableSubscription) intent.getParcelableExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DOWNLOADABLE_SUBSCRIPTION");
              // Without the subscription extra or its carrier name, the notification is left
              // unchanged and only an error is logged.
              if (downloadableSubscription2 == null) {
                LogUtil.logE("Esim", "Null subscription in postEnablingNotification.");
              } else {
                String carrierName2 = downloadableSubscription2.getCarrierName();
                if (TextUtils.isEmpty(carrierName2)) {
                  LogUtil.logE("Esim", "Null carrier name in downloadable subscription.");
                } else {
                  // The title and text ids come from the ACTIVATED state. The text is formatted
                  // with the carrier name.
                  // This path does not go through postNotification, so its reboot-state guard does
                  // not apply.
                  int titleStringId = EsimNotificationController.ProvisioningState.ACTIVATED.titleStringId;
                  String string = titleStringId == 0 ? "" : esimNotificationController.context.getResources().getString(titleStringId);
                  int textStringId = EsimNotificationController.ProvisioningState.ACTIVATED.textStringId;
                  // A zero text id leaves the text empty, which the check below treats as nothing
                  // to post.
                  if (textStringId == 0) {
                    carrierName2 = "";
                  } else {
                    carrierName2 = esimNotificationController.context.getResources().getString(textStringId, carrierName2);
                  }
                  if (!string.isEmpty() && !carrierName2.isEmpty()) {
                    // Cancelling tag esim_channel_id with id 0 before notifying with the same pair
                    // replaces the single eSIM notification instead of adding a second one.
                    esimNotificationController.notificationManager.cancel("esim_channel_id", 0);
                    NotificationCompat.Builder builder6 = new NotificationCompat.Builder(esimNotificationController.context, "esim_channel_id");
                    builder6.setContentTitle(string);
                    builder6.setContentText(carrierName2);
                    builder6.setSmallIcon(R.drawable.ic_signal_cellular_alt);
                    // This notification is ongoing regardless of state, while postNotification
                    // takes that setting from undismissableStates.
                    builder6.setOngoing(true);
                    builder6.setAutoCancel(true);
                    esimNotificationController.notificationManager.notify("esim_channel_id", 0, builder6.build());
                    // Set directly, so a later postNotification(ACTIVATED) sees no change and
                    // posts nothing.
                    esimNotificationController.provisioningState = EsimNotificationController.ProvisioningState.ACTIVATED;
                  }
                }
              }
            } else {
              // A failed download posts DOWNLOAD_ERROR, unless the controller is in the
              // reboot-needed state, and then reports status 2 on the operation task.
              esimManager.postNotification(EsimNotificationController.ProvisioningState.DOWNLOAD_ERROR);
              profileDownloadResponse = (ProfileDownloadResponse) builder5.build();
            }
            if (profileDownloadResponse != null) {
              esimManager.setResultForTask(esimManager.profileDownloadOperationTask, profileDownloadResponse.toByteArray());
            }
          }
          return;
        }
        // On a mismatch the broadcast is dropped and neither download task is touched.
        LogUtil.logE(EsimManager.TAG, "Mismatched download node id: " + nodeId);
      } else if ("clockwork.esim.DELETE_PROFILE_RESULT".equals(action)) {
        if (esimManager.profileDeleteTask != null) {
          ProfileDeleteResponse defaultInstance6 = ProfileDeleteResponse.DEFAULT_INSTANCE;
          ProfileDeleteResponse$Builder builder7 = new ProfileDeleteResponse$Builder();
          // Result code 0 becomes status 1 and any other code becomes 2.
          if (resultCode == 0) {
            if (builder7.isBuilt) {
              builder7.copyOnWriteInternal();
              builder7.isBuilt = false;
            }
            ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder7.instance;
            profileDeleteResponse.statusCode_ = 1;
            profileDeleteResponse.bitField0_ |= 1;
          } else {
            if (builder7.isBuilt) {
              builder7.copyOnWriteInternal();
              builder7.isBuilt = false;
            }
            ProfileDeleteResponse profileDeleteResponse2 = (ProfileDeleteResponse) builder7.instance;
            profileDeleteResponse2.statusCode_ = 2;
            profileDeleteResponse2.bitField0_ |= 1;
          }
          esimManager.setResultForTask(esimManager.profileDeleteTask, ((ProfileDeleteResponse) builder7.build()).toByteArray());
        }
      } else if ("clockwork.esim.SWITCH_PROFILE_RESULT".equals(action)) {
        // Switch results use the same mapping as delete results: 0 gives status 1 and anything
        // else gives 2.
        if (esimManager.profileSwitchTask != null) {
          ProfileSwitchResponse defaultInstance7 = ProfileSwitchResponse.DEFAULT_INSTANCE;
          ProfileSwitchResponse$Builder builder8 = new ProfileSwitchResponse$Builder();
          if (resultCode == 0) {
            if (builder8.isBuilt) {
              builder8.copyOnWriteInternal();
              builder8.isBuilt = false;
            }
            ProfileSwitchResponse profileSwitchResponse = (ProfileSwitchResponse) builder8.instance;
            profileSwitchResponse.statusCode_ = 1;
            profileSwitchResponse.bitField0_ |= 1;
          } else {
            if (builder8.isBuilt) {
              builder8.copyOnWriteInternal();
              builder8.isBuilt = false;
            }
            ProfileSwitchResponse profileSwitchResponse2 = (ProfileSwitchResponse) builder8.instance;
            profileSwitchResponse2.statusCode_ = 2;
            profileSwitchResponse2.bitField0_ |= 1;
          }
          esimManager.setResultForTask(esimManager.profileSwitchTask, ((ProfileSwitchResponse) builder8.build()).toByteArray());
        }
      }
    }
  }

  /**
   * Completes both download tasks with status 2. Each field is checked for null, and trySetResult
   * leaves an already completed task unchanged, so after a partial completion this only fills what
   * is still open. It is synchronized on the manager like onRequest.
   */
  private void failDownloadRequestAndOperation() {
    synchronized (this) {
      if (this.profileDownloadRequestTask != null) {
        ProfileDownloadAck defaultInstance = ProfileDownloadAck.DEFAULT_INSTANCE;
        ProfileDownloadAck$Builder builder = new ProfileDownloadAck$Builder();
        if (builder.isBuilt) {
          builder.copyOnWriteInternal();
          builder.isBuilt = false;
        }
        ProfileDownloadAck profileDownloadAck = (ProfileDownloadAck) builder.instance;
        profileDownloadAck.statusCode_ = 2;
        profileDownloadAck.bitField0_ |= 1;
        setResultForTask(this.profileDownloadRequestTask, ((ProfileDownloadAck) builder.build()).toByteArray());
      }
      if (this.profileDownloadOperationTask != null) {
        ProfileDownloadResponse defaultInstance2 = ProfileDownloadResponse.DEFAULT_INSTANCE;
        ProfileDownloadResponse$Builder builder2 = new ProfileDownloadResponse$Builder();
        if (builder2.isBuilt) {
          builder2.copyOnWriteInternal();
          builder2.isBuilt = false;
        }
        ProfileDownloadResponse profileDownloadResponse = (ProfileDownloadResponse) builder2.instance;
        profileDownloadResponse.statusCode_ = 2;
        profileDownloadResponse.bitField0_ |= 1;
        setResultForTask(this.profileDownloadOperationTask, ((ProfileDownloadResponse) builder2.build()).toByteArray());
      }
    }
  }

  /**
   * Returns the embedded entries of getAvailableSubscriptionInfoList, dropping physical SIMs. A
   * null or empty platform list gives an empty immutable list; otherwise the result is a new list,
   * which may itself be empty.
   */
  final List findDownloadedProfiles() {
    List<SubscriptionInfo> availableSubscriptionInfoList = subscriptionManager.getAvailableSubscriptionInfoList();
    if (availableSubscriptionInfoList == null || availableSubscriptionInfoList.isEmpty()) {
      return new ImmutableList.Builder().build();
    }
    return (List)
        availableSubscriptionInfoList.stream()
            .filter(SubscriptionInfo::isEmbedded)
            .collect(Collectors.toList());
  }

  /**
   * Finds the first downloaded profile whose ICCID equals iccId. A null or empty iccId returns
   * empty at once without querying the platform.
   */
  final Optional getProfileWithIccId(String iccId) {
    if (TextUtils.isEmpty(iccId)) {
      return Optional.empty();
    }
    return findDownloadedProfiles().stream()
        .filter(info -> Objects.equals(((SubscriptionInfo) info).getIccId(), iccId))
        .findFirst();
  }

  /**
   * A null source is ignored. trySetResult has no effect if the task already has a result, so a
   * late broadcast cannot overwrite an earlier answer.
   */
  public static void setResultForTask(TaskCompletionSource taskCompletionSource, byte[] result) {
    if (taskCompletionSource != null) {
      taskCompletionSource.trySetResult(result);
    }
  }

  /**
   * Stores the collaborators only. No receiver, RPC service or listener is registered until init
   * runs.
   */
  public EsimManager(Context context, EuiccManager euiccManager, SubscriptionManager subscriptionManager,
      TelephonyManager telephonyManager, IExecutors executors, ListenableDataApiWriter dataApiWriter,
      MessageClient messageClient, EsimNotificationController esimNotificationController, MessageApiSender messageApiSender) {
    this.context = context;
    this.euiccManager = euiccManager;
    this.subscriptionManager = subscriptionManager;
    this.telephonyManager = telephonyManager;
    this.dataApiWriter = dataApiWriter;
    this.executors = executors;
    this.messageClient = messageClient;
    this.pendingSmdpDownloads = new ArrayList();
    this.esimNotificationController = esimNotificationController;
    this.messageApiSender = messageApiSender;
  }

  /**
   * The order of steps matters. The profile list is read first so the data item has content. The
   * busy responses go into requestNotFinishedErrorMap before the RPC service is added, so an early
   * duplicate request can be refused. The receiver is registered before any request can start a
   * EuiccManager call whose broadcast it must catch.
   */
  public final void init() {
    this.downloadedProfiles = findDownloadedProfiles();
    // One second gives 1000 ms, the constant delay between attempts. The predicate throwable ->
    // true treats every failure as retryable.
    long retryDelayMillis = Duration.ofSeconds(1L).toMillis();
    ScheduledExecutorService scheduledBackgroundExecutor = executors.getScheduledBackgroundExecutor();
    RetryingFuture.Builder retryingFutureBuilder = new RetryingFuture.Builder();
    retryingFutureBuilder.scheduledExecutorService = com.google.common.base.Optional.of(scheduledBackgroundExecutor);
    Preconditions.checkState(retryingFutureBuilder.scheduledExecutorService.isPresent(),
        "Either executor or scheduledExecutorService needs to be set.");
    com.google.common.base.Optional scheduledExecutorService = retryingFutureBuilder.scheduledExecutorService;
    Preconditions.checkNotNull(scheduledExecutorService);
    Executor executor = (Executor) scheduledExecutorService.get();
    // The builder field was set just above, so the present branch is taken and the default service
    // is not used.
    ScheduledExecutorService service = retryingFutureBuilder.scheduledExecutorService.isPresent()
        ? (ScheduledExecutorService) retryingFutureBuilder.scheduledExecutorService.get()
        : RetryingFuture.DefaultScheduledExecutorServiceHolder.defaultScheduledExecutorService;
    Ticker ticker = retryingFutureBuilder.ticker;
    // Publishes the downloaded profiles through a retrying future.
    new RetryingFuture(
        () -> {
          updateDownloadedProfileDataItemInternal();
          return null;
        },
        RetryStrategy.constantDelay(retryDelayMillis),
        throwable -> true,
        executor,
        service,
        ticker);
    // Each of these three entries holds a response with only status 7 set. The switch path gets
    // none, so a second switch request is processed even while one is open.
    Map map = requestNotFinishedErrorMap;
    String str = ((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_METADATA_REQUEST).path;
    ProfileMetadataResponse defaultInstance = ProfileMetadataResponse.DEFAULT_INSTANCE;
    ProfileMetadataResponse$Builder builder = new ProfileMetadataResponse$Builder();
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    ProfileMetadataResponse profileMetadataResponse = (ProfileMetadataResponse) builder.instance;
    profileMetadataResponse.statusCode_ = 7;
    profileMetadataResponse.bitField0_ |= 1;
    map.put(str, ((ProfileMetadataResponse) builder.build()).toByteArray());
    Map map2 = requestNotFinishedErrorMap;
    String str2 = ((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_DELETE_REQUEST).path;
    ProfileDeleteResponse defaultInstance2 = ProfileDeleteResponse.DEFAULT_INSTANCE;
    ProfileDeleteResponse$Builder builder2 = new ProfileDeleteResponse$Builder();
    if (builder2.isBuilt) {
      builder2.copyOnWriteInternal();
      builder2.isBuilt = false;
    }
    ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder2.instance;
    profileDeleteResponse.statusCode_ = 7;
    profileDeleteResponse.bitField0_ |= 1;
    map2.put(str2, ((ProfileDeleteResponse) builder2.build()).toByteArray());
    Map map3 = requestNotFinishedErrorMap;
    String str3 = ((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_DOWNLOAD_REQUEST).path;
    ProfileDownloadAck defaultInstance3 = ProfileDownloadAck.DEFAULT_INSTANCE;
    ProfileDownloadAck$Builder builder3 = new ProfileDownloadAck$Builder();
    if (builder3.isBuilt) {
      builder3.copyOnWriteInternal();
      builder3.isBuilt = false;
    }
    ProfileDownloadAck profileDownloadAck = (ProfileDownloadAck) builder3.instance;
    profileDownloadAck.statusCode_ = 7;
    profileDownloadAck.bitField0_ |= 1;
    map3.put(str3, ((ProfileDownloadAck) builder3.build()).toByteArray());
    Context context = this.context;
    EuiccCallbackReceiver euiccCallbackReceiver = this.euiccCallbackReceiver;
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("clockwork.esim.GET_PROFILE_METADATA_RESULT");
    intentFilter.addAction("clockwork.esim.DOWNLOAD_PROFILE_RESULT");
    intentFilter.addAction("clockwork.esim.DELETE_PROFILE_RESULT");
    intentFilter.addAction("clockwork.esim.SWITCH_PROFILE_RESULT");
    // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. PendingIntents created by this app
    // still deliver, because they are sent with the app's identity.
    context.registerReceiver(euiccCallbackReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    // From here on, onRequest can be called for incoming RPCs.
    messageClient.addRpcService(this);
    // Listener registration is posted to the UI executor, while the work for each change runs on
    // the background executor.
    executors.getUiExecutor().execute(new InitializeSubscriptionListenerRunnable(this));
  }

  /**
   * Registers a subscription change listener when run. The listener does no work on its calling
   * thread and only queues ProcessSubscriptionChangeRunnable on the background executor, so the
   * refresh and the data item write stay off the UI executor.
   */
  static final class InitializeSubscriptionListenerRunnable implements Runnable {
    public final EsimManager manager;

    public InitializeSubscriptionListenerRunnable(EsimManager manager) {
      this.manager = manager;
    }

    @Override
    public final void run() {
      this.manager.subscriptionManager.addOnSubscriptionsChangedListener(new SubscriptionManager.OnSubscriptionsChangedListener() {
        @Override
        public final void onSubscriptionsChanged() {
          EsimManager esimManager = manager;
          LogUtil.logDOrNotUser(EsimManager.TAG, "Subscriptions changed");
          esimManager.executors.getBackgroundExecutor().execute(new ProcessSubscriptionChangeRunnable(esimManager));
        }
      });
    }
  }

  /**
   * Re-reads the embedded profiles and republishes them. The list is replaced before the write, so
   * the data item reflects the change that triggered this run.
   */
  static final class ProcessSubscriptionChangeRunnable implements Runnable {
    private final EsimManager esimManager;

    public ProcessSubscriptionChangeRunnable(EsimManager esimManager) {
      this.esimManager = esimManager;
    }

    @Override
    public final void run() {
      EsimManager esimManager = this.esimManager;
      esimManager.downloadedProfiles = esimManager.findDownloadedProfiles();
      try {
        esimManager.updateDownloadedProfileDataItemInternal();
      } catch (IOException e) {
        // The IOException is logged and dropped; the next subscription change writes the item
        // again.
        LogUtil.logW(TAG, "failed to update installed profile");
      }
    }
  }

  /**
   * Handles one RPC from nodeId and returns a Task that completes with the serialized response
   * proto. Busy, parse-failure and precondition cases complete at once; work handed to
   * EuiccManager completes later through EuiccCallbackReceiver. An unknown path returns null
   * instead of a Task.
   */
  @Override
  public final Task onRequest(String nodeId, String path, byte[] data) {
    TaskCompletionSource taskCompletionSource;
    synchronized (this) {
      taskCompletionSource = new TaskCompletionSource();
      TaskCompletionSource taskCompletionSource2;
      // Busy check: the new request is answered with the registered busy response when the path's
      // stored task exists, is not complete, and has such a response. The fields keep pointing at
      // the older request. For example, a second metadata request that arrives before the first
      // broadcast gets the status-7 bytes.
      if (this.requestPathMap.containsKey(path) && (taskCompletionSource2 = (TaskCompletionSource) this.requestPathMap.get(path)) != null && !taskCompletionSource2.mTask.isComplete() && this.requestNotFinishedErrorMap.get(path) != null) {
        taskCompletionSource.setResult((byte[]) this.requestNotFinishedErrorMap.get(path));
        return taskCompletionSource.mTask;
      }
      if (((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_METADATA_REQUEST).path.equals(path)) {
        // The metadata task is recorded before parsing, so a parse failure can complete it with
        // status 2 below.
        this.getProfileMetaDataTask = taskCompletionSource;
        this.requestPathMap.put(path, taskCompletionSource);
        try {
          ProfileMetadataRequest metadataRequest = (ProfileMetadataRequest) GeneratedMessageLite.parseFrom(
              ProfileMetadataRequest.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getGeneratedRegistry());
          String activationCode = metadataRequest.activationCode_;
          String confirmationCode = metadataRequest.confirmationCode_;
          if (TextUtils.isEmpty(activationCode)) {
            LogUtil.logW(TAG, "Received GetProfileMetadata request with empty activation code.");
          } else {
            DownloadableSubscription.Builder builder = new DownloadableSubscription.Builder();
            builder.setEncodedActivationCode(activationCode);
            if (!TextUtils.isEmpty(confirmationCode)) {
              builder.setConfirmationCode(confirmationCode);
            }
            Intent intent = new Intent("clockwork.esim.GET_PROFILE_METADATA_RESULT");
            intent.setPackage(this.context.getPackageName());
            // FLAG_MUTABLE lets EuiccManager add its result extras, including the
            // DownloadableSubscription, to the broadcast this intent sends. setPackage aims that
            // broadcast at this app.
            PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_MUTABLE);
            if (broadcast != null) {
              this.euiccManager.getDownloadableSubscriptionMetadata(builder.build(), broadcast);
            }
          }
        } catch (InvalidProtocolBufferException e) {
          LogUtil.logE(TAG, e, "Error parsing getProfileRequest request.");
          if (this.getProfileMetaDataTask != null) {
            ProfileMetadataResponse defaultInstance = ProfileMetadataResponse.DEFAULT_INSTANCE;
            ProfileMetadataResponse$Builder builder2 = new ProfileMetadataResponse$Builder();
            if (builder2.isBuilt) {
              builder2.copyOnWriteInternal();
              builder2.isBuilt = false;
            }
            ProfileMetadataResponse profileMetadataResponse = (ProfileMetadataResponse) builder2.instance;
            profileMetadataResponse.statusCode_ = 2;
            profileMetadataResponse.bitField0_ |= 1;
            this.getProfileMetaDataTask.setResult(((ProfileMetadataResponse) builder2.build()).toByteArray());
          }
        }
      } else if (((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_DOWNLOAD_REQUEST).path.equals(path)) {
        // Two tasks are created. The returned one gets the ack, and the separate operation task is
        // the one requestPathMap tracks, so the path counts as busy until the final download
        // result is set, even after the ack.
        this.profileDownloadRequestTask = taskCompletionSource;
        TaskCompletionSource taskCompletionSource3 = new TaskCompletionSource();
        this.profileDownloadOperationTask = taskCompletionSource3;
        this.requestPathMap.put(path, taskCompletionSource3);
        // Recorded before the download starts, so the result broadcast can be matched against it.
        this.currentDownloadNodeId = nodeId;
        try {
          ProfileDownloadRequest downloadRequest = (ProfileDownloadRequest) GeneratedMessageLite.parseFrom(
              ProfileDownloadRequest.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getGeneratedRegistry());
          // Three request forms are tried in order: a default profile carrier name, then the
          // activation code form when bit 1 of the request's presence bits is set, then an SM-DP
          // address.
          if (!downloadRequest.defaultProfileCarrierName_.isEmpty()) {
            DownloadableSubscription downloadableSubscription = null;
            // Strings.nullToEmpty lets a candidate without a carrier name be compared, and the
            // first match wins. With no match the subscription stays null, and downloadProfile
            // fails both tasks.
            for (DownloadableSubscription pendingSubscription : (ArrayList<DownloadableSubscription>) this.pendingSmdpDownloads) {
              if (downloadRequest.defaultProfileCarrierName_.equals(Strings.nullToEmpty(pendingSubscription.getCarrierName()))) {
                downloadableSubscription = pendingSubscription;
                break;
              }
            }
            LogUtil.logDOrNotUser(TAG, "Default download request for carrier %s", downloadRequest.defaultProfileCarrierName_);
            downloadProfile(downloadableSubscription, nodeId, downloadRequest.rebootNeeded_);
          } else if ((downloadRequest.bitField0_ & 1) != 0) {
            String activationCode = downloadRequest.activationCode_;
            String confirmationCode = downloadRequest.confirmationCode_;
            boolean rebootNeeded = downloadRequest.rebootNeeded_;
            if (TextUtils.isEmpty(activationCode)) {
              LogUtil.logW(TAG, "Received DownloadProfile request with empty activation code.");
              failDownloadRequestAndOperation();
            } else {
              DownloadableSubscription.Builder builder3 = new DownloadableSubscription.Builder();
              builder3.setEncodedActivationCode(activationCode);
              if (!TextUtils.isEmpty(confirmationCode)) {
                builder3.setConfirmationCode(confirmationCode);
              }
              downloadProfile(builder3.build(), nodeId, rebootNeeded);
            }
          } else {
            String smdpAddress = downloadRequest.smdpAddress_;
            boolean rebootNeeded = downloadRequest.rebootNeeded_;
            if (TextUtils.isEmpty(smdpAddress)) {
              LogUtil.logW(TAG, "Received DownloadProfile request with empty SMDP address.");
              failDownloadRequestAndOperation();
            } else {
              DownloadableSubscription.Builder builder4 = new DownloadableSubscription.Builder();
              // Builds an activation code from the address with an empty matching id; for example,
              // address X gives 1$X$.
              downloadProfile(builder4.setEncodedActivationCode("1$" + smdpAddress + "$").build(), nodeId, rebootNeeded);
            }
          }
        } catch (InvalidProtocolBufferException e2) {
          LogUtil.logE(TAG, e2, "Error parsing download profile request.");
          // A malformed request fails both the ack and the operation task with status 2, so the
          // path is not left busy.
          failDownloadRequestAndOperation();
        }
      } else if (((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_DELETE_REQUEST).path.equals(path)) {
        this.profileDeleteTask = taskCompletionSource;
        this.requestPathMap.put(path, taskCompletionSource);
        try {
          // Parses the request and looks up an installed embedded profile by its ICCID in one
          // step.
          Optional profileWithIccId = getProfileWithIccId(((ProfileDeleteRequest) GeneratedMessageLite.parseFrom(
              ProfileDeleteRequest.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getGeneratedRegistry())).iccid_);
          if (!profileWithIccId.isPresent()) {
            LogUtil.logDOrNotUser(TAG, "Delete called when no eSIM profile with the same iccid installed.");
            if (this.profileDeleteTask != null) {
              ProfileDeleteResponse defaultInstance2 = ProfileDeleteResponse.DEFAULT_INSTANCE;
              ProfileDeleteResponse$Builder builder5 = new ProfileDeleteResponse$Builder();
              if (builder5.isBuilt) {
                builder5.copyOnWriteInternal();
                builder5.isBuilt = false;
              }
              ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder5.instance;
              profileDeleteResponse.statusCode_ = 2;
              profileDeleteResponse.bitField0_ |= 1;
              setResultForTask(this.profileDeleteTask, ((ProfileDeleteResponse) builder5.build()).toByteArray());
            }
          } else if (isProfileEnabled((SubscriptionInfo) profileWithIccId.get())) {
            LogUtil.logDOrNotUser(TAG, "Delete called when profile is active");
            if (this.profileDeleteTask != null) {
              ProfileDeleteResponse defaultInstance3 = ProfileDeleteResponse.DEFAULT_INSTANCE;
              ProfileDeleteResponse$Builder builder6 = new ProfileDeleteResponse$Builder();
              if (builder6.isBuilt) {
                builder6.copyOnWriteInternal();
                builder6.isBuilt = false;
              }
              ProfileDeleteResponse profileDeleteResponse2 = (ProfileDeleteResponse) builder6.instance;
              profileDeleteResponse2.statusCode_ = 4;
              profileDeleteResponse2.bitField0_ |= 1;
              setResultForTask(this.profileDeleteTask, ((ProfileDeleteResponse) builder6.build()).toByteArray());
            }
          } else {
            EuiccManager euiccManager = this.euiccManager;
            SubscriptionInfo subscriptionInfo = (SubscriptionInfo) profileWithIccId.get();
            Preconditions.checkNotNull(subscriptionInfo);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per action. The
            // outcome comes back to the receiver as DELETE_PROFILE_RESULT.
            euiccManager.deleteSubscription(subscriptionInfo.getSubscriptionId(), PendingIntent.getBroadcast(this.context, 0, new Intent("clockwork.esim.DELETE_PROFILE_RESULT"), PendingIntent.FLAG_UPDATE_CURRENT));
          }
        } catch (InvalidProtocolBufferException e3) {
          LogUtil.logE(TAG, e3, "Error parsing delete request.");
          if (this.profileDeleteTask != null) {
            ProfileDeleteResponse defaultInstance4 = ProfileDeleteResponse.DEFAULT_INSTANCE;
            ProfileDeleteResponse$Builder builder7 = new ProfileDeleteResponse$Builder();
            if (builder7.isBuilt) {
              builder7.copyOnWriteInternal();
              builder7.isBuilt = false;
            }
            ProfileDeleteResponse profileDeleteResponse3 = (ProfileDeleteResponse) builder7.instance;
            profileDeleteResponse3.statusCode_ = 2;
            profileDeleteResponse3.bitField0_ |= 1;
            this.profileDeleteTask.setResult(((ProfileDeleteResponse) builder7.build()).toByteArray());
          }
        }
      } else if (((AutoValue_RpcSpec) EsimApi.RPC_PROFILE_SWITCH_REQUEST).path.equals(path)) {
        this.profileSwitchTask = taskCompletionSource;
        this.requestPathMap.put(path, taskCompletionSource);
        try {
          String iccId = ((ProfileSwitchRequest) GeneratedMessageLite.parseFrom(
              ProfileSwitchRequest.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getGeneratedRegistry())).iccid_;
          // -1 is passed on when the request has no ICCID. That value is
          // SubscriptionManager.INVALID_SUBSCRIPTION_ID, which switchToSubscription takes as a
          // request to deactivate the current profile rather than switch to one.
          int subscriptionId = -1;
          if (!TextUtils.isEmpty(iccId)) {
            Optional profileWithIccId2 = getProfileWithIccId(iccId);
            if (!profileWithIccId2.isPresent()) {
              LogUtil.logE(TAG, new StringBuilder(String.valueOf(iccId).length() + 31).append("Profile with ICCID = ").append(iccId).append(" not found").toString());
              if (this.profileSwitchTask != null) {
                ProfileSwitchResponse defaultInstance5 = ProfileSwitchResponse.DEFAULT_INSTANCE;
                ProfileSwitchResponse$Builder builder8 = new ProfileSwitchResponse$Builder();
                if (builder8.isBuilt) {
                  builder8.copyOnWriteInternal();
                  builder8.isBuilt = false;
                }
                ProfileSwitchResponse profileSwitchResponse = (ProfileSwitchResponse) builder8.instance;
                profileSwitchResponse.statusCode_ = 2;
                profileSwitchResponse.bitField0_ |= 1;
                setResultForTask(this.profileSwitchTask, ((ProfileSwitchResponse) builder8.build()).toByteArray());
              }
              // The early return leaves the synchronized block and still hands back a completed
              // task.
              return taskCompletionSource.mTask;
            }
            // Switching to an already enabled profile succeeds at once with status 1, without a
            // EuiccManager call.
            if (isProfileEnabled((SubscriptionInfo) profileWithIccId2.get())) {
              LogUtil.logDOrNotUser(TAG, "Profile is already active");
              if (this.profileSwitchTask != null) {
                ProfileSwitchResponse defaultInstance6 = ProfileSwitchResponse.DEFAULT_INSTANCE;
                ProfileSwitchResponse$Builder builder9 = new ProfileSwitchResponse$Builder();
                if (builder9.isBuilt) {
                  builder9.copyOnWriteInternal();
                  builder9.isBuilt = false;
                }
                ProfileSwitchResponse profileSwitchResponse2 = (ProfileSwitchResponse) builder9.instance;
                profileSwitchResponse2.statusCode_ = 1;
                profileSwitchResponse2.bitField0_ |= 1;
                setResultForTask(this.profileSwitchTask, ((ProfileSwitchResponse) builder9.build()).toByteArray());
              }
              return taskCompletionSource.mTask;
            }
            subscriptionId = ((SubscriptionInfo) profileWithIccId2.get()).getSubscriptionId();
          }
          this.euiccManager.switchToSubscription(subscriptionId, PendingIntent.getBroadcast(this.context, 0, new Intent("clockwork.esim.SWITCH_PROFILE_RESULT"), PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (InvalidProtocolBufferException e4) {
          LogUtil.logE(TAG, e4, "Error parsing profile switch request.");
          if (this.profileSwitchTask != null) {
            ProfileSwitchResponse defaultInstance7 = ProfileSwitchResponse.DEFAULT_INSTANCE;
            ProfileSwitchResponse$Builder builder10 = new ProfileSwitchResponse$Builder();
            if (builder10.isBuilt) {
              builder10.copyOnWriteInternal();
              builder10.isBuilt = false;
            }
            ProfileSwitchResponse profileSwitchResponse3 = (ProfileSwitchResponse) builder10.instance;
            profileSwitchResponse3.statusCode_ = 2;
            profileSwitchResponse3.bitField0_ |= 1;
            setResultForTask(this.profileSwitchTask, ((ProfileSwitchResponse) builder10.build()).toByteArray());
          }
        }
      } else {
        String unknownPath = String.valueOf(path);
        LogUtil.logE(TAG, unknownPath.length() != 0 ? "Unknown rpc request received ".concat(unknownPath) : new String("Unknown rpc request received "));
        // Unknown paths leave every field untouched.
        return null;
      }
    }
    return taskCompletionSource.mTask;
  }

  /**
   * Starts a download for a resolved subscription. It is called from inside onRequest's
   * synchronized block, so the inner synchronized(this) re-enters the same lock. On a null
   * PendingIntent or a null subscription both download tasks fail. Otherwise the RPC is acked with
   * status 1 before EuiccManager is called, and the final result arrives later through the
   * DOWNLOAD_PROFILE_RESULT broadcast.
   */
  private void downloadProfile(DownloadableSubscription downloadableSubscription, String nodeId,
      boolean rebootNeeded) {
    Intent intent = new Intent("clockwork.esim.DOWNLOAD_PROFILE_RESULT");
    // The node id extra lets the receiver ignore results that belong to a download other than the
    // latest.
    intent.putExtra("clockwork.esim.DOWNLOAD_PROFILE_NODE_ID", nodeId);
    intent.putExtra("clockwork.esim.REBOOT_NEEDED", rebootNeeded);
    // With FLAG_UPDATE_CURRENT and request code 0, a later download replaces these extras on the
    // existing PendingIntent.
    PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    if (broadcast == null) {
      LogUtil.logW(TAG, "DownloadProfile failed to create pending intent");
      failDownloadRequestAndOperation();
    } else if (downloadableSubscription == null) {
      LogUtil.logW(TAG, "DownloadProfile invoked with a null profile.");
      failDownloadRequestAndOperation();
    } else {
      synchronized (this) {
        if (this.profileDownloadRequestTask != null) {
          ProfileDownloadAck defaultInstance = ProfileDownloadAck.DEFAULT_INSTANCE;
          ProfileDownloadAck$Builder builder = new ProfileDownloadAck$Builder();
          if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
          }
          ProfileDownloadAck profileDownloadAck = (ProfileDownloadAck) builder.instance;
          profileDownloadAck.statusCode_ = 1;
          profileDownloadAck.bitField0_ |= 1;
          setResultForTask(this.profileDownloadRequestTask, ((ProfileDownloadAck) builder.build()).toByteArray());
        }
      }
      // The true argument asks EuiccManager to switch to the profile once it is downloaded.
      this.euiccManager.downloadSubscription(downloadableSubscription, true, broadcast);
      // DOWNLOADING is posted after the call returns; a later failure broadcast moves the
      // notification to DOWNLOAD_ERROR.
      postNotification(EsimNotificationController.ProvisioningState.DOWNLOADING);
    }
  }

  /**
   * Moves the notification controller to provisioningState and redraws the single eSIM
   * notification. Nothing is posted when the controller is in ACTIVATED_REBOOT_NEEDED, when the
   * state does not change, or when the title or text for the state resolves to empty.
   */
  public final void postNotification(EsimNotificationController.ProvisioningState provisioningState) {
    LogUtil.logD(TAG, "Posting %s notification.", provisioningState.name());
    EsimNotificationController esimNotificationController = this.esimNotificationController;
    // Within this method ACTIVATED_REBOOT_NEEDED is sticky: once it is reached, neither the state
    // nor the notification changes.
    if (esimNotificationController.provisioningState == EsimNotificationController.ProvisioningState.ACTIVATED_REBOOT_NEEDED) {
      LogUtil.logDOrNotUser("Esim", "Ignoring state transition from reboot notification.");
      return;
    }
    EsimNotificationController.ProvisioningState provisioningState2 = esimNotificationController.provisioningState;
    esimNotificationController.provisioningState = provisioningState;
    // Compared after the assignment, so posting the current state again, for example DOWNLOADING
    // twice, leaves the shown notification alone.
    if (provisioningState2 != esimNotificationController.provisioningState) {
      int titleStringId = esimNotificationController.provisioningState.titleStringId;
      // A resource id of 0 means no string, which gives empty text and suppresses the post below.
      String string = titleStringId == 0 ? "" : esimNotificationController.context.getResources().getString(titleStringId);
      int textStringId = esimNotificationController.provisioningState.textStringId;
      String string2 = textStringId == 0 ? "" : esimNotificationController.context.getResources().getString(textStringId);
      if (!string.isEmpty() && !string2.isEmpty()) {
        // Interruptive states vibrate with VIBRATION_PATTERN at high priority, and undismissable
        // states make the notification ongoing.
        boolean contains = esimNotificationController.interruptiveStates.contains(esimNotificationController.provisioningState);
        boolean contains2 = esimNotificationController.undismissableStates.contains(esimNotificationController.provisioningState);
        esimNotificationController.notificationManager.cancel("esim_channel_id", 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(esimNotificationController.context, "esim_channel_id");
        builder.setContentTitle(string);
        builder.setContentText(string2);
        builder.setSmallIcon(R.drawable.ic_signal_cellular_alt);
        builder.setOngoing(contains2);
        builder.setAutoCancel(true);
        if (contains) {
          builder.setVibrate(EsimNotificationController.VIBRATION_PATTERN);
          builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
          builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        // The reboot action is added only when the resolved text equals the reboot-to-connect
        // text, so it depends on the state's text resource rather than on the state value. It
        // starts EsimRebootService with ACTION_REBOOT.
        if (TextUtils.equals(string2, esimNotificationController.context.getResources().getString(R.string.esim_activated_reboot_to_connect_text))) {
          Intent intent = new Intent(esimNotificationController.context.getApplicationContext(), EsimRebootService.class);
          intent.setAction("com.google.android.clockwork.wcs.esim.ACTION_REBOOT");
          PendingIntent rebootIntent = SaferPendingIntent.getService(esimNotificationController.context, intent, 67108864);
          // No action is added if the PendingIntent could not be created.
          if (rebootIntent != null) {
            builder.mActions.add(new NotificationCompat.Action(R.drawable.ic_restart, esimNotificationController.context.getResources().getString(R.string.esim_activated_reboot_to_connect_button_text), rebootIntent));
          }
        }
        esimNotificationController.notificationManager.notify("esim_channel_id", 0, builder.build());
      }
    }
  }

  /**
   * Turns downloadedProfiles into an EsimWatchProfiles message, one EsimWatchProfile per entry in
   * list order, and writes it to the local Data API item at the DATA_ESIM_WATCH_PROFILES path. An
   * empty list still writes a message with no profiles. The outcome of the write is only logged.
   */
  final void updateDownloadedProfileDataItemInternal() throws IOException {
    EsimWatchProfiles defaultInstance = EsimWatchProfiles.DEFAULT_INSTANCE;
    EsimWatchProfiles$Builder builder = new EsimWatchProfiles$Builder();
    for (SubscriptionInfo subscriptionInfo : (List<SubscriptionInfo>) downloadedProfiles) {
      Preconditions.checkNotNull(subscriptionInfo);
      EsimWatchProfile defaultProfile = EsimWatchProfile.DEFAULT_INSTANCE;
      EsimWatchProfile$Builder profileBuilder = new EsimWatchProfile$Builder();
      String carrierName;
      // The name falls back from display name to carrier name to empty string; for example, an
      // entry with no display name but carrier name C is published as C.
      if (subscriptionInfo != null) {
        CharSequence displayName = subscriptionInfo.getDisplayName();
        if (!TextUtils.isEmpty(displayName)) {
          carrierName = displayName.toString();
        } else {
          CharSequence subscriptionCarrierName = subscriptionInfo.getCarrierName();
          if (!TextUtils.isEmpty(subscriptionCarrierName)) {
            carrierName = subscriptionCarrierName.toString();
          } else {
            carrierName = "";
          }
        }
      } else {
        carrierName = "";
      }
      if (profileBuilder.isBuilt) {
        profileBuilder.copyOnWriteInternal();
        profileBuilder.isBuilt = false;
      }
      EsimWatchProfile esimWatchProfile = (EsimWatchProfile) profileBuilder.instance;
      // These getClass() calls reject null before a field is set, matching the null checks of
      // generated setters; carrierName cannot be null at this point.
      carrierName.getClass();
      esimWatchProfile.bitField0_ |= 2;
      esimWatchProfile.carrierName_ = carrierName;
      String mccString = MccMncStringHelper.getMccString(subscriptionInfo);
      String mncString = MccMncStringHelper.getMncString(subscriptionInfo);
      // The concatenation is used only when both helper strings differ from "0". For example, 310
      // and 260 give 310260, while 310 with "0" leaves "0".
      String mccMnc = "0";
      if (!mccString.equals("0") && !mncString.equals("0")) {
        mccMnc = mccString + mncString;
      }
      if (profileBuilder.isBuilt) {
        profileBuilder.copyOnWriteInternal();
        profileBuilder.isBuilt = false;
      }
      EsimWatchProfile esimWatchProfile2 = (EsimWatchProfile) profileBuilder.instance;
      mccMnc.getClass();
      esimWatchProfile2.bitField0_ |= 16;
      esimWatchProfile2.mccMnc_ = mccMnc;
      String iccId = subscriptionInfo.getIccId();
      if (profileBuilder.isBuilt) {
        profileBuilder.copyOnWriteInternal();
        profileBuilder.isBuilt = false;
      }
      EsimWatchProfile esimWatchProfile3 = (EsimWatchProfile) profileBuilder.instance;
      iccId.getClass();
      esimWatchProfile3.bitField0_ |= 1;
      esimWatchProfile3.iccid_ = iccId;
      // Enabled means the profile occupies a SIM slot; see isProfileEnabled.
      boolean enabled = isProfileEnabled(subscriptionInfo);
      if (profileBuilder.isBuilt) {
        profileBuilder.copyOnWriteInternal();
        profileBuilder.isBuilt = false;
      }
      EsimWatchProfile esimWatchProfile4 = (EsimWatchProfile) profileBuilder.instance;
      esimWatchProfile4.bitField0_ |= 4;
      esimWatchProfile4.enabled_ = enabled;
      // Bit 128 marks downloadableFromSmdp_ as present, so false is sent explicitly rather than
      // left unset.
      esimWatchProfile4.bitField0_ |= 128;
      esimWatchProfile4.downloadableFromSmdp_ = false;
      EsimWatchProfile builtProfile = (EsimWatchProfile) profileBuilder.build();
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      EsimWatchProfiles esimWatchProfiles = (EsimWatchProfiles) builder.instance;
      builtProfile.getClass();
      Internal.ProtobufList watchProfiles = esimWatchProfiles.watchProfile_;
      // The repeated field may be the shared immutable default list, so a mutable copy is taken
      // before the first add.
      if (!watchProfiles.isModifiable()) {
        esimWatchProfiles.watchProfile_ = GeneratedMessageLite.mutableCopy(watchProfiles);
      }
      esimWatchProfiles.watchProfile_.add(builtProfile);
    }
    EsimWatchProfiles builtProfiles = (EsimWatchProfiles) builder.build();
    // This loop only logs; the message that is written is builtProfiles itself.
    for (EsimWatchProfile profile : (Iterable<EsimWatchProfile>) builtProfiles.watchProfile_) {
      Preconditions.checkNotNull(profile);
      LogUtil.logDOrNotUser(TAG, "Writing eSIM Profile DataItem. [Iccid: %s] [CarrierName: %s]",
          profile.iccid_, profile.carrierName_);
    }
    String dataPath = ((AutoValue_DataSpec) EsimApi.DATA_ESIM_WATCH_PROFILES).path;
    // NO_ASSETS means the item carries only the serialized bytes.
    ListenableFuture future = this.dataApiWriter.putDataItemOnLocalNode(dataPath, builtProfiles.toByteArray(), DataApiWriter.NO_ASSETS);
    // directExecutor runs the listener on whichever thread completes the future. future.get() does
    // not block there because the future is already done; it only surfaces a failure so it can be
    // logged.
    future.addListener(new Runnable() {
      @Override
      public void run() {
        try {
          future.get();
        } catch (InterruptedException | ExecutionException e) {
          LogUtil.logE(TAG, e, "Failed to write eSIM profiles DataItem.");
        }
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * A slot index of 0 or more means the subscription occupies a SIM slot. A negative index such as
   * -1 counts as disabled, and so does null.
   */
  private static boolean isProfileEnabled(SubscriptionInfo subscriptionInfo) {
    return subscriptionInfo != null && subscriptionInfo.getSimSlotIndex() >= 0;
  }

  /**
   * Completes the download operation task with the given response on the background executor;
   * nodeId is used only in the log. Because the result goes through setResultForTask, a task
   * already completed, for example by a failure broadcast, keeps its first result.
   */
  public final void sendDownloadResultMessage(ProfileDownloadResponse response, String nodeId) {
    executors.getBackgroundExecutor().execute(new WrappedCwRunnable("EsimManager.sendDownloadResultMessage", () -> {
      LogUtil.logDOrNotUser(TAG, "Sending download result to node %s", nodeId);
      setResultForTask(profileDownloadOperationTask, response.toByteArray());
    }));
  }

}
