package com.google.android.clockwork.wcs.esim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.euicc.DownloadableSubscription;

import com.google.android.clockwork.api.common.esim.ProfileDeleteResponse;
import com.google.android.clockwork.api.common.esim.ProfileDownloadResponse;
import com.google.android.clockwork.api.common.esim.ProfileMetadataResponse;
import com.google.android.clockwork.api.common.esim.ProfileSwitchResponse;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;

/**
 * Holds the pending tasks for metadata, delete and switch requests; each eSIM result broadcast
 * completes the matching task with a serialized response proto.
 */
class EsimManager {

  TaskCompletionSource getProfileMetaDataTask;

  TaskCompletionSource profileDeleteTask;

  TaskCompletionSource profileSwitchTask;

  /**
   * Turns eSIM result broadcasts into response protos. Metadata and download results with an
   * unknown result code are only logged, while delete and switch treat every nonzero code as
   * failure.
   */
  final class EuiccCallbackReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
      if ("clockwork.esim.GET_PROFILE_METADATA_RESULT".equals(intent.getAction())) {
        int resultCode = getResultCode();
        switch (resultCode) {
          // Returns without touching getProfileMetaDataTask, so the pending task stays incomplete
          // for an unrecognized code.
          default:
            LogUtil.logW("EsimManager", new StringBuilder(60).append("Unknown result code for ProfileMetadataRequest:  ").append(resultCode).toString());
            return;
          case 0:
            DownloadableSubscription downloadableSubscription =
                (DownloadableSubscription)
                    intent.getParcelableExtra(
                        "android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DOWNLOADABLE_SUBSCRIPTION");
            // An OK result counts as success only when both the subscription and its carrier name
            // are present; otherwise it takes the else branch and reports status 2 without a
            // detailed code.
            if (downloadableSubscription != null
                && downloadableSubscription.getCarrierName() != null) {
              String carrierName = downloadableSubscription.getCarrierName();
              if (carrierName != null) {
                // The pending task field is read and completed while holding the EsimManager
                // monitor.
                synchronized (EsimManager.this) {
                  TaskCompletionSource taskCompletionSource = getProfileMetaDataTask;
                  ProfileMetadataResponse.Builder builder = new ProfileMetadataResponse.Builder();
                  // A freshly created builder normally has isBuilt false; the copy-on-write step
                  // matters only if it was already built.
                  if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                  }
                  ProfileMetadataResponse profileMetadataResponse1 =
                      (ProfileMetadataResponse) builder.instance;
                  // Bit 0x1 marks statusCode as set. Bit 0x4 below marks carrierName and bit 0x2
                  // marks detailedCode, and each field must have its bit set to count as present.
                  profileMetadataResponse1.statusCode_ = 1;
                  profileMetadataResponse1.bitField0_ |= 0x1;
                  ProfileMetadataResponse profileMetadataResponse2 =
                      (ProfileMetadataResponse) builder.instance;
                  profileMetadataResponse2.bitField0_ |= 0x4;
                  profileMetadataResponse2.carrierName_ = carrierName;
                  setResultForTask(taskCompletionSource, serialize((ProfileMetadataResponse) builder.build()));
                  // This break leaves the switch, not just the synchronized block.
                  break;
                }
              }
              break;
            } else {
              if (downloadableSubscription == null) {
                LogUtil.logW(
                    "EsimManager", "Got an OK metadata response without subscription info.");
              } else if (downloadableSubscription.getCarrierName() == null) {
                LogUtil.logW("EsimManager", "Got an OK metadata response without a carrier name.");
              }
              synchronized (EsimManager.this) {
                TaskCompletionSource taskCompletionSource = getProfileMetaDataTask;
                ProfileMetadataResponse.Builder builder = new ProfileMetadataResponse.Builder();
                if (builder.isBuilt) {
                  builder.copyOnWriteInternal();
                  builder.isBuilt = false;
                }
                ProfileMetadataResponse profileMetadataResponse1 =
                    (ProfileMetadataResponse) builder.instance;
                profileMetadataResponse1.statusCode_ = 2;
                profileMetadataResponse1.bitField0_ |= 0x1;
                setResultForTask(taskCompletionSource, serialize((ProfileMetadataResponse) builder.build()));
              }
              break;
            }
          // Result code 1 maps to status 3 and code 2 maps to status 2, the same mapping the
          // download branch uses.
          case 1:
            synchronized (EsimManager.this) {
              TaskCompletionSource taskCompletionSource = getProfileMetaDataTask;
              ProfileMetadataResponse.Builder builder = new ProfileMetadataResponse.Builder();
              if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
              }
              ProfileMetadataResponse profileMetadataResponse = (ProfileMetadataResponse) builder.instance;
              profileMetadataResponse.statusCode_ = 3;
              profileMetadataResponse.bitField0_ |= 0x1;
              setResultForTask(taskCompletionSource, serialize((ProfileMetadataResponse) builder.build()));
              break;
            }
          case 2:
            // Defaults to 0 when the broadcast carries no detailed code.
            int detailedCode =
                intent.getIntExtra(
                    "android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
            synchronized (EsimManager.this) {
              TaskCompletionSource taskCompletionSource = getProfileMetaDataTask;
              ProfileMetadataResponse.Builder builder = new ProfileMetadataResponse.Builder();
              if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
              }
              ProfileMetadataResponse profileMetadataResponse1 =
                  (ProfileMetadataResponse) builder.instance;
              profileMetadataResponse1.statusCode_ = 2;
              profileMetadataResponse1.bitField0_ = 0x1 | profileMetadataResponse1.bitField0_;
              ProfileMetadataResponse profileMetadataResponse2 =
                  (ProfileMetadataResponse) builder.instance;
              profileMetadataResponse2.bitField0_ = 0x2 | profileMetadataResponse2.bitField0_;
              profileMetadataResponse2.detailedCode_ = detailedCode;
              setResultForTask(taskCompletionSource, serialize((ProfileMetadataResponse) builder.build()));
              break;
            }
        }
      } else if ("clockwork.esim.DOWNLOAD_PROFILE_RESULT"
          .equals(intent.getAction())) {
        int resultCode = getResultCode();
        // nodeId is null if the extra is absent; it is passed through unchanged to
        // sendDownloadResultMessage.
        String nodeId = intent.getStringExtra("clockwork.esim.DOWNLOAD_PROFILE_NODE_ID");
        boolean rebootNeeded =
            intent.getBooleanExtra("clockwork.esim.REBOOT_NEEDED", false);
        switch (resultCode) {
          default:
            LogUtil.logW(
                "EsimManager",
                new StringBuilder(59).append("Unknown result code for DownloadProfileRequest: ").append(resultCode).toString());
            return;
          case 2:
            //fall through
          case 1:
            int detailedCode = intent.getIntExtra(
                "android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
            ProfileDownloadResponse.Builder builder = new ProfileDownloadResponse.Builder();
            // For example, resultCode 2 gives status 2 and resultCode 1 gives status 3.
            int statusCode = (resultCode == 2) ? 2 : 3;
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileDownloadResponse profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
            profileDownloadResponse.statusCode_ = statusCode;
            // Sets the statusCode (0x1) and detailedCode (0x2) presence bits together, because
            // both fields are always filled on this path.
            profileDownloadResponse.bitField0_ |= 0x1 | 0x2;
            profileDownloadResponse.detailedCode_ = detailedCode;
            sendDownloadResultMessage((ProfileDownloadResponse) builder.build(), nodeId);
            postNotification(EsimNotificationController.ProvisioningState.DOWNLOAD_ERROR);
            break;
          // A successful download posts only a notification; no ProfileDownloadResponse is sent on
          // this path.
          case 0:
            // rebootNeeded defaults to false when the extra is missing, which posts the plain
            // DOWNLOADED state.
            if (rebootNeeded) {
              postNotification(EsimNotificationController.ProvisioningState.ACTIVATED_REBOOT_NEEDED);
            } else {
              postNotification(EsimNotificationController.ProvisioningState.DOWNLOADED);
            }
            break;
        }
      } else if ("clockwork.esim.DELETE_PROFILE_RESULT"
          .equals(intent.getAction())) {
        // Any result other than 0, including codes not seen elsewhere, is reported as status 2
        // with the detailed code.
        if (getResultCode() == 0) {
          LogUtil.logDOrNotUser("EsimManager", "Delete request succeeded. Sending response and updating profile data item.");
          synchronized (EsimManager.this) {
            TaskCompletionSource taskCompletionSource = profileDeleteTask;
            ProfileDeleteResponse.Builder builder = new ProfileDeleteResponse.Builder();
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder.instance;
            profileDeleteResponse.statusCode_ = 1;
            profileDeleteResponse.bitField0_ |= 0x1;
            setResultForTask(taskCompletionSource, serialize((ProfileDeleteResponse) builder.build()));
          }
        } else {
          synchronized (EsimManager.this) {
            int detailedCode =
                intent.getIntExtra(
                    "android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
            TaskCompletionSource taskCompletionSource = profileDeleteTask;
            ProfileDeleteResponse.Builder builder = new ProfileDeleteResponse.Builder();
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileDeleteResponse profileDeleteResponse1 = (ProfileDeleteResponse) builder.instance;
            profileDeleteResponse1.statusCode_ = 2;
            profileDeleteResponse1.bitField0_ = 0x1 | profileDeleteResponse1.bitField0_;
            ProfileDeleteResponse profileDeleteResponse2 = (ProfileDeleteResponse) builder.instance;
            profileDeleteResponse2.bitField0_ = 0x2 | profileDeleteResponse2.bitField0_;
            profileDeleteResponse2.detailedCode_ = detailedCode;
            setResultForTask(taskCompletionSource, serialize((ProfileDeleteResponse) builder.build()));
          }
        }
      } else if ("clockwork.esim.SWITCH_PROFILE_RESULT"
          .equals(intent.getAction())) {
        // Uses the same mapping as delete: 0 gives status 1, and anything else gives status 2 plus
        // the detailed code.
        if (getResultCode() == 0) {
          synchronized (EsimManager.this) {
            TaskCompletionSource taskCompletionSource = profileSwitchTask;
            ProfileSwitchResponse.Builder builder = new ProfileSwitchResponse.Builder();
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileSwitchResponse profileSwitchResponse = (ProfileSwitchResponse) builder.instance;
            profileSwitchResponse.statusCode_ = 1;
            profileSwitchResponse.bitField0_ |= 0x1;
            setResultForTask(taskCompletionSource, serialize((ProfileSwitchResponse) builder.build()));
          }
        } else {
          int detailedCode =
              intent.getIntExtra(
                  "android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
          synchronized (EsimManager.this) {
            TaskCompletionSource taskCompletionSource = profileSwitchTask;
            ProfileSwitchResponse.Builder builder = new ProfileSwitchResponse.Builder();
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ProfileSwitchResponse profileSwitchResponse1 = (ProfileSwitchResponse) builder.instance;
            profileSwitchResponse1.statusCode_ = 2;
            profileSwitchResponse1.bitField0_ = 0x1 | profileSwitchResponse1.bitField0_;
            ProfileSwitchResponse profileSwitchResponse2 = (ProfileSwitchResponse) builder.instance;
            profileSwitchResponse2.bitField0_ = 0x2 | profileSwitchResponse2.bitField0_;
            profileSwitchResponse2.detailedCode_ = detailedCode;
            setResultForTask(taskCompletionSource, serialize((ProfileSwitchResponse) builder.build()));
          }
        }
      }
    }

    /** Serializes the message into a byte array of exactly its serialized size. */
    private byte[] serialize(GeneratedMessageLite message) {
      try {
        // A memoized size of -1 means the size has not been computed yet; the computed value is
        // stored back so later calls on the same message skip the schema walk.
        int serializedSize = message.memoizedSerializedSize;
        if (serializedSize == -1) {
          serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
          message.memoizedSerializedSize = serializedSize;
        }
        byte[] bytes = new byte[serializedSize];
        CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
        Protobuf.INSTANCE.schemaFor(message)
            .writeTo$ar$class_merging$d1b76bae_0(message, CodedOutputStreamWriter.forCodedOutput(stream));
        // Fails if the schema wrote fewer bytes than the size computed above, so a short write
        // never reaches a task as a zero-padded payload.
        stream.checkNoSpaceLeft();
        return bytes;
      } catch (IOException e) {
        // Writing into a fixed in-memory array does no I/O, so the checked exception is rethrown
        // unchecked rather than passed on to callers.
        throw new RuntimeException(
            "Serializing " + message.getClass().getName()
                + " to a byte array threw an IOException (should never happen).",
            e);
      }
    }
  }
}
