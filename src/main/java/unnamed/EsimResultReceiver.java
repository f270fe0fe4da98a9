/*
 * Turns eUICC operation results, delivered as broadcasts, into protobuf responses sent through the
 * shared EsimManager, and updates that manager's state. onReceive branches first on the intent
 * action (metadata, download, default-profile check, switch, delete), then on the broadcast result
 * code. For each case it fills a lite message builder and serializes it with toByteArray before
 * handing the bytes to the matching send method. Successful downloads and deletes also change
 * installedSubscription and refresh the installed-profile data item.
 */
package unnamed;

import com.google.android.clockwork.wcs.esim.EsimNotificationController;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.telephony.SubscriptionInfo;
import android.telephony.euicc.DownloadableSubscription;

import com.google.common.base.Preconditions;
import java.io.IOException;

final class EsimResultReceiver extends BroadcastReceiver {
    /**
     * The manager whose state each branch reads and writes, and through which every response is
     * sent.
     */
    final EsimManager manager;

    public EsimResultReceiver(EsimManager manager) {
        this.manager = manager;
    }

    /** Copies the builder's message before a write when it is not mutable. */
    private static void ensureMutable(GeneratedMessageLite.Builder builder) {
        // The top bit of memoizedSerializedSize serves as the mutable flag. When it is set, fields
        // may be written in place; when it is clear, copyOnWrite replaces builder.instance with a
        // writable copy, which is why callers re-read builder.instance after each call instead of
        // keeping an earlier reference.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
    }

