/*
 * Converts values of several types through one Function, with the branch picked by a kind number
 * that is fixed when each shared instance is built. Kinds 0 and 2 through 16 cast the input to a
 * protobuf lite message and encode it with proto7bytes. That method finds the exact encoded size,
 * reusing or filling the message's cached size, then writes into a byte array of that length.
 * Kinds 17 to 19 extract or map other values, and any other kind returns the input as an Integer.
 * Instances hold no mutable state; only the message's cached size may change.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.clockwork.api.common.mediacontrols.MediaControlsApi;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.api.common.tiles.TilesApi;

import com.google.common.base.Function;

import com.google.android.clockwork.api.common.settings.LockStatusApi;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

import java.io.IOException;

/**
 * Implements the raw Guava Function, so apply takes and returns Object and each caller must pass
 * the type its instance's kind expects; a mismatch fails with ClassCastException at the cast.
 */
public final class ProtoSerializer implements Function {

    /**
     * Kind 20 has no case in apply, so this instance takes the default branch and returns its
     * Integer input unchanged.
     */
    public static final ProtoSerializer INSTANCE_20 = new ProtoSerializer(20);

    public static final ProtoSerializer INSTANCE_19 = new ProtoSerializer(19);

    public static final ProtoSerializer INSTANCE_18 = new ProtoSerializer(18);

    public static final ProtoSerializer INSTANCE_17 = new ProtoSerializer(17);

    public static final ProtoSerializer INSTANCE_16 = new ProtoSerializer(16);

    public static final ProtoSerializer INSTANCE_15 = new ProtoSerializer(15);

    public static final ProtoSerializer INSTANCE_14 = new ProtoSerializer(14);

    public static final ProtoSerializer INSTANCE_13 = new ProtoSerializer(13);

    public static final ProtoSerializer INSTANCE_12 = new ProtoSerializer(12);

    public static final ProtoSerializer INSTANCE_11 = new ProtoSerializer(11);

    public static final ProtoSerializer INSTANCE_10 = new ProtoSerializer(10);

    public static final ProtoSerializer INSTANCE_9 = new ProtoSerializer(9);

    public static final ProtoSerializer INSTANCE_8 = new ProtoSerializer(8);

    public static final ProtoSerializer INSTANCE_7 = new ProtoSerializer(7);

    public static final ProtoSerializer INSTANCE_6 = new ProtoSerializer(6);

    public static final ProtoSerializer INSTANCE_5 = new ProtoSerializer(5);

    public static final ProtoSerializer INSTANCE_4 = new ProtoSerializer(4);

    public static final ProtoSerializer INSTANCE_3 = new ProtoSerializer(3);

    public static final ProtoSerializer INSTANCE_2 = new ProtoSerializer(2);

    /**
     * No instance is built with kind 1; this one takes the StatusMessage branch.
     */
    public static final ProtoSerializer INSTANCE_0 = new ProtoSerializer(0);

