/*
 * Holds one protobuf nano message of thirteen numbered fields and reads and writes it in wire
 * format. writeTo and computeSerializedSize apply the same presence checks, so the computed size
 * matches the bytes written, and both include the base class's unknown fields and extensions.
 * mergeFrom reads tags until the input ends, overwriting scalar fields, merging nested messages
 * into any existing instance and appending repeated values. An enum number outside its accepted
 * range is normally rewound and stored as an unknown field instead of being assigned. Null values
 * and enum defaults count as absent and are not written.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.android.mail.perf.PrimesMetricExtensionEnums;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Gmail specific metric extension for primes metrics.
 *
 */
public final class GmailExtension extends ExtendableMessageNano {

    /**
     * Type of gmail account.
     *
     */
    private PrimesMetricExtensionEnums.AccountType accountType = PrimesMetricExtensionEnums.AccountType.UNKNOWN_ACCOUNT_TYPE;

    /**
     * Type of current gmail folder.
     *
     */
    private PrimesMetricExtensionEnums.FolderType folderType = PrimesMetricExtensionEnums.FolderType.UNKNOWN_FOLDER_TYPE;

    /**
     * Class load latency.
     *
     */
    private Integer classLoadLatency = null;

    /**
     * Frequency of annotations on open conversations.
     *
     */
    private OpenConversationAnnotations openConversationAnnotations = null;

    /**
     * Reason why a trace that would otherwise have been reported was not reported if applicable.
     *
     */
    private PrimesMetricExtensionEnums.CancellationReason cancellationReason = PrimesMetricExtensionEnums.CancellationReason.NONE;

    /**
     * The WebView version string.
     *
     */
    private String webviewVersion = null;

    /**
     * The exchange info.
     *
     */
    private ExchangeInfo exchangeInfo = null;

    /**
     * The data layer of the Mail data.
     *
     */
    private PrimesMetricExtensionEnums.DataLayer dataLayer = PrimesMetricExtensionEnums.DataLayer.UNKNOWN_DATA_LAYER;

    /**
     * Whether or not recycler view is enabled.
     *
     */
    private Boolean recyclerViewEnabled = null;

    /**
     * Field 10; null means absent, and any non-null value, zero included, is written.
     */
    private Integer numAccounts = null;

    /**
     * Field 11, a bool, with null meaning absent.
     */
    private Boolean isGooglerAccount = null;

    /**
     * Starts empty rather than null. Merging either adopts a freshly read array or copies into a
     * new, longer one, so the array is never grown in place.
     */
    private PrimesMetricExtensionEnums.Annotation[] annotation = new PrimesMetricExtensionEnums.Annotation[0];

    /**
     * Starts as the shared empty array from WireFormatNano. Each merge builds a new array, so that
     * shared instance is never written into.
     */
    private int[] activeBteIds = WireFormatNano.EMPTY_INT_ARRAY;