    /** Serializes a message through its schema, caching the computed size on the message. */
    private static byte[] toByteArray(GeneratedMessageLite message) {
        byte[] bytes;
        try {
            int memoized = message.memoizedSerializedSize;
            int size;
            // A set top bit marks a still-mutable message, whose size can change, so the size is
            // computed on every call and never cached.
            if ((memoized & 0x80000000) != 0) {
                size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                if (size < 0) {
                    throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                }
            } else {
                // Otherwise the low 31 bits hold the cached size, with Integer.MAX_VALUE meaning
                // not yet computed; for example, a stored 0x7fffffff triggers the schema
                // computation, say of 12 bytes, and 12 is then stored.
                size = memoized & 0x7fffffff;
                if (size == Integer.MAX_VALUE) {
                    size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                    // Masking with 0x80000000 keeps the mutable flag, so writing the cache never
                    // alters mutability.
                    message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                }
            }
            // The array is sized exactly to the computed size, and checkNoSpaceLeft throws if the
            // schema wrote fewer bytes, so a size mismatch surfaces as an exception instead of
            // trailing zero bytes.
            bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked RuntimeException, so callers of
            // toByteArray handle no checked exception.
            throw new RuntimeException(TimerEvent.byteArrayIoErrorFor(" to a byte array threw an IOException (should never happen).", message), e);
        }
        return bytes;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each branch matches the action string set on the PendingIntent that started the
        // operation; result codes 0, 1 and 2 are EuiccManager's OK, resolvable-error and error
        // codes.
        if ("clockwork.esim.GET_PROFILE_METADATA_RESULT".equals(intent.getAction())) {
            int resultCode = getResultCode();
            DownloadableSubscription subscription;
            GeneratedMessageLite.Builder builder;
            ProfileMetadataResponse metadataResponse;
            EsimManager esimManager;
            switch (resultCode) {
                // Success requires both a subscription and its carrier name; missing either only
                // logs a warning, and no response is sent at all.
                case 0:
                    subscription = (DownloadableSubscription) intent.getParcelableExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DOWNLOADABLE_SUBSCRIPTION");
                    if (subscription == null) {
                        LogUtil.warn("Esim", "Got an OK metadata response without subscription info.");
                        return;
                    }
                    String carrierName = subscription.getCarrierName();
                    if (carrierName == null) {
                        LogUtil.warn("Esim", "Got an OK metadata response without a carrier name.");
                        return;
                    }
                    esimManager = this.manager;
                    builder = new ProfileMetadataResponseBuilder();
                    ensureMutable(builder);
                    metadataResponse = (ProfileMetadataResponse) builder.instance;
                    // Metadata resultCode 1 marks success, and each field write is paired with a
                    // presence bit in status: 1 here for resultCode, and 4 below for message.
                    metadataResponse.resultCode = 1;
                    metadataResponse.status |= 1;
                    ensureMutable(builder);
                    metadataResponse = (ProfileMetadataResponse) builder.instance;
                    metadataResponse.status |= 4;
                    metadataResponse.message = carrierName;
                    esimManager.sendMetadataResponse(toByteArray((ProfileMetadataResponse) builder.build()));
                    return;
                // A resolvable error is reported as resultCode 3 with no further fields.
                case 1:
                    esimManager = this.manager;
                    builder = new ProfileMetadataResponseBuilder();
                    ensureMutable(builder);
                    metadataResponse = (ProfileMetadataResponse) builder.instance;
                    metadataResponse.resultCode = 3;
                    metadataResponse.status |= 1;
                    esimManager.sendMetadataResponse(toByteArray((ProfileMetadataResponse) builder.build()));
                    return;
                case 2:
                    // The detailed error code defaults to 0 when the extra is absent and is sent
                    // in count with presence bit 2, alongside resultCode 2.
                    int errorCode = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
                    esimManager = this.manager;
                    builder = new ProfileMetadataResponseBuilder();
                    ensureMutable(builder);
                    metadataResponse = (ProfileMetadataResponse) builder.instance;
                    metadataResponse.resultCode = 2;
                    metadataResponse.status |= 1;
                    ensureMutable(builder);
                    metadataResponse = (ProfileMetadataResponse) builder.instance;
                    metadataResponse.status |= 2;
                    metadataResponse.count = errorCode;
                    esimManager.sendMetadataResponse(toByteArray((ProfileMetadataResponse) builder.build()));
                    return;
                default:
                    // Unknown result codes are only logged, and the requester gets no response.
                    LogUtil.warn("Esim", TimerEvent.appendInt(resultCode, "Unknown result code for ProfileMetadataRequest:  "));
                    return;
            }
        } else if ("clockwork.esim.DOWNLOAD_PROFILE_RESULT".equals(intent.getAction())) {
            int resultCode = getResultCode();
            // An absent extra reads as false.
            boolean activateImmediately = intent.getBooleanExtra("activateImmediately", false);
            GeneratedMessageLite.Builder builder;
            ProfileDownloadResponse profileDownloadResponse;
            EsimManager esimManager;
            switch (resultCode) {
                case 0:
                    // The installed profile is looked up again from the manager; when none is
                    // found, activationPending and installedSubscription stay as they were.
                    SubscriptionInfo subscription2 = this.manager.getEmbeddedSubscription();
                    if (subscription2 != null) {
                        this.manager.activationPending.set(true);
                        this.manager.installedSubscription = subscription2;
                        // The installed-profile data item is refreshed here only when the
                        // subscription carries a valid MCC/MNC.
                        if (EsimManager.isMccMncValid(this.manager.installedSubscription)) {
                            this.manager.updateInstalledProfileDataItem();
                        }
                    }
                    builder = new ProfileDownloadResponseBuilder();
                    ensureMutable(builder);
                    profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
                    // downloadState 1 marks success with presence bit 1; the name follows as
                    // message with bit 4.
                    profileDownloadResponse.downloadState = 1;
                    profileDownloadResponse.status |= 1;
                    // Reads the subscription found above; with none found the name is empty.
                    String carrierName2 = EsimManager.getDisplayOrCarrierName(subscription2);
                    ensureMutable(builder);
                    profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
                    // getClass() acts as a null check: a null name throws NullPointerException
                    // before the message field is assigned.
                    carrierName2.getClass();
                    profileDownloadResponse.status |= 4;
                    profileDownloadResponse.message = carrierName2;
                    this.manager.sendDownloadResponse(toByteArray((ProfileDownloadResponse) builder.build()));
                    // The response goes out before any activation change. An immediate request
                    // moves the state to 2 and activates, an already activated manager only
                    // reports state 2, and otherwise an ACTIVATING notification is posted.
                    if (activateImmediately) {
                        this.manager.onActivationStateChanged(2);
                        this.manager.setActivationState(true);
                    } else if (this.manager.isActivated()) {
                        this.manager.onActivationStateChanged(2);
                    } else {
                        this.manager.postNotification(EsimNotificationController.ProvisioningState.ACTIVATING);
                    }
                    // Runs on every success path, after the activation handling.
                    this.manager.updateDefaultNetworkCheck(false);
                    return;
                // A resolvable download error sends downloadState 3 and posts no notification.
                case 1:
                    esimManager = this.manager;
                    builder = new ProfileDownloadResponseBuilder();
                    ensureMutable(builder);
                    profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
                    profileDownloadResponse.downloadState = 3;
                    profileDownloadResponse.status |= 1;
                    esimManager.sendDownloadResponse(toByteArray((ProfileDownloadResponse) builder.build()));
                    return;
                case 2:
                    // Unlike the resolvable case, a plain error also carries the detailed code in
                    // errorCode (presence bit 2), and a DOWNLOAD_ERROR notification is posted
                    // after the response.
                    int errorCode2 = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0);
                    esimManager = this.manager;
                    builder = new ProfileDownloadResponseBuilder();
                    ensureMutable(builder);
                    profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
                    profileDownloadResponse.downloadState = 2;
                    profileDownloadResponse.status |= 1;
                    ensureMutable(builder);
                    profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
                    profileDownloadResponse.status |= 2;
                    profileDownloadResponse.errorCode = errorCode2;
                    esimManager.sendDownloadResponse(toByteArray((ProfileDownloadResponse) builder.build()));
                    this.manager.postNotification(EsimNotificationController.ProvisioningState.DOWNLOAD_ERROR);
                    return;
                default:
                    LogUtil.warn("Esim", TimerEvent.appendInt(resultCode, "Unknown result code for DownloadProfileRequest: "));
                    return;
            }
        } else if ("clockwork.esim.CHECK_DEFAULT_PROFILE_RESULT".equals(intent.getAction())) {
            int resultCode = getResultCode();
            // Any nonzero result, resolvable or not, is reported as check response 2 and leaves
            // downloadableSubscriptions untouched.
            if (resultCode != 0) {
                LogUtil.debugFormat("Esim", "Default Profile check failed with result %d", resultCode);
                this.manager.sendSmdpSmdsCheckResponse(2);
            } else {
                this.manager.updateDefaultNetworkCheck(false);
                // The list is cleared before refilling, so it holds only this check's results. An
                // empty or absent array leaves it empty and sends response 5, while one or more
                // entries send 1.
                this.manager.downloadableSubscriptions.clear();
                Parcelable[] parcelables = intent.getParcelableArrayExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DOWNLOADABLE_SUBSCRIPTIONS");
                if (parcelables != null && parcelables.length > 0) {
                    int length = parcelables.length;
                    LogUtil.debugFormat("Esim", "Default Profile Check: found %d available subscriptions", length);
                    for (int i = 0; i < length; i++) {
                        Parcelable parcelable = parcelables[i];
                        // A null element throws NullPointerException out of onReceive, after
                        // earlier elements were already added and before any response is sent.
                        Preconditions.checkNotNull(parcelable);
                        DownloadableSubscription profile = (DownloadableSubscription) parcelable;
                        this.manager.downloadableSubscriptions.add(profile);
                        LogUtil.debugFormat("Esim", "Found default profile for %s", profile.getCarrierName());
                    }
                    this.manager.sendSmdpSmdsCheckResponse(1);
                } else {
                    LogUtil.debug("Esim", "Found no default profiles.");
                    this.manager.sendSmdpSmdsCheckResponse(5);
                }
                EsimManager esimManager2 = this.manager;
                // The downloadable-profile data item update runs on the manager's executor, while
                // the installed-profile item is updated right after on this thread.
                esimManager2.executor.execute(new NamedRunnable("Esim.updateDownloadableProfileDataItem", new BugReportTask(esimManager2, 13)));
                this.manager.updateInstalledProfileDataItem();
            }
            return;
        } else if ("clockwork.esim.SWITCH_PROFILE_RESULT".equals(intent.getAction())) {
            // Only a failed switch that was meant to be followed by a delete produces a response:
            // the pending download is cleared and a delete failure, resultCode 2, is sent. A
            // successful switch sends nothing here; SubscriptionChangeListener issues the delete
            // when the subscription change arrives.
            if (getResultCode() != 0 && intent.getBooleanExtra("deleteProfileAfterSwitch", false)) {
                EsimManager.clearDownloadPending(this.manager);
                EsimManager esimManager = this.manager;
                GeneratedMessageLite.Builder builder = new ProfileDeleteResponseBuilder();
                ensureMutable(builder);
                ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder.instance;
                profileDeleteResponse.resultCode = 2;
                profileDeleteResponse.status |= 1;
                esimManager.sendDeleteResponse(toByteArray((ProfileDeleteResponse) builder.build()));
            }
        } else if ("clockwork.esim.DELETE_PROFILE_RESULT".equals(intent.getAction())) {
            if (getResultCode() == 0) {
                LogUtil.debug("Esim", "Delete request succeeded. Sending response and updating profile data item.");
                // installedSubscription is cleared before the response and the data item update,
                // so the refreshed item shows no installed profile.
                this.manager.installedSubscription = null;
                GeneratedMessageLite.Builder builder = new ProfileDeleteResponseBuilder();
                ensureMutable(builder);
                ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder.instance;
                profileDeleteResponse.resultCode = 1;
                profileDeleteResponse.status |= 1;
                this.manager.sendDeleteResponse(toByteArray((ProfileDeleteResponse) builder.build()));
                this.manager.updateInstalledProfileDataItem();
                return;
            }
            // Any nonzero result, resolvable or not, is sent as resultCode 2.
            EsimManager esimManager = this.manager;
            GeneratedMessageLite.Builder builder = new ProfileDeleteResponseBuilder();
            ensureMutable(builder);
            ProfileDeleteResponse profileDeleteResponse = (ProfileDeleteResponse) builder.instance;
            profileDeleteResponse.resultCode = 2;
            profileDeleteResponse.status |= 1;
            esimManager.sendDeleteResponse(toByteArray((ProfileDeleteResponse) builder.build()));
        } else if (intent == null || intent.getAction() == null) {
            LogUtil.warn("Esim", "Received broadcast with a null intent.");
        } else {
            LogUtil.warn("Esim", "Unhandled broadcast action: ".concat(String.valueOf(intent.getAction())));
        }
    }
}
