/*
 * Receives store-tap broadcasts, parses the byte array in the tap_info_extra extra as a
 * StatusResponse and forwards the mapped result code to a TapObservable. Intents without that
 * extra are ignored, and bytes that fail to parse or lack required fields are logged and dropped
 * without notifying observers. The other methods supply what registration needs: this receiver
 * itself, the action filter and the permission string.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Protobuf;
import com.google.protobuf.UninitializedMessageException;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class TapBroadcastReceiver extends BroadcastReceiver
        implements ReceiverProvider {
    private final TapObservable observable;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("tap_info_extra")) {
            StatusResponse statusResponse;
            try {
                byte[] tapInfo = intent.getByteArrayExtra("tap_info_extra");
                // Parses without the required-field check, which the block below performs so a
                // missing field surfaces as InvalidProtocolBufferException.
                GeneratedMessageLite generatedMessage = GeneratedMessageLite.parsePartialFrom(StatusResponse.DEFAULT_INSTANCE, tapInfo, 0, tapInfo.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
                if (generatedMessage != null) {
                    Boolean shouldMemoize = Boolean.TRUE;
                    // Method 1 returns the memoized initialized state: 1 means known initialized,
                    // 0 known uninitialized, and any other value means it must be computed through
                    // the schema.
                    byte memoizedInitialized = ((Byte)generatedMessage.dynamicMethod(1, null)).byteValue();
                    if (memoizedInitialized != 1) {
                        if (memoizedInitialized == 0) {
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                        boolean initialized = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
                        if (shouldMemoize) {
                            GeneratedMessageLite generatedMessage2 = initialized ? generatedMessage : null;
                            // Method 2 memoizes the computed answer, passing the message itself
                            // when initialized and null when not.
                            generatedMessage.dynamicMethod(2, generatedMessage2);
                        }
                        if (!initialized) {
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                    }
                }
                statusResponse = (StatusResponse)((Object)generatedMessage);
            }
            catch (InvalidProtocolBufferException parseException) {
                LogUtil.error("TapBroadcastReceiver", "Error occurred parsing tap info. Ignoring tap.");
                return;
            }
            TapObservable tapObservable = this.observable;
            int code = statusResponse.code;
            ResultCode resultCode = ResultCode.UNKNOWN;
            // Worked mapping: 0 gives UNKNOWN, 1 SUCCESS, 2 FAILURE; any other code, such as 5,
            // gives null and then UNRECOGNIZED below.
            resultCode = code != 0 ? (code != 1 ? (code != 2 ? null : ResultCode.FAILURE) : ResultCode.SUCCESS) : ResultCode.UNKNOWN;
            ResultCode resultCode2 = resultCode;
            if (resultCode == null) {
                resultCode2 = ResultCode.UNRECOGNIZED;
            }
            tapObservable.notifyTapResult(resultCode2);
            return;
        }
    }

    public TapBroadcastReceiver(TapObservable observable) {
        this.observable = observable;
    }

    @Override
    public final BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        // Only intents with this store-tap action match the filter.
        return new IntentFilter("com.google.android.gms.STORE_TAP");
    }

    @Override
    public final String getPermission() {
        return "com.google.android.gms.permission.SEND_ANDROID_PAY_DATA";
    }

    @Override
    public final boolean isContextRegistered() {
        return false;
    }
}
