/*
 * Holds one logged record of an announcement queue as a protobuf lite message: ten optional scalar
 * fields whose presence is tracked in bitField0_, plus a repeated list of nested announcement
 * event records. A single dispatch method serves the library's generic operations by number. These
 * include merging another instance field by field, parsing wire tags from a CodedInputStream,
 * freezing the list and lazily building a shared parser. writeTo and getSerializedSize walk the
 * same presence bits in field-number order, so a scalar is written and counted only when its bit
 * is set, and unknown fields kept while parsing are appended last. A DEFAULT_INSTANCE, frozen in
 * the static block, is what operations 1 and 7 return and what the parser is built from.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

/**
 * Fields are public and written directly by the dispatch method. Presence of each scalar is read
 * from bitField0_ rather than from its value, so a zero or false that was explicitly set is still
 * serialized.
 */
public final class Bisto$AwAnnouncementQueueEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created lazily by dispatch operation 8 with double-checked locking; being volatile, a thread
     * that sees it non-null also sees the fully built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Shared empty message returned by operations 1 and 7; its list and unknown field set are
     * frozen in the static block below.
     */
    public static final Bisto$AwAnnouncementQueueEventLog DEFAULT_INSTANCE = new Bisto$AwAnnouncementQueueEventLog();
    /**
     * Presence bits: 1 stopType, 2 isUserFetch, 4 unplayed count, 8 unexpanded count, 16 expanded
     * summary, 32 expanded audio cue, 64 milliseconds, 128 interruptible, 256 skipped count, 512
     * queueType; the repeated list has no bit.
     */
    public int bitField0_;
    public boolean firstAnnouncementWasExpandedAudioCue_;
    public boolean firstAnnouncementWasExpandedSummary_;
    public boolean isUserFetch_;
    /**
     * Read with readUInt32 into a Java int, so wire values above 2147483647 appear here as
     * negative numbers; the same holds for the other UInt32 counts.
     */
    public int millisecondsSinceSummaryOrAudioCuePlayed_;
    public int numberOfAnnouncementsManuallySkipped_;
    public int numberOfUnexpandedAnnouncements_;
    public int numberOfUnplayedAnnouncements_;
    /**
     * Holds the raw enum number; parsing stores only numbers that QueueType.forNumber recognizes.
     */
    public int queueType_;
    /**
     * Holds the raw enum number; parsing stores only numbers that StopType.forNumber recognizes.
     */
    public int stopType_;
    public boolean wasUserInterruptible_;
    /**
     * Starts as the shared empty list; parsing swaps in a mutable copy before the first add.
     */
    public Internal.ProtobufList playedAnnouncements_ = ProtobufArrayList.EMPTY_LIST;

    static {
        // Operation 4 maps to case 3, which freezes playedAnnouncements_; marking the unknown
        // field set immutable as well covers the other container of the shared instance.
        Bisto$AwAnnouncementQueueEventLog instance = DEFAULT_INSTANCE;
        instance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4,
                null, null);
        instance.unknownFields.isMutable = false;
    }

    /**
     * Private, so instances are created only for DEFAULT_INSTANCE and by dispatch operation 5
     * within this class.
     */
    private Bisto$AwAnnouncementQueueEventLog() {
    }

    // Dispatches the generated-message operations (merge, parse, make immutable, create, parser) by number.
    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int methodToInvoke,
            Object arg0, Object obj) {
        // Subtracting one maps operation numbers 1 to 8 onto cases 0 to 7; for example, the static
        // block's 4 lands in case 3. Any other number throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Each scalar is handed to the visitor together with both sides' presence bits, so
                // the visitor can choose between the two values by presence rather than by value.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwAnnouncementQueueEventLog other = (Bisto$AwAnnouncementQueueEventLog) obj;
                this.stopType_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.stopType_, (other.bitField0_ & 1) == 1, other.stopType_);
                this.isUserFetch_ = visitor.visitBoolean((this.bitField0_ & 2) == 2, this.isUserFetch_, (other.bitField0_ & 2) == 2, other.isUserFetch_);
                this.playedAnnouncements_ = visitor.visitList(this.playedAnnouncements_,
                        other.playedAnnouncements_);
                this.numberOfUnplayedAnnouncements_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.numberOfUnplayedAnnouncements_, (other.bitField0_ & 4) == 4, other.numberOfUnplayedAnnouncements_);
                this.numberOfUnexpandedAnnouncements_ = visitor.visitInt((this.bitField0_ & 8) == 8, this.numberOfUnexpandedAnnouncements_, (other.bitField0_ & 8) == 8, other.numberOfUnexpandedAnnouncements_);
                this.firstAnnouncementWasExpandedSummary_ = visitor.visitBoolean((this.bitField0_ & 16) == 16, this.firstAnnouncementWasExpandedSummary_, (other.bitField0_ & 16) == 16, other.firstAnnouncementWasExpandedSummary_);
                this.firstAnnouncementWasExpandedAudioCue_ = visitor.visitBoolean((this.bitField0_ & 32) == 32, this.firstAnnouncementWasExpandedAudioCue_, (other.bitField0_ & 32) == 32, other.firstAnnouncementWasExpandedAudioCue_);
                this.millisecondsSinceSummaryOrAudioCuePlayed_ = visitor.visitInt((this.bitField0_ & 64) == 64, this.millisecondsSinceSummaryOrAudioCuePlayed_, (other.bitField0_ & 64) == 64, other.millisecondsSinceSummaryOrAudioCuePlayed_);
                this.wasUserInterruptible_ = visitor.visitBoolean((this.bitField0_ & 128) == 128, this.wasUserInterruptible_, (other.bitField0_ & 128) == 128, other.wasUserInterruptible_);
                this.numberOfAnnouncementsManuallySkipped_ = visitor.visitInt((this.bitField0_ & 256) == 256, this.numberOfAnnouncementsManuallySkipped_, (other.bitField0_ & 256) == 256, other.numberOfAnnouncementsManuallySkipped_);
                this.queueType_ = visitor.visitInt((this.bitField0_ & 512) == 512, this.queueType_, (other.bitField0_ & 512) == 512, other.queueType_);
                // Only a real merge combines presence bits; other visitors leave bitField0_
                // unchanged. Example: this holds 0b0001 and other 0b0110, giving 0b0111.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj;
                // Loops until tag 0, which marks the end of input, or until a tag that ends the
                // message.
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Each tag is the field number shifted left three bits plus the wire
                            // type: 8 is field 1 as a varint, 26 is field 3 length-delimited, and
                            // 88 is field 11 as a varint.
                            switch (readTag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    int stopTypeNumber = codedInputStream.readEnum();
                                    // An enum number that StopType does not know is not stored,
                                    // and its bit stays clear. It is kept in unknownFields under
                                    // tag 8 instead, so writeTo emits it again.
                                    if (Bisto$AwAnnouncementQueueEventLog$StopType.forNumber(stopTypeNumber) != null) {
                                        this.bitField0_ |= 1;
                                        this.stopType_ = stopTypeNumber;
                                        break;
                                    } else {
                                        // The shared empty unknown set is replaced by a fresh one
                                        // before the first store.
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        UnknownFieldSetLite stopTypeUnknownFields = this.unknownFields;
                                        stopTypeUnknownFields.checkMutable();
                                        stopTypeUnknownFields.storeField(8, (long) stopTypeNumber);
                                        break;
                                    }
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.isUserFetch_ = codedInputStream.readBool();
                                    break;
                                case 26:
                                    // Growth example: an unmodifiable empty list becomes a mutable
                                    // copy with capacity 10, and one of size 6 becomes a copy with
                                    // capacity 12.
                                    if (!this.playedAnnouncements_.isModifiable()) {
                                        Internal.ProtobufList list = this.playedAnnouncements_;
                                        int size = list.size();
                                        this.playedAnnouncements_ = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                                    }
                                    // Each occurrence of tag 26 appends one nested record, so
                                    // repeated occurrences accumulate rather than replace.
                                    this.playedAnnouncements_.add((Bisto$AwAnnouncementEventLog) codedInputStream.readMessage(Bisto$AwAnnouncementEventLog.DEFAULT_INSTANCE, extensionRegistryLite));
                                    break;
                                case 32:
                                    this.bitField0_ |= 4;
                                    // For scalar fields, a later occurrence of the same tag simply
                                    // overwrites the earlier value.
                                    this.numberOfUnplayedAnnouncements_ = codedInputStream.readUInt32();
                                    break;
                                case 40:
                                    this.bitField0_ |= 8;
                                    this.numberOfUnexpandedAnnouncements_ = codedInputStream.readUInt32();
                                    break;
                                case 48:
                                    this.bitField0_ |= 16;
                                    this.firstAnnouncementWasExpandedSummary_ = codedInputStream.readBool();
                                    break;
                                case 56:
                                    this.bitField0_ |= 32;
                                    this.firstAnnouncementWasExpandedAudioCue_ = codedInputStream.readBool();
                                    break;
                                case 64:
                                    this.bitField0_ |= 64;
                                    this.millisecondsSinceSummaryOrAudioCuePlayed_ = codedInputStream.readUInt32();
                                    break;
                                case 72:
                                    this.bitField0_ |= 128;
                                    this.wasUserInterruptible_ = codedInputStream.readBool();
                                    break;
                                case 80:
                                    this.bitField0_ |= 256;
                                    this.numberOfAnnouncementsManuallySkipped_ = codedInputStream.readUInt32();
                                    break;
                                case 88:
                                    int queueTypeNumber = codedInputStream.readEnum();
                                    if (Bisto$AwAnnouncementQueueEventLog$QueueType.forNumber(queueTypeNumber) != null) {
                                        this.bitField0_ |= 512;
                                        this.queueType_ = queueTypeNumber;
                                        break;
                                    } else {
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        UnknownFieldSetLite queueTypeUnknownFields = this.unknownFields;
                                        queueTypeUnknownFields.checkMutable();
                                        queueTypeUnknownFields.storeField(88, (long) queueTypeNumber);
                                        break;
                                    }
                                default:
                                    // An end-group tag or an unmergeable field ends parsing.
                                    if ((readTag & 7) != 4) {
                                        if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                            this.unknownFields = new UnknownFieldSetLite();
                                        }
                                        if (this.unknownFields.mergeFieldFrom(readTag, codedInputStream)) {
                                            break;
                                        }
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception before it is
                        // wrapped in a RuntimeException.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message, so callers find one exception type inside the
                        // RuntimeException.
                        String message = e.getMessage();
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(message);
                        wrapped.unfinishedMessage = this;
                        throw new RuntimeException(wrapped);
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                // Only the list needs freezing here; the scalar fields have no mutable container.
                this.playedAnnouncements_.makeImmutable();
                return null;
            case 4:
                return new Bisto$AwAnnouncementQueueEventLog();
            case 5:
                return new Bisto$AwAnnouncementQueueEventLog$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The unsynchronized check avoids locking after the first call, and the inner
                // check stops two racing threads from each building a parser.
                if (PARSER == null) {
                    synchronized (Bisto$AwAnnouncementQueueEventLog.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Fields go out in field-number order, each only when its presence bit is set; enum fields
        // are written with writeInt32 using their raw stored number.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.stopType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBool(2, this.isUserFetch_);
        }
        // Every list element is written as its own field 3 entry, so an empty list writes nothing.
        for (int i = 0; i < this.playedAnnouncements_.size(); i++) {
            codedOutputStream.writeMessage(3, (MessageLite) this.playedAnnouncements_.get(i));
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt32(4, this.numberOfUnplayedAnnouncements_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeUInt32(5, this.numberOfUnexpandedAnnouncements_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeBool(6, this.firstAnnouncementWasExpandedSummary_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeBool(7, this.firstAnnouncementWasExpandedAudioCue_);
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeUInt32(8, this.millisecondsSinceSummaryOrAudioCuePlayed_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBool(9, this.wasUserInterruptible_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeUInt32(10, this.numberOfAnnouncementsManuallySkipped_);
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.writeInt32(11, this.queueType_);
        }
        // Unknown fields come last, including unrecognized enum numbers kept during parsing.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is returned as cached, without
        // recomputation.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Must count exactly the fields writeTo writes, under the same presence tests, or the
        // length prefix of an enclosing message would not match the bytes written.
        int size = ((this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.stopType_) : 0) + 0;
        if ((this.bitField0_ & 2) == 2) {
            // Bool size takes only the field number, because a bool is always one varint byte
            // whatever its value.
            size += CodedOutputStream.computeBoolSize$514LKAA90(2);
        }
        for (int index = 0; index < this.playedAnnouncements_.size(); index++) {
            // Each element counts its tag, its length prefix and its body.
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.playedAnnouncements_.get(index));
        }
        if ((this.bitField0_ & 4) == 4) {
            // Example: field 4 holding 300 counts one tag byte plus a two-byte varint, 3 bytes.
            size += CodedOutputStream.computeUInt32Size(4, this.numberOfUnplayedAnnouncements_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeUInt32Size(5, this.numberOfUnexpandedAnnouncements_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBoolSize$514LKAA90(6);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeBoolSize$514LKAA90(7);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeUInt32Size(8, this.millisecondsSinceSummaryOrAudioCuePlayed_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBoolSize$514LKAA90(9);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeUInt32Size(10, this.numberOfAnnouncementsManuallySkipped_);
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeEnumSize(11, this.queueType_);
        }
        int serializedSize = this.unknownFields.getSerializedSize() + size;
        // Cached so later calls return it from the check at the top.
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }
}