    @Override
    public final Object apply(Object input) {
        // Each case casts before doing anything else, so a wrong input type fails at once, before
        // any bytes are produced.
        switch (kind) {
            case 0: {
                StatusMessage message = (StatusMessage) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    // A failed encoding becomes an unchecked RuntimeException whose message is
                    // built from the failing message and whose cause keeps the IOException, since
                    // Function.apply cannot declare checked exceptions.
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 2: {
                ProfileActivationState message = (ProfileActivationState) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 3: {
                EsimWatchInfo message = (EsimWatchInfo) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 4: {
                EsimWatchProfiles message = (EsimWatchProfiles) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 5: {
                StringListHolder message = (StringListHolder) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 6: {
                PrimaryCarrierInfo message = (PrimaryCarrierInfo) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 7: {
                EmptyRequestMessage message = (EmptyRequestMessage) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 8: {
                ProfileActivationStates message = (ProfileActivationStates) input;
                DataSpec spec = EsimSpecs.smdpSmdsInfoSpec;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 9: {
                AutoLaunchMediaControls message = (AutoLaunchMediaControls) input;
                DataSpec spec = MediaControlsApi.DATA_AUTO_LAUNCH_MEDIA_CONTROLS;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 10: {
                NotificationRateLimitingExperiment message = (NotificationRateLimitingExperiment) input;
                DataSpec spec = NotificationsDescriptors.EXPERIMENT_RATE_LIMITING;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 11: {
                NotificationDismissalRequest message = (NotificationDismissalRequest) input;
                DataSpec spec = NotificationsDescriptors.EXPERIMENT_RATE_LIMITING;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 12: {
                LockScreenSetting message = (LockScreenSetting) input;
                unnamed.DataSpec spec = LockScreenRegistry.LOCK_SCREEN_SETTING;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 13: {
                LockConfigurationState message = (LockConfigurationState) input;
                WatchSpecificSetting spec = LockStatusApi.SETTING_LOCK_STATUS;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 14: {
                MutedApps message = (MutedApps) input;
                SharedSetting spec = MutedAppsSetting.MUTED_APPS_SETTING;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 15: {
                ConsentList message = (ConsentList) input;
                DataSpec spec = TilesApi.DATA_PROVIDERS;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 16: {
                AccountsList message = (AccountsList) input;
                DataSpec spec = TilesApi.DATA_PROVIDERS;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            case 17:
                // Passes the CapabilityInfo to AnimatorResources.toNodeIdSet and returns whatever
                // that produces.
                return AnimatorResources.toNodeIdSet((CapabilityInfo) input);

            case 18:
                // Returns the descriptor the holder already has; apply itself does not open, copy
                // or close it.
                return ((ParcelFileDescriptorHolder) input).getDescriptor();

            case 19: {
                DataItem item = (DataItem) input;
                // The DataItem cast still rejects other input types, but the result is null for
                // every DataItem.
                return null;
            }
            default:
                // Any kind without its own case, here 20, ends here; casting null to Integer
                // succeeds, so null input yields null.
                return (Integer) input;
        }
    }

    /**
     * Produces the exact wire encoding of a lite message in a byte array sized to the computed
     * length; every serializing branch of apply shares it.
     */
    private static byte[] proto7bytes(GeneratedMessageLite message) throws IOException {
        // High bit set: the size is never cached. Otherwise the low 31 bits hold the
        // cached size, with Integer.MAX_VALUE meaning it has not been computed yet.
        int size = message.memoizedSerializedSize;
        int serializedSize;
        // High bit set means the message must not cache its size, so the size is recomputed from
        // the schema on every call and nothing is stored.
        if ((size & 0x80000000) != 0) {
            serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
            // A negative size cannot size an array, so it is rejected with IllegalStateException
            // before any allocation.
            if (serializedSize < 0) {
                throw new IllegalStateException(
                        MessageFormatter.appendInt(serializedSize, "serialized size must be non-negative, was "));
            }
        } else {
            // For example, memoizedSerializedSize 42 gives 42 directly, while 0x7fffffff means no size has
            // been cached yet.
            serializedSize = size & 0x7fffffff;
            if (serializedSize == Integer.MAX_VALUE) {
                serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                if (serializedSize < 0) {
                    throw new IllegalStateException(
                            MessageFormatter.appendInt(serializedSize, "serialized size must be non-negative, was "));
                }
                // Stores the new size in the low 31 bits while keeping the high bit, so later
                // calls on the same message skip the schema walk; for example, a computed size of
                // 17 on a message holding 0x7fffffff leaves 0x00000011.
                message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | serializedSize;
            }
        }
        // A size of zero, as for a message with nothing to encode, gives an empty array that the
        // write and the space check both accept.
        byte[] bytes = new byte[serializedSize];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        // Writing past the end of the array raises an IOException from CodedOutputStream, which
        // apply wraps.
        Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
        // Throws IllegalStateException if fewer bytes were written than the computed size, which
        // catches a size that does not match what the schema actually wrote.
        output.checkNoSpaceLeft();
        return bytes;
    }

    /**
     * Picks the branch in apply; it is final and set only by the constructor, so an instance
     * always converts the same way.
     */
    private final int kind;

    /**
     * Private, so the static fields above are the only instances; a kind outside the handled cases
     * falls to the default branch.
     */
    private ProtoSerializer(int type) {
        this.kind = type;
    }
}
