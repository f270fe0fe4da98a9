/*
 * Turns the wrapped Intent, after pointing it at the given URI, into a serialized IntentProto
 * carrying its action, package, data string and String or Integer extras. The bytes go into a
 * Bundle under "10" beside a fixed int under "1", and CompanionUtil.buildRemoteActionIntent builds
 * the returned Intent from that Bundle. Each field follows one protobuf-lite pattern: make the
 * builder's message mutable, null-check the value, set its presence bit, then store it.
 */
package unnamed;

import com.google.protobuf.Protobuf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;

public final class IntentSerializer implements IntentFactory {
    public final Intent intent;

    public IntentSerializer(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final Intent createIntent(String uri) {
        Intent intent = this.intent;
        Bundle bundle = new Bundle();
        bundle.putInt("1", 25);
        // Intent.setData returns the same Intent, so the wrapped intent is changed in place and
        // keeps this URI on later calls.
        Intent data = intent.setData(Uri.parse(uri));
        IntentProto defaultIntentProto = IntentProto.DEFAULT_INSTANCE;
        IntentProtoBuilder createBuilder = new IntentProtoBuilder();
        String action = data.getAction();
        // The high bit of memoizedSize is set while the message may be changed in place.
        if ((createBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            createBuilder.copyOnWrite();
        }
        IntentProto withAction = (IntentProto) createBuilder.instance;
        // getClass() throws NullPointerException on null, so an intent without an action, or below
        // without a package, fails here.
        action.getClass();
        // Presence bits in bitField0_: 1 for action, 4 for package, 2 for data.
        withAction.bitField0_ |= 1;
        withAction.action_ = action;
        String packageName = data.getPackage();
        if ((createBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            createBuilder.copyOnWrite();
        }
        IntentProto withPackage = (IntentProto) createBuilder.instance;
        packageName.getClass();
        withPackage.bitField0_ |= 4;
        withPackage.packageName_ = packageName;
        if (data.getData() != null) {
            String dataString = data.getDataString();
            if ((createBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                createBuilder.copyOnWrite();
            }
            IntentProto withData = (IntentProto) createBuilder.instance;
            dataString.getClass();
            withData.bitField0_ |= 2;
            withData.data_ = dataString;
        }
        if (data.getExtras() != null) {
            Bundle extras = data.getExtras();
            // Extras of any type other than String or Integer are skipped. Each kept extra becomes
            // its own ExtraProto with the key plus either stringValue (bit 2) or intValue (bit 4),
            // appended in keySet iteration order.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    ExtraProto defaultExtraProto = ExtraProto.DEFAULT_INSTANCE;
                    GeneratedMessageLite.Builder extraBuilder = new ExtraProtoBuilder();
                    if ((extraBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        extraBuilder.copyOnWrite();
                    }
                    ExtraProto withKey = (ExtraProto) extraBuilder.instance;
                    key.getClass();
                    withKey.bitField0_ |= 1;
                    withKey.key_ = key;
                    String stringValue = (String) value;
                    if ((extraBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        extraBuilder.copyOnWrite();
                    }
                    ExtraProto withValue = (ExtraProto) extraBuilder.instance;
                    stringValue.getClass();
                    withValue.bitField0_ |= 2;
                    withValue.stringValue_ = stringValue;
                    createBuilder.addExtra((ExtraProto) extraBuilder.build());
                } else if (value instanceof Integer) {
                    ExtraProto defaultExtraProto = ExtraProto.DEFAULT_INSTANCE;
                    GeneratedMessageLite.Builder extraBuilder = new ExtraProtoBuilder();
                    if ((extraBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        extraBuilder.copyOnWrite();
                    }
                    ExtraProto withKey = (ExtraProto) extraBuilder.instance;
                    key.getClass();
                    withKey.bitField0_ |= 1;
                    withKey.key_ = key;
                    // The instanceof test above guarantees a non-null Integer to unbox.
                    int intValue = (Integer) value;
                    if ((extraBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        extraBuilder.copyOnWrite();
                    }
                    ExtraProto withValue = (ExtraProto) extraBuilder.instance;
                    withValue.bitField0_ |= 4;
                    withValue.intValue_ = intValue;
                    createBuilder.addExtra((ExtraProto) extraBuilder.build());
                }
            }
        }
        GeneratedMessageLite message = (IntentProto) createBuilder.build();
        byte[] bytes;
        try {
            // The size is needed before writing because the output buffer is allocated at exactly
            // that length.
            int memoized = message.memoizedSerializedSize;
            int size;
            if ((memoized & 0x80000000) != 0) {
                // Mutable messages are measured every time.
                size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                if (size < 0) {
                    // A negative size is rejected here before it can reach new byte[size].
                    throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                }
            } else {
                size = memoized & 0x7fffffff;
                // Integer.MAX_VALUE marks a size that has not been computed yet.
                if (size == Integer.MAX_VALUE) {
                    size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                    if (size < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
                    }
                    // Caches the size in the low 31 bits while keeping the mutability flag in the
                    // high bit.
                    message.memoizedSerializedSize = message.memoizedSerializedSize & 0x80000000 | size;
                }
            }
            bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
            // Throws IllegalStateException if the schema wrote fewer bytes than the computed size.
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            // The array-backed stream still declares IOException; it is rethrown unchecked with a
            // message from TimerEvent.byteArrayIoError.
            throw new RuntimeException(TimerEvent.byteArrayIoError(message), e);
        }
        bundle.putByteArray("10", bytes);
        return CompanionUtil.buildRemoteActionIntent(bundle);
    }
}
