/*
 * Receives the answer to a get-reminders request over binder and forwards it to the requester.
 * Code 1 carries a serialized ReminderList, which is parsed, mapped entry by entry through
 * ReminderProtoConverter into a ReminderListResult, serialized again and delivered through
 * replyChannel in a Bundle. Code 2 carries an error: 20 resends the stored request through
 * reminderService, any other value goes to replyChannel.deliverError.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Protobuf;
import com.google.protobuf.UninitializedMessageException;

import android.os.Bundle;

import com.google.android.aidl.BaseStub;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

import java.io.IOException;

public final class RemindersCallbackStub extends BaseStub implements IInterface {

    /**
     * All four fields are read during dispatch, so a stub that will receive calls must come from
     * the four-argument constructor; the no-argument one leaves them null.
     */
    AgsaReminderBackend reminderService;
    ReplyHandle replyChannel;
    Messenger replyMessenger;
    byte[] requestBytes;

    public RemindersCallbackStub() {
        super("com.google.android.wearable.libraries.reminders.IGetRemindersCallbackService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply,
                                                int flags) {
        switch (code) {
            case 1: {
                byte[] serializedList = data.createByteArray();
                enforceNoDataAvail(data);
                Bundle result = new Bundle();
                ReminderListResult resultProto;
                try {
                    // The empty registry means no extensions are recognized while parsing.
                    ExtensionRegistryLite registryHolder = ExtensionRegistryLite.getEmptyRegistry();
                    // The partial parse skips the required-field check, which the next steps
                    // perform by hand.
                    GeneratedMessageLite g = GeneratedMessageLite.parsePartialFrom(
                            ReminderList.DEFAULT_INSTANCE, serializedList, 0,
                            serializedList.length, registryHolder);
                    if (g != null) {
                        boolean defaultInstance =
                                Boolean.TRUE;
                        // Op 1 reads the memoized initialized flag; ReminderList always answers 1,
                        // so the block is skipped, while 0 would throw and any other value asks
                        // the schema.
                        byte initializedFlag = (Byte) g.dynamicMethod(1,
                                null);
                        if (initializedFlag != 1) {
                            boolean initialized = false;
                            if (initializedFlag != 0) {
                                initialized = Protobuf.INSTANCE.schemaFor(g).isInitialized(g);
                                if (defaultInstance) {
                                    g.dynamicMethod(2, initialized ? g : null);
                                }
                            }
                            if (!initialized) {
                                // Turned into an InvalidProtocolBufferException so the one catch
                                // below handles it.
                                throw new UninitializedMessageException().asInvalidProtocolBufferException();
                            }
                        }
                    }
                    ReminderList reminderList = (ReminderList) g;
                    ReminderListResult defaultListResult = ReminderListResult.DEFAULT_INSTANCE;
                    GeneratedMessageLite.Builder messageBuilder = new ReminderListResultBuilder();
                    Internal.ProtobufList entries = reminderList.reminders;
                    ReminderProtoConverter converter = ReminderProtoConverter.INSTANCE;
                    // Converts each entry lazily, then toList copies the results into an
                    // ImmutableList.
                    ImmutableList converted = FluentIterable
                            .from(entries).transform(converter).toList();
                    // A clear top bit marks a shared immutable instance, here the default the
                    // builder started from, so it is copied before writing.
                    if ((messageBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        messageBuilder.copyOnWrite();
                    }
                    ReminderListResult innerResult = (ReminderListResult) messageBuilder.instance;
                    Internal.ProtobufList resultEntries = innerResult.entries;
                    if (!resultEntries.isModifiable()) {
                        int oldSize = resultEntries.size();
                        // The list grows to 10 slots when empty, otherwise doubles: 3 entries give
                        // capacity 6.
                        int newSize = oldSize == 0 ? 10 : oldSize + oldSize;
                        innerResult.entries = resultEntries.mutableCopyWithCapacity(newSize);
                    }
                    AbstractMessageLite.Builder.addAll(converted, innerResult.entries);
                    resultProto = (ReminderListResult) messageBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    // On a parse failure the error goes to the requester, and break still leads to
                    // writeNoException, so the binder caller sees success.
                    replyChannel.deliverError(13);
                    break;
                }
                byte[] resultBytes;
                try {
                    int serializedSize;
                    int memoSize = resultProto.memoizedSerializedSize;
                    // Top bit set: the size is computed each time and not cached.
                    if ((memoSize & 0x80000000) != 0) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(resultProto)
                                .getSerializedSize(resultProto);
                        if (serializedSize < 0) {
                            throw new IllegalStateException(
                                    MessageFormatter.appendInt(serializedSize,
                                            "serialized size must be non-negative, was "));
                        }
                    } else {
                        // The low 31 bits hold the cached size, with 0x7fffffff meaning not yet
                        // computed; a computed 42 is stored as 42 while keeping the top bit.
                        serializedSize = memoSize & 0x7fffffff;
                        if (serializedSize == 0x7fffffff) {
                            serializedSize = Protobuf.INSTANCE.schemaFor(resultProto)
                                    .getSerializedSize(resultProto);
                            if (serializedSize < 0) {
                                throw new IllegalStateException(
                                        MessageFormatter.appendInt(serializedSize,
                                                "serialized size must be non-negative, was "));
                            }
                            resultProto.memoizedSerializedSize =
                                    (resultProto.memoizedSerializedSize & 0x80000000)
                                            | (serializedSize & 0x7fffffff);
                        }
                    }
                    // The array is exactly serializedSize long, and checkNoSpaceLeft fails if the
                    // writer filled less of it.
                    resultBytes = new byte[serializedSize];
                    CodedOutputStream encoder = CodedOutputStream.newInstance(resultBytes);
                    Protobuf.INSTANCE.schemaFor(resultProto)
                            .writeTo(resultProto, CodedOutputStreamWriter.forCodedOutput(encoder));
                    encoder.checkNoSpaceLeft();
                } catch (IOException e) {
                    throw new RuntimeException(
                            MessageFormatter.describeSerializeFailureWithPrefix(" to a byte array threw an IOException (should never happen).",
                                    resultProto), e);
                }
                result.putByteArray("reminder-list", resultBytes);
                ReplyHandle replyHandle = replyChannel;
                // The message carries replyChannel's what code, arg1 0, arg2 -1 and the Bundle as
                // obj, with no target handler.
                replyHandle.deliver(Message.obtain(null, replyHandle.what, 0, -1, result));
                break;
            }
            case 2: {
                int error = data.readInt();
                enforceNoDataAvail(data);
                // Each code-2 call with 20 sends the request again; nothing here counts or limits
                // repeats.
                if (error == 20) {
                    reminderService.delegate.getReminders(replyMessenger,
                            requestBytes);
                } else {
                    ReplyHandle handle = replyChannel;
                    handle.deliverError(error);
                }
                break;
            }
            default:
                return false;
        }
        // Every handled code ends here, including the error paths.
        reply.writeNoException();
        return true;
    }

    public RemindersCallbackStub(AgsaReminderBackend service, ReplyHandle handle,
                          Messenger replyTo, byte[] request) {
        super("com.google.android.wearable.libraries.reminders.IGetRemindersCallbackService");
        this.reminderService = service;
        this.replyChannel = handle;
        this.replyMessenger = replyTo;
        this.requestBytes = request;
    }
}