    public GmailExtension() {
        // -1 marks the serialized size as not yet computed, so the nano base recomputes it while
        // it is negative.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Enum fields are written only when they hold something other than their default, so a
        // reader sees the default as absent.
        if (accountType != null && accountType != PrimesMetricExtensionEnums.AccountType.UNKNOWN_ACCOUNT_TYPE) {
            output.writeInt32(1, accountType.getNumber());
        }
        if (folderType != null && folderType != PrimesMetricExtensionEnums.FolderType.UNKNOWN_FOLDER_TYPE) {
            output.writeInt32(2, folderType.getNumber());
        }
        // Boxed scalars use null for absent; any non-null value, zero included, is written.
        if (classLoadLatency != null) {
            output.writeInt32(3, classLoadLatency.intValue());
        }
        if (openConversationAnnotations != null) {
            // Written as a length-prefixed field 4 whose length comes from the nested message's
            // own size.
            output.writeMessage(4, openConversationAnnotations);
        }
        if (cancellationReason != null && cancellationReason != PrimesMetricExtensionEnums.CancellationReason.NONE) {
            output.writeInt32(5, cancellationReason.getNumber());
        }
        if (webviewVersion != null) {
            output.writeString(6, webviewVersion);
        }
        if (exchangeInfo != null) {
            output.writeMessage(7, exchangeInfo);
        }
        if (dataLayer != null && dataLayer != PrimesMetricExtensionEnums.DataLayer.UNKNOWN_DATA_LAYER) {
            output.writeInt32(8, dataLayer.getNumber());
        }
        if (recyclerViewEnabled != null) {
            output.writeBool(9, recyclerViewEnabled.booleanValue());
        }
        if (numAccounts != null) {
            output.writeInt32(10, numAccounts.intValue());
        }
        if (isGooglerAccount != null) {
            output.writeBool(11, isGooglerAccount.booleanValue());
        }
        // Annotations go out unpacked, one tag 12 per entry, with null slots skipped; case 96 of
        // mergeFrom reads this form back.
        if (annotation != null && annotation.length > 0) {
            for (int i = 0; i < annotation.length; i++) {
                if (annotation[i] != null) {
                    output.writeInt32(12, annotation[i].getNumber());
                }
            }
        }
        // Also written unpacked, one tag 13 per value, even though mergeFrom accepts the packed
        // form as well (tag 106).
        if (activeBteIds != null && activeBteIds.length > 0) {
            for (int i = 0; i < activeBteIds.length; i++) {
                output.writeInt32(13, activeBteIds[i]);
            }
        }
        // Unknown fields and extensions kept from parsing are written after the known fields.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class size so that unknown fields and extensions are counted,
        // matching super.writeTo at the end of writeTo.
        int size = super.computeSerializedSize();
        if (accountType != null && accountType != PrimesMetricExtensionEnums.AccountType.UNKNOWN_ACCOUNT_TYPE) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, accountType.getNumber());
        }
        if (folderType != null && folderType != PrimesMetricExtensionEnums.FolderType.UNKNOWN_FOLDER_TYPE) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, folderType.getNumber());
        }
        if (classLoadLatency != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, classLoadLatency.intValue());
        }
        if (openConversationAnnotations != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, openConversationAnnotations);
        }
        if (cancellationReason != null && cancellationReason != PrimesMetricExtensionEnums.CancellationReason.NONE) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, cancellationReason.getNumber());
        }
        if (webviewVersion != null) {
            size += CodedOutputByteBufferNano.computeStringSize(6, webviewVersion);
        }
        if (exchangeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, exchangeInfo);
        }
        if (dataLayer != null && dataLayer != PrimesMetricExtensionEnums.DataLayer.UNKNOWN_DATA_LAYER) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, dataLayer.getNumber());
        }
        if (recyclerViewEnabled != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, recyclerViewEnabled.booleanValue());
        }
        if (numAccounts != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, numAccounts.intValue());
        }
        if (isGooglerAccount != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, isGooglerAccount.booleanValue());
        }
        if (annotation != null && annotation.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < annotation.length; i++) {
                if (annotation[i] != null) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(annotation[i].getNumber());
                }
            }
            size += dataSize;
            // The tag for field 12 as a varint fits in one byte, so one byte per array slot is
            // added on top of the value sizes; for values 0, 1, 1 that is 3 + 3 = 6 bytes.
            size += 1 * annotation.length;
        }
        if (activeBteIds != null && activeBteIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < activeBteIds.length; i++) {
                // computeInt32SizeNoTag gives the varint length; a negative int takes ten bytes
                // because it is sign-extended to 64 bits.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(activeBteIds[i]);
            }
            size += dataSize;
            // Tag 104 is below 128, so again each value adds one tag byte; ids 5 and 300 give 1 +
            // 2 value bytes plus 2 tag bytes, 5 in all.
            size += 1 * activeBteIds.length;
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits plus the wire type, so 8 is field 1
        // as a varint, 34 is field 4 length-delimited and 98 is field 12 packed.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                case 8: {
                    // The position is saved before the varint so that an unaccepted number can be
                    // rewound and stored whole as an unknown field; only 0 to 4 are assigned.
                    int position = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            accountType = PrimesMetricExtensionEnums.AccountType.forNumber(value);
                            break;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                }
                case 16: {
                    int position = input.getPosition();
                    int value = input.readRawVarint32();
                    // Folder numbers 0 through 12 are accepted; any other number takes the same
                    // rewind-and-store path.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            folderType = PrimesMetricExtensionEnums.FolderType.forNumber(value);
                            break;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                }
                case 24:
                    // A later occurrence of tag 24 overwrites an earlier one, as with every scalar
                    // field here.
                    classLoadLatency = Integer.valueOf(input.readRawVarint32());
                    break;
                case 34:
                    // A repeated field 4 merges into the existing nested message instead of
                    // replacing it, and readMessage bounds the read by the length prefix.
                    if (openConversationAnnotations == null) {
                        openConversationAnnotations = new OpenConversationAnnotations();
                    }
                    input.readMessage(openConversationAnnotations);
                    break;
                case 40: {
                    int position = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            cancellationReason = PrimesMetricExtensionEnums.CancellationReason.forNumber(value);
                            break;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                }
                case 50:
                    webviewVersion = input.readString();
                    break;
                case 58:
                    // Same merge-in-place rule as field 4.
                    if (exchangeInfo == null) {
                        exchangeInfo = new ExchangeInfo();
                    }
                    input.readMessage(exchangeInfo);
                    break;
                case 64: {
                    int position = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            dataLayer = PrimesMetricExtensionEnums.DataLayer.forNumber(value);
                            break;
                        default:
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                }
                case 72:
                    // readBool treats any nonzero varint as true.
                    recyclerViewEnabled = Boolean.valueOf(input.readBool());
                    break;
                case 80:
                    numAccounts = Integer.valueOf(input.readRawVarint32());
                    break;
                case 88:
                    isGooglerAccount = Boolean.valueOf(input.readBool());
                    break;
                case 96: {
                    // getRepeatedFieldArrayLength counts how many consecutive tag-96 entries
                    // follow and rewinds. Because the first entry's tag is already consumed, the
                    // loop reads a tag only before later entries.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                    PrimesMetricExtensionEnums.Annotation[] values = new PrimesMetricExtensionEnums.Annotation[arrayLength];
                    int count = 0;
                    for (int i = 0; i < arrayLength; i++) {
                        if (i != 0) {
                            input.readTag();
                        }
                        int position = input.getPosition();
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                                // Only 0 and 1 are stored, packed to the front of values by count.
                                // Other numbers are rewound and kept as unknown fields, which
                                // leaves null slots at the end.
                                values[count++] = PrimesMetricExtensionEnums.Annotation.forNumber(value);
                                break;
                            default:
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                    }
                    if (count != 0) {
                        int existingLength = annotation == null ? 0 : annotation.length;
                        // When nothing was held and every entry was accepted, values is used as
                        // is. Otherwise a new array of existingLength + count drops the unused
                        // trailing slots; an existing length of 1 plus 3 entries with 2 accepted
                        // gives a length-3 array.
                        if (existingLength == 0 && count == values.length) {
                            annotation = values;
                        } else {
                            PrimesMetricExtensionEnums.Annotation[] newArray = new PrimesMetricExtensionEnums.Annotation[existingLength + count];
                            if (existingLength != 0) {
                                System.arraycopy(annotation, 0, newArray, 0, existingLength);
                            }
                            System.arraycopy(values, 0, newArray, existingLength, count);
                            annotation = newArray;
                        }
                    }
                    break;
                }
                case 98: {
                    // Packed annotations: count the known values first, then read them.
                    int limitInt = input.pushLimit(input.readRawVarint32());
                    // pushLimit confines reads to the packed payload's length, so
                    // getBytesUntilLimit reaches 0 at its end.
                    int beginningPosition = input.getPosition();
                    int arraySizeValueTemp = 0;
                    // The first pass only counts accepted numbers (0 and 1) to size the array; the
                    // position is rewound before the second pass reads them again.
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readRawVarint32()) {
                            case 0:
                            case 1:
                                arraySizeValueTemp++;
                                break;
                            default:
                                break;
                        }
                    }
                    // If no accepted number is found, annotation is left unchanged.
                    if (arraySizeValueTemp != 0) {
                        input.rewindToPosition(beginningPosition);
                        int existingLength = annotation == null ? 0 : annotation.length;
                        PrimesMetricExtensionEnums.Annotation[] newArray = new PrimesMetricExtensionEnums.Annotation[arraySizeValueTemp + existingLength];
                        if (existingLength != 0) {
                            System.arraycopy(annotation, 0, newArray, 0, existingLength);
                        }
                        int index = existingLength;
                        while (input.getBytesUntilLimit() > 0) {
                            int position = input.getPosition();
                            int value = input.readRawVarint32();
                            switch (value) {
                                case 0:
                                case 1:
                                    newArray[index++] = PrimesMetricExtensionEnums.Annotation.forNumber(value);
                                    break;
                                default:
                                    input.rewindToPosition(position);
                                    // Unaccepted numbers are stored under the unpacked tag 96, so
                                    // they later re-serialize as individual varint entries of
                                    // field 12.
                                    storeUnknownField(input, 96);
                                    break;
                            }
                        }
                        annotation = newArray;
                    }
                    // Restores the enclosing limit whether or not any value was accepted.
                    input.popLimit(limitInt);
                    break;
                }
                case 104: {
                    // arrayLength is at least one because tag 104 was just read; the new array
                    // holds the old values followed by the new ones.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 104);
                    int index = activeBteIds == null ? 0 : activeBteIds.length;
                    int[] newArray = new int[index + arrayLength];
                    if (index != 0) {
                        System.arraycopy(activeBteIds, 0, newArray, 0, index);
                    }
                    // A tag is read after every value but the last, so the stream stops right
                    // after the final value and the next tag is left for the outer loop. With 2
                    // held values and arrayLength 3 the array has length 5: slots 2 and 3 are
                    // filled in the loop and slot 4 after it.
                    while (index < newArray.length - 1) {
                        newArray[index] = input.readRawVarint32();
                        input.readTag();
                        index++;
                    }
                    newArray[index] = input.readRawVarint32();
                    activeBteIds = newArray;
                    break;
                }
                case 106: {
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arraySize = 0;
                    int beginningPosition = input.getPosition();
                    // The payload's byte length says nothing about how many varints it holds, so
                    // it is scanned once to count them. Every int32 is accepted, so no filtering
                    // is needed.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readRawVarint32();
                        arraySize++;
                    }
                    input.rewindToPosition(beginningPosition);
                    int index = activeBteIds == null ? 0 : activeBteIds.length;
                    int[] newArray = new int[index + arraySize];
                    if (index != 0) {
                        System.arraycopy(activeBteIds, 0, newArray, 0, index);
                    }
                    while (index < newArray.length) {
                        newArray[index] = input.readRawVarint32();
                        index++;
                    }
                    activeBteIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                default:
                    // Any other tag, extensions included, is kept by the base class; when that
                    // call reports false, the merge stops and returns what was read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
