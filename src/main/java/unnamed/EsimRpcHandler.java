/*
 * Dispatches eSIM requests that arrive as Wearable messages by comparing the message path with the
 * RPC paths in EsimSpecs. Download, metadata and default SMDP/SMDS requests parse the payload as
 * protobuf-lite messages and reject partially initialized ones. Each then drives EsimManager or
 * its EuiccManager. Delete requests ignore the payload; they reply directly, switch away from the
 * active profile, or delete the installed subscription. Parse failures and unknown paths are
 * logged and dropped without any reply.
 */
package unnamed;

import com.google.common.base.Strings;

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedOutputStream;

import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.Protobuf;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SubscriptionInfo;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.util.ArrayList;

public final class EsimRpcHandler implements MessageListener {
    /**
     * Source of the EsimManager that every branch uses; it is read once per incoming message.
     */
    public final EsimManagerHolder esimController;

    public EsimRpcHandler(EsimManagerHolder esimController) {
        this.esimController = esimController;
    }

    @Override
    public final void onMessageReceived(MessageEventParcelable messageEventParcelable) {
        EsimManagerHolder esimManagerHolder = this.esimController;
        String sourceNodeId = messageEventParcelable.sourceNodeId;
        String path = messageEventParcelable.path;
        // The payload is parsed only by the download, metadata and SMDP/SMDS branches.
        byte[] data = messageEventParcelable.data;
        EsimManager esimManager = esimManagerHolder.manager;
        LogUtil.debugFormat("Esim", "onRpc: %s", path);
        // Profile download: the first rule that applies wins, in order: imei carrier match, retry
        // with the cached list, explicit code when sequence bit 0 is set, then matchingId.
        if (EsimSpecs.profileDownloadRequestRpc.getPath().equals(path)) {
            try {
                // The empty registry means no extensions are recognised while parsing.
                ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                // parsePartialFrom accepts a message with missing required fields; the labelled
                // block below performs the required-field check itself.
                GeneratedMessageLite generatedMessage = GeneratedMessageLite.parsePartialFrom(ProfileDownloadRequest.defaultInstance, data, 0, data.length, registry);
                // Verify that the parsed message is fully initialized.
                checked: {
                    if (generatedMessage != null) {
                        // The code treats the state returned here as follows: 1 passes at once, 0
                        // fails at once, and any other value triggers a full schema check.
                        byte initState = (Byte) generatedMessage.dynamicMethod(1, null);
                        if (initState != 1) {
                            if (initState != 0) {
                                boolean initialized = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
                                // The schema check's outcome is written back through
                                // dynamicMethod(2), passing the message when initialized and null
                                // otherwise.
                                generatedMessage.dynamicMethod(2, initialized ? generatedMessage : null);
                                if (initialized) {
                                    break checked;
                                }
                            }
                            // Reached for state 0 or a failed schema check; it is converted so the
                            // catch below logs it like any other parse error.
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                    }
                }
                ProfileDownloadRequest profileDownloadRequest = (ProfileDownloadRequest) generatedMessage;
                // A non-empty imei takes priority and is compared with each cached subscription's
                // carrier name, with a null carrier name treated as empty.
                if (!profileDownloadRequest.imei.isEmpty()) {
                    DownloadableSubscription downloadableSubscription = null;
                    for (DownloadableSubscription candidate : (ArrayList<DownloadableSubscription>) esimManager.downloadableSubscriptions) {
                        if (profileDownloadRequest.imei.equals(Strings.nullToEmpty(candidate.getCarrierName()))) {
                            downloadableSubscription = candidate;
                            break;
                        }
                    }
                    LogUtil.debugFormat("Esim", "Default download request for carrier %s", profileDownloadRequest.imei);
                    // The first match is used; if none matches, downloadProfile is still called,
                    // with a null subscription.
                    esimManager.downloadProfile(downloadableSubscription, true);
                    return;
                }
                // Retry picks the first cached downloadable subscription; if the list is empty,
                // the request falls through to the code-based rules below.
                if (profileDownloadRequest.retry && !esimManager.downloadableSubscriptions.isEmpty()) {
                    esimManager.downloadProfile((DownloadableSubscription) esimManager.downloadableSubscriptions.get(0), true);
                    return;
                }
                // Bit 0 of sequence selects the explicit-code form; for example, sequence 3 has it
                // set and sequence 2 does not.
                if ((profileDownloadRequest.sequence & 1) != 0) {
                    // In this form the iccid field supplies the encoded activation code and
                    // smdpAddress the confirmation code.
                    String activationCode = profileDownloadRequest.iccid;
                    String confirmationCode = profileDownloadRequest.smdpAddress;
                    boolean confirmed = profileDownloadRequest.confirmed;
                    // Without an activation code, the request is logged and dropped with no
                    // download.
                    if (TextUtils.isEmpty(activationCode)) {
                        LogUtil.warn("Esim", "Received DownloadProfile request with empty activation code.");
                        return;
                    }
                    DownloadableSubscription.Builder builder = new DownloadableSubscription.Builder();
                    builder.setEncodedActivationCode(activationCode);
                    // The confirmation code is optional and is set only when non-empty.
                    if (!TextUtils.isEmpty(confirmationCode)) {
                        builder.setConfirmationCode(confirmationCode);
                    }
                    esimManager.downloadProfile(builder.build(), confirmed);
                    return;
                }
                // Without bit 0, matchingId is the only input; the confirmed flag is passed
                // through unchanged.
                String smdpAddress = profileDownloadRequest.matchingId;
                boolean confirmed = profileDownloadRequest.confirmed;
                if (TextUtils.isEmpty(smdpAddress)) {
                    LogUtil.warn("Esim", "Received DownloadProfile request with empty SMDP address.");
                    return;
                }
                // matchingId goes to TimerEvent.wrapString with "1$" and "$"; the result becomes
                // the encoded activation code.
                esimManager.downloadProfile(new DownloadableSubscription.Builder().setEncodedActivationCode(TimerEvent.wrapString(smdpAddress, "1$", "$")).build(), confirmed);
                return;
            } catch (InvalidProtocolBufferException e) {
                LogUtil.errorWithThrowable("Esim", e, "Error parsing activation code from message.");
                return;
            }
        }
        // Metadata request: parsed and checked the same way, but the subscription is sent for a
        // metadata lookup instead of a download.
        if (EsimSpecs.profileMetadataRequestRpc.getPath().equals(path)) {
            try {
                ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                GeneratedMessageLite generatedMessage2 = GeneratedMessageLite.parsePartialFrom(ProfileMetadataRequest.defaultInstance, data, 0, data.length, registry);
                // Verify that the parsed message is fully initialized.
                checked: {
                    if (generatedMessage2 != null) {
                        byte initState = (Byte) generatedMessage2.dynamicMethod(1, null);
                        if (initState != 1) {
                            if (initState != 0) {
                                boolean initialized = Protobuf.INSTANCE.schemaFor(generatedMessage2).isInitialized(generatedMessage2);
                                generatedMessage2.dynamicMethod(2, initialized ? generatedMessage2 : null);
                                if (initialized) {
                                    break checked;
                                }
                            }
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                    }
                }
                ProfileMetadataRequest profileMetadataRequest = (ProfileMetadataRequest) generatedMessage2;
                // Here iccid supplies the activation code and eid the optional confirmation code.
                String activationCode = profileMetadataRequest.iccid;
                String confirmationCode = profileMetadataRequest.eid;
                if (TextUtils.isEmpty(activationCode)) {
                    LogUtil.warn("Esim", "Received GetProfileMetadata request with empty activation code.");
                    return;
                }
                DownloadableSubscription.Builder builder = new DownloadableSubscription.Builder();
                builder.setEncodedActivationCode(activationCode);
                if (!TextUtils.isEmpty(confirmationCode)) {
                    builder.setConfirmationCode(confirmationCode);
                }
                EuiccManager euiccManager = esimManager.euiccManager;
                DownloadableSubscription subscription = builder.build();
                // The lookup result comes back as this broadcast action; request code 0 with
                // FLAG_UPDATE_CURRENT reuses any earlier PendingIntent for the action and replaces
                // its extras.
                Intent intent = new Intent("clockwork.esim.GET_PROFILE_METADATA_RESULT");
                euiccManager.getDownloadableSubscriptionMetadata(subscription, PendingIntent.getBroadcast(esimManager.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                return;
            } catch (InvalidProtocolBufferException e2) {
                LogUtil.errorWithThrowable("Esim", e2, "Error parsing activation code from message.");
                return;
            }
        }
        // Delete request: the payload is not read, and the outcome depends on whether a profile is
        // installed and a SIM slot is assigned.
        if (EsimSpecs.profileDeleteRequestRpc.getPath().equals(path)) {
            // With nothing installed, the handler answers directly with a ProfileDeleteResponse
            // whose resultCode is 1, and no deletion is attempted.
            if (esimManager.installedSubscription == null) {
                LogUtil.debug("Esim", "Delete called when no eSIM profile installed.");
                ProfileDeleteResponse defaultResponse = ProfileDeleteResponse.defaultInstance;
                GeneratedMessageLite.Builder responseBuilder = new ProfileDeleteResponseBuilder();
                // copyOnWrite runs only when bit 31 of the builder instance's
                // memoizedSerializedSize is clear, before any field is written.
                if ((responseBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    responseBuilder.copyOnWrite();
                }
                ProfileDeleteResponse response = (ProfileDeleteResponse) responseBuilder.instance;
                response.resultCode = 1;
                // Bit 0 of status marks resultCode as present.
                response.status = 1 | response.status;
                // build yields the message that is serialized into an exact-size byte array below.
                GeneratedMessageLite build = (ProfileDeleteResponse) responseBuilder.build();
                byte[] responseBytes;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Compute the serialized size, caching it in the message when not yet known.
                    int memoized = build.memoizedSerializedSize;
                    int serializedSize;
                    // With bit 31 set, the size is computed from the schema each time and is not
                    // cached.
                    if ((memoized & 0x80000000) != 0) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(build).getSerializedSize(build);
                        if (serializedSize < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                        }
                    } else {
                        // Otherwise the low 31 bits hold the cached size, and Integer.MAX_VALUE
                        // means not yet computed; for example, a stored 2 gives size 2 directly.
                        serializedSize = memoized & 0x7fffffff;
                        if (serializedSize == Integer.MAX_VALUE) {
                            serializedSize = Protobuf.INSTANCE.schemaFor(build).getSerializedSize(build);
                            if (serializedSize < 0) {
                                throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                            }
                            // Caches the newly computed size in the low bits while keeping bit 31
                            // as it was.
                            build.memoizedSerializedSize = build.memoizedSerializedSize & 0x80000000 | serializedSize;
                        }
                    }
                    // The array matches the computed size exactly; checkNoSpaceLeft fails if the
                    // write leaves any of it unfilled.
                    responseBytes = new byte[serializedSize];
                    CodedOutputStream output = CodedOutputStream.newInstance(responseBytes);
                    Protobuf.INSTANCE.schemaFor(build).writeTo(build, CodedOutputStreamWriter.forCodedOutput(output));
                    output.checkNoSpaceLeft();
                } catch (IOException e3) {
                    // An IOException is rethrown unchecked, with a message built by
                    // TimerEvent.byteArrayIoError from the message.
                    throw new RuntimeException(TimerEvent.byteArrayIoError(build), e3);
                }
                esimManager.sendDeleteResponse(responseBytes);
                return;
            }
            // With a SIM slot assigned, the handler sets downloadPending and switches to
            // subscription -1, which EuiccManager treats as deactivating the current profile.
            if (esimManager.isSimSlotAssigned()) {
                esimManager.downloadPending = true;
                EuiccManager euiccManager2 = esimManager.euiccManager;
                Intent intent2 = new Intent("clockwork.esim.SWITCH_PROFILE_RESULT");
                // The switch result broadcast carries deleteProfileAfterSwitch=true, so its
                // receiver can tell this switch apart from other switches.
                intent2.putExtra("deleteProfileAfterSwitch", true);
                euiccManager2.switchToSubscription(-1, PendingIntent.getBroadcast(esimManager.context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
                return;
            }
            // No slot assigned: the installed subscription is deleted directly by id, and the
            // result goes to EsimManager's delete intent.
            EuiccManager euiccManager3 = esimManager.euiccManager;
            SubscriptionInfo subscriptionInfo = esimManager.installedSubscription;
            // Guards against the installed subscription having been cleared between the earlier
            // null test and this read.
            Preconditions.checkNotNull(subscriptionInfo);
            euiccManager3.deleteSubscription(subscriptionInfo.getSubscriptionId(), esimManager.getDeleteIntent());
            return;
        }
        // Default SMDP/SMDS check: the payload is a TextValue whose text is stored as the default
        // SMDP address, with true as the second argument.
        if (EsimSpecs.defaultSmdpSmdsCheckRequestRpc.getPath().equals(path)) {
            try {
                ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                GeneratedMessageLite generatedMessage3 = GeneratedMessageLite.parsePartialFrom(TextValue.defaultInstance, data, 0, data.length, registry);
                // Verify that the parsed message is fully initialized.
                checked: {
                    if (generatedMessage3 != null) {
                        byte initState = (Byte) generatedMessage3.dynamicMethod(1, null);
                        if (initState != 1) {
                            if (initState != 0) {
                                boolean initialized = Protobuf.INSTANCE.schemaFor(generatedMessage3).isInitialized(generatedMessage3);
                                generatedMessage3.dynamicMethod(2, initialized ? generatedMessage3 : null);
                                if (initialized) {
                                    break checked;
                                }
                            }
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                    }
                }
                esimManager.setDefaultSmdpAddress(((TextValue) generatedMessage3).text, true);
                return;
            } catch (InvalidProtocolBufferException e4) {
                LogUtil.errorWithThrowable("Esim", e4, "Error parsing smdp/smds info from message.");
                return;
            }
        }
        // Any other path is only logged; String.valueOf prints a null path as the text null.
        LogUtil.warn("Esim", "Received an unsupported rpc: ".concat(String.valueOf(path)));
    }
}
