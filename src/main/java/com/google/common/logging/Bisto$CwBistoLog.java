/*
 * Holds one log record of 24 optional fields (nineteen nested messages, four booleans and one
 * string) and converts it to and from the protobuf wire format. Field number k, from 1 to 24, is
 * marked present by the bit 1 << (k - 1) in bitField0_. writeTo, getSerializedSize and the parse
 * loop all test or set that same bit, so presence, not a non-default value, decides what goes on
 * the wire. The single dispatch method serves the shared default instance, merges another instance
 * in through a visitor, parses from a CodedInputStream, and makes new instances, builders and the
 * lazily built parser. getSerializedSize caches its total, so a size computed before a later field
 * change is returned unchanged.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

/**
 * A lite message: it relies on GeneratedMessageLite for unknownFields, memoizedSerializedSize and
 * the visitor types, and routes every structural operation through the single overridden dispatch
 * method instead of separate overrides.
 */
public final class Bisto$CwBistoLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared instance made once in the static block. Dispatch cases 0 and 6 return it, the parse
     * case returns it when the loop ends, and writeTo never writes it directly because only
     * nested-message defaults stand in for null fields.
     */
    public static final Bisto$CwBistoLog DEFAULT_INSTANCE;
    /**
     * Created on first request by dispatch case 7 under the class lock. The field is volatile so a
     * thread that sees it non-null in the unlocked check also sees a fully built parser.
     */
    public static volatile Parser PARSER;
    public Bisto$AwAnnouncementQueueEventLog announcementQueueEventLog_;
    public Bisto$AwAudioCueEventLog audioCueEventLog_;
    /**
     * One presence bit per field. Field k uses 1 << (k - 1). For example, with field 1 and field 8
     * present, the value is 1 | 128 = 129, and writeTo emits exactly those two fields. Bits above
     * 1 << 23 are never tested here.
     */
    public int bitField0_;
    public Bisto$AwButtonInputEventLog buttonInputLog_;
    public Bisto$AwChannelEventLog channelEventLog_;
    public Bisto$AwChimeEventLog chimeEventLog_;
    public Bisto$GenericCrashOrError crashOrError_;
    public Bisto$AwAnnouncementFeedbackLog deprecatedAnnouncementFeedbackLog_;
    public Bisto$AwDeviceConnectionChangeLog deviceConnectionLog_;
    /**
     * Value of field 15, bit 16384. It is written only when the bit is set, so a false value with
     * the bit set is still emitted, while false with the bit clear is not.
     */
    public boolean dfUser_;
    /**
     * Value of field 8, bit 128. It is read from tag 64 (8 << 3 with wire type 0) and kept apart
     * from its presence bit, as with the other booleans.
     */
    public boolean ffUser_;
    public Bisto$AwGestureInputEventLog gestureInputLog_;
    public Bisto$AwLatencyLog latencyLog_;
    public Bisto$AwMediaBrowserServiceConnectionLog mediaBrowserServiceConnectionLog_;
    public Bisto$AwAnnouncementNotificationParserFailureLog notificationParserFailureLog_;
    public Bisto$AwOhdEventLog ohdEventLog_;
    public Bisto$AwOtaLog otaEventLog_;
    /**
     * Value of field 9, bit 256, tag 72. The merge visitor receives both this value and its
     * presence bit.
     */
    public boolean qaUser_;
    public Bisto$TaperingHitEvent taperingHitEvent_;
    /**
     * Value of field 14, bit 8192, tag 112.
     */
    public boolean tfUser_;
    public Bisto$AwTtsInitLog ttsInitLog_;
    public Bisto$AwVersionLog versionLog_;
    public Bisto$AwVolumeChangeLog volumeChangeLog_;
    public Bisto$AwWalkieTalkieEventLog walkieEventLog_;
    /**
     * Field 21, bit 1048576 (1 << 20), tag 170. It starts non-null so writeTo and
     * computeStringSize never see null on an instance whose bit is set but whose value was not
     * replaced.
     */
    public String userGroupName_ = "";

    static {
        // Builds the shared default instance before any other code in the class can reach
        // DEFAULT_INSTANCE.
        Bisto$CwBistoLog defaultInstance = new Bisto$CwBistoLog();
        DEFAULT_INSTANCE = defaultInstance;
        // The argument 4 selects case 3 after the method - 1 shift, which returns null in this
        // class, so the call leaves the fresh instance's fields as the constructor set them.
        defaultInstance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        // Marks the shared instance's unknown field set as not mutable. Because every caller that
        // asks for the default gets this same object, a change to its unknown fields would be seen
        // by all of them.
        defaultInstance.unknownFields.isMutable = false;
    }

    /**
     * Only code inside this class can call this constructor. Here that is the static block and
     * dispatch case 4.
     */
    private Bisto$CwBistoLog() {
    }

    /**
     * Emits each present field in ascending field-number order, then the retained unknown fields.
     * The same order and the same null substitutions appear in getSerializedSize, so the size it
     * reports matches the bytes written here.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Field 1 as a length-delimited message. Its tag is (1 << 3) | 2 = 10, the value the parse
        // loop's case 10 expects.
        if ((this.bitField0_ & 1) == 1) {
            Bisto$AwVolumeChangeLog volumeChangeLog = this.volumeChangeLog_;
            // A set bit with a null reference still produces field 1, written as an empty message
            // taken from that type's default instance, so a set bit always produces output. Every
            // message field below repeats this substitution.
            if (volumeChangeLog == null) {
                volumeChangeLog = Bisto$AwVolumeChangeLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(1, volumeChangeLog);
        }
        if ((this.bitField0_ & 2) == 2) {
            Bisto$AwButtonInputEventLog buttonInputLog = this.buttonInputLog_;
            if (buttonInputLog == null) {
                buttonInputLog = Bisto$AwButtonInputEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(2, buttonInputLog);
        }
        if ((this.bitField0_ & 4) == 4) {
            Bisto$AwChannelEventLog channelEventLog = this.channelEventLog_;
            if (channelEventLog == null) {
                channelEventLog = Bisto$AwChannelEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(3, channelEventLog);
        }
        if ((this.bitField0_ & 8) == 8) {
            Bisto$AwWalkieTalkieEventLog walkieEventLog = this.walkieEventLog_;
            if (walkieEventLog == null) {
                walkieEventLog = Bisto$AwWalkieTalkieEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(4, walkieEventLog);
        }
        if ((this.bitField0_ & 16) == 16) {
            Bisto$AwTtsInitLog ttsInitLog = this.ttsInitLog_;
            if (ttsInitLog == null) {
                ttsInitLog = Bisto$AwTtsInitLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(5, ttsInitLog);
        }
        if ((this.bitField0_ & 32) == 32) {
            Bisto$AwOtaLog otaEventLog = this.otaEventLog_;
            if (otaEventLog == null) {
                otaEventLog = Bisto$AwOtaLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(6, otaEventLog);
        }
        if ((this.bitField0_ & 64) == 64) {
            Bisto$AwOhdEventLog ohdEventLog = this.ohdEventLog_;
            if (ohdEventLog == null) {
                ohdEventLog = Bisto$AwOhdEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(7, ohdEventLog);
        }
        // Booleans use wire type 0. Field 8 gives tag (8 << 3) | 0 = 64, matching parse case 64.
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBool(8, this.ffUser_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeBool(9, this.qaUser_);
        }
        if ((this.bitField0_ & 512) == 512) {
            // Field 10's tag is (10 << 3) | 2 = 82, matching parse case 82.
            Bisto$AwVersionLog versionLog = this.versionLog_;
            if (versionLog == null) {
                versionLog = Bisto$AwVersionLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(10, versionLog);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            Bisto$AwAnnouncementFeedbackLog announcementFeedbackLog = this.deprecatedAnnouncementFeedbackLog_;
            if (announcementFeedbackLog == null) {
                announcementFeedbackLog = Bisto$AwAnnouncementFeedbackLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(11, announcementFeedbackLog);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            Bisto$AwAnnouncementQueueEventLog announcementQueueEventLog = this.announcementQueueEventLog_;
            if (announcementQueueEventLog == null) {
                announcementQueueEventLog = Bisto$AwAnnouncementQueueEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(12, announcementQueueEventLog);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            Bisto$AwAudioCueEventLog audioCueEventLog = this.audioCueEventLog_;
            if (audioCueEventLog == null) {
                audioCueEventLog = Bisto$AwAudioCueEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(13, audioCueEventLog);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            codedOutputStream.writeBool(14, this.tfUser_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            codedOutputStream.writeBool(15, this.dfUser_);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            Bisto$AwMediaBrowserServiceConnectionLog mediaBrowserServiceConnectionLog = this.mediaBrowserServiceConnectionLog_;
            if (mediaBrowserServiceConnectionLog == null) {
                mediaBrowserServiceConnectionLog = Bisto$AwMediaBrowserServiceConnectionLog.DEFAULT_INSTANCE;
            }
            // From field 16 on, tags are 128 or more (16 << 3 | 2 = 130), so each takes two varint
            // bytes. The size computation accounts for this through the library call.
            codedOutputStream.writeMessage(16, mediaBrowserServiceConnectionLog);
        }
        if ((this.bitField0_ & 65536) == 65536) {
            Bisto$AwLatencyLog latencyLog = this.latencyLog_;
            if (latencyLog == null) {
                latencyLog = Bisto$AwLatencyLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(17, latencyLog);
        }
        if ((this.bitField0_ & 131072) == 131072) {
            Bisto$AwGestureInputEventLog gestureInputLog = this.gestureInputLog_;
            if (gestureInputLog == null) {
                gestureInputLog = Bisto$AwGestureInputEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(18, gestureInputLog);
        }
        if ((this.bitField0_ & 262144) == 262144) {
            Bisto$AwAnnouncementNotificationParserFailureLog notificationParserFailureLog = this.notificationParserFailureLog_;
            if (notificationParserFailureLog == null) {
                notificationParserFailureLog = Bisto$AwAnnouncementNotificationParserFailureLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(19, notificationParserFailureLog);
        }
        if ((this.bitField0_ & 524288) == 524288) {
            Bisto$AwChimeEventLog chimeEventLog = this.chimeEventLog_;
            if (chimeEventLog == null) {
                chimeEventLog = Bisto$AwChimeEventLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(20, chimeEventLog);
        }
        if ((this.bitField0_ & 1048576) == 1048576) {
            // Field 21's tag is (21 << 3) | 2 = 170. The string is written even when its bit is
            // set and it is empty.
            codedOutputStream.writeString(21, this.userGroupName_);
        }
        if ((this.bitField0_ & 2097152) == 2097152) {
            Bisto$TaperingHitEvent taperingHitEvent = this.taperingHitEvent_;
            if (taperingHitEvent == null) {
                taperingHitEvent = Bisto$TaperingHitEvent.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(22, taperingHitEvent);
        }
        if ((this.bitField0_ & 4194304) == 4194304) {
            Bisto$AwDeviceConnectionChangeLog deviceConnectionLog = this.deviceConnectionLog_;
            if (deviceConnectionLog == null) {
                deviceConnectionLog = Bisto$AwDeviceConnectionChangeLog.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(23, deviceConnectionLog);
        }
        if ((this.bitField0_ & 8388608) == 8388608) {
            Bisto$GenericCrashOrError crashOrError = this.crashOrError_;
            if (crashOrError == null) {
                crashOrError = Bisto$GenericCrashOrError.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(24, crashOrError);
        }
        // Unknown fields are appended after all known ones, so fields kept by the parse loop's
        // default branch survive a read-then-write round trip.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Returns the encoded length that writeTo will produce. The result is cached in
     * memoizedSerializedSize and reused on later calls without rechecking the fields.
     */
    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // A cached value of -1 means not yet computed. Any other value, including 0 for an
        // instance with no bits set and no unknown fields, is returned as is.
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            Bisto$AwVolumeChangeLog volumeChangeLog = this.volumeChangeLog_;
            if (volumeChangeLog == null) {
                volumeChangeLog = Bisto$AwVolumeChangeLog.DEFAULT_INSTANCE;
            }
            // The first block assigns instead of adding. The result is the same because size
            // starts at 0.
            size = 0 + CodedOutputStream.computeMessageSize(1, volumeChangeLog);
        }
        if ((this.bitField0_ & 2) == 2) {
            Bisto$AwButtonInputEventLog buttonInputLog = this.buttonInputLog_;
            if (buttonInputLog == null) {
                buttonInputLog = Bisto$AwButtonInputEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(2, buttonInputLog);
        }
        if ((this.bitField0_ & 4) == 4) {
            Bisto$AwChannelEventLog channelEventLog = this.channelEventLog_;
            if (channelEventLog == null) {
                channelEventLog = Bisto$AwChannelEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(3, channelEventLog);
        }
        if ((this.bitField0_ & 8) == 8) {
            Bisto$AwWalkieTalkieEventLog walkieEventLog = this.walkieEventLog_;
            if (walkieEventLog == null) {
                walkieEventLog = Bisto$AwWalkieTalkieEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(4, walkieEventLog);
        }
        if ((this.bitField0_ & 16) == 16) {
            Bisto$AwTtsInitLog ttsInitLog = this.ttsInitLog_;
            if (ttsInitLog == null) {
                ttsInitLog = Bisto$AwTtsInitLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(5, ttsInitLog);
        }
        if ((this.bitField0_ & 32) == 32) {
            Bisto$AwOtaLog otaEventLog = this.otaEventLog_;
            if (otaEventLog == null) {
                otaEventLog = Bisto$AwOtaLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(6, otaEventLog);
        }
        if ((this.bitField0_ & 64) == 64) {
            Bisto$AwOhdEventLog ohdEventLog = this.ohdEventLog_;
            if (ohdEventLog == null) {
                ohdEventLog = Bisto$AwOhdEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(7, ohdEventLog);
        }
        if ((this.bitField0_ & 128) == 128) {
            // Only the field number is passed, not ffUser_, so this term depends on the field
            // number alone, and a true or false value contributes the same amount.
            size += CodedOutputStream.computeBoolSize$514LKAA90(8);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeBoolSize$514LKAA90(9);
        }
        if ((this.bitField0_ & 512) == 512) {
            Bisto$AwVersionLog versionLog = this.versionLog_;
            if (versionLog == null) {
                versionLog = Bisto$AwVersionLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(10, versionLog);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            Bisto$AwAnnouncementFeedbackLog announcementFeedbackLog = this.deprecatedAnnouncementFeedbackLog_;
            if (announcementFeedbackLog == null) {
                announcementFeedbackLog = Bisto$AwAnnouncementFeedbackLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(11, announcementFeedbackLog);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            Bisto$AwAnnouncementQueueEventLog announcementQueueEventLog = this.announcementQueueEventLog_;
            if (announcementQueueEventLog == null) {
                announcementQueueEventLog = Bisto$AwAnnouncementQueueEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(12, announcementQueueEventLog);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            Bisto$AwAudioCueEventLog audioCueEventLog = this.audioCueEventLog_;
            if (audioCueEventLog == null) {
                audioCueEventLog = Bisto$AwAudioCueEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(13, audioCueEventLog);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            size += CodedOutputStream.computeBoolSize$514LKAA90(14);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            size += CodedOutputStream.computeBoolSize$514LKAA90(15);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            Bisto$AwMediaBrowserServiceConnectionLog mediaBrowserServiceConnectionLog = this.mediaBrowserServiceConnectionLog_;
            if (mediaBrowserServiceConnectionLog == null) {
                mediaBrowserServiceConnectionLog = Bisto$AwMediaBrowserServiceConnectionLog.DEFAULT_INSTANCE;
            }
            // Mirrors writeTo's field 16 block. A null reference is sized as the type's default
            // instance, exactly as writeTo writes it.
            size += CodedOutputStream.computeMessageSize(16, mediaBrowserServiceConnectionLog);
        }
        if ((this.bitField0_ & 65536) == 65536) {
            Bisto$AwLatencyLog latencyLog = this.latencyLog_;
            if (latencyLog == null) {
                latencyLog = Bisto$AwLatencyLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(17, latencyLog);
        }
        if ((this.bitField0_ & 131072) == 131072) {
            Bisto$AwGestureInputEventLog gestureInputLog = this.gestureInputLog_;
            if (gestureInputLog == null) {
                gestureInputLog = Bisto$AwGestureInputEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(18, gestureInputLog);
        }
        if ((this.bitField0_ & 262144) == 262144) {
            Bisto$AwAnnouncementNotificationParserFailureLog notificationParserFailureLog = this.notificationParserFailureLog_;
            if (notificationParserFailureLog == null) {
                notificationParserFailureLog = Bisto$AwAnnouncementNotificationParserFailureLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(19, notificationParserFailureLog);
        }
        if ((this.bitField0_ & 524288) == 524288) {
            Bisto$AwChimeEventLog chimeEventLog = this.chimeEventLog_;
            if (chimeEventLog == null) {
                chimeEventLog = Bisto$AwChimeEventLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(20, chimeEventLog);
        }
        if ((this.bitField0_ & 1048576) == 1048576) {
            // The string's size depends on its encoded length, so changing userGroupName_ after a
            // size has been cached leaves the cached total stale.
            size += CodedOutputStream.computeStringSize(21, this.userGroupName_);
        }
        if ((this.bitField0_ & 2097152) == 2097152) {
            Bisto$TaperingHitEvent taperingHitEvent = this.taperingHitEvent_;
            if (taperingHitEvent == null) {
                taperingHitEvent = Bisto$TaperingHitEvent.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(22, taperingHitEvent);
        }
        if ((this.bitField0_ & 4194304) == 4194304) {
            Bisto$AwDeviceConnectionChangeLog deviceConnectionLog = this.deviceConnectionLog_;
            if (deviceConnectionLog == null) {
                deviceConnectionLog = Bisto$AwDeviceConnectionChangeLog.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(23, deviceConnectionLog);
        }
        if ((this.bitField0_ & 8388608) == 8388608) {
            Bisto$GenericCrashOrError crashOrError = this.crashOrError_;
            if (crashOrError == null) {
                crashOrError = Bisto$GenericCrashOrError.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(24, crashOrError);
        }
        // Unknown fields are counted last, matching their position at the end of writeTo's output.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        // Stores the total so the next call returns at the cached-value check without walking the
        // fields.
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Selects an operation by method number, shifted down by one in the switch. 1 returns the
     * default instance, 2 merges through a visitor, 3 parses, 4 returns null, 5 makes an empty
     * instance, 6 makes a builder, 7 returns the default instance again, 8 returns the parser, and
     * any other number throws. Nested messages are asked for builders through this same method
     * with 6.
     */
    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // For example, method 6 becomes case 5 and yields a new builder, while method 9 becomes 8
        // and reaches the default branch.
        switch (method - 1) {
            // Method 1.
            case 0:
                return DEFAULT_INSTANCE;
            // Method 2: arg0 is the visitor and arg1 the instance being merged in. Each field is
            // replaced by whatever the visitor returns for the pair (this value, other value).
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$CwBistoLog other = (Bisto$CwBistoLog) arg1;
                // Message fields go to visitMessage without presence flags, so the visitor decides
                // from the references alone, which may be null.
                this.volumeChangeLog_ = (Bisto$AwVolumeChangeLog) visitor.visitMessage(this.volumeChangeLog_, other.volumeChangeLog_);
                this.buttonInputLog_ = (Bisto$AwButtonInputEventLog) visitor.visitMessage(this.buttonInputLog_, other.buttonInputLog_);
                this.channelEventLog_ = (Bisto$AwChannelEventLog) visitor.visitMessage(this.channelEventLog_, other.channelEventLog_);
                this.walkieEventLog_ = (Bisto$AwWalkieTalkieEventLog) visitor.visitMessage(this.walkieEventLog_, other.walkieEventLog_);
                this.ttsInitLog_ = (Bisto$AwTtsInitLog) visitor.visitMessage(this.ttsInitLog_, other.ttsInitLog_);
                this.otaEventLog_ = (Bisto$AwOtaLog) visitor.visitMessage(this.otaEventLog_, other.otaEventLog_);
                this.ohdEventLog_ = (Bisto$AwOhdEventLog) visitor.visitMessage(this.ohdEventLog_, other.ohdEventLog_);
                // Scalar and string fields pass both presence bits along with both values, letting
                // the visitor tell an absent false from a present false.
                this.ffUser_ = visitor.visitBoolean((this.bitField0_ & 128) == 128, this.ffUser_, (other.bitField0_ & 128) == 128, other.ffUser_);
                this.qaUser_ = visitor.visitBoolean((this.bitField0_ & 256) == 256, this.qaUser_, (other.bitField0_ & 256) == 256, other.qaUser_);
                this.versionLog_ = (Bisto$AwVersionLog) visitor.visitMessage(this.versionLog_, other.versionLog_);
                this.deprecatedAnnouncementFeedbackLog_ = (Bisto$AwAnnouncementFeedbackLog) visitor.visitMessage(this.deprecatedAnnouncementFeedbackLog_, other.deprecatedAnnouncementFeedbackLog_);
                this.announcementQueueEventLog_ = (Bisto$AwAnnouncementQueueEventLog) visitor.visitMessage(this.announcementQueueEventLog_, other.announcementQueueEventLog_);
                this.audioCueEventLog_ = (Bisto$AwAudioCueEventLog) visitor.visitMessage(this.audioCueEventLog_, other.audioCueEventLog_);
                this.tfUser_ = visitor.visitBoolean((this.bitField0_ & 8192) == 8192, this.tfUser_, (other.bitField0_ & 8192) == 8192, other.tfUser_);
                this.dfUser_ = visitor.visitBoolean((this.bitField0_ & 16384) == 16384, this.dfUser_, (other.bitField0_ & 16384) == 16384, other.dfUser_);
                this.mediaBrowserServiceConnectionLog_ = (Bisto$AwMediaBrowserServiceConnectionLog) visitor.visitMessage(this.mediaBrowserServiceConnectionLog_, other.mediaBrowserServiceConnectionLog_);
                this.latencyLog_ = (Bisto$AwLatencyLog) visitor.visitMessage(this.latencyLog_, other.latencyLog_);
                this.gestureInputLog_ = (Bisto$AwGestureInputEventLog) visitor.visitMessage(this.gestureInputLog_, other.gestureInputLog_);
                this.notificationParserFailureLog_ = (Bisto$AwAnnouncementNotificationParserFailureLog) visitor.visitMessage(this.notificationParserFailureLog_, other.notificationParserFailureLog_);
                this.chimeEventLog_ = (Bisto$AwChimeEventLog) visitor.visitMessage(this.chimeEventLog_, other.chimeEventLog_);
                // The string is visited with the same presence-bit pairing as the booleans, using
                // bit 1048576 on each side.
                this.userGroupName_ = visitor.visitString((this.bitField0_ & 1048576) == 1048576, this.userGroupName_, (other.bitField0_ & 1048576) == 1048576, other.userGroupName_);
                this.taperingHitEvent_ = (Bisto$TaperingHitEvent) visitor.visitMessage(this.taperingHitEvent_, other.taperingHitEvent_);
                this.deviceConnectionLog_ = (Bisto$AwDeviceConnectionChangeLog) visitor.visitMessage(this.deviceConnectionLog_, other.deviceConnectionLog_);
                this.crashOrError_ = (Bisto$GenericCrashOrError) visitor.visitMessage(this.crashOrError_, other.crashOrError_);
                // Only a merge ORs in the other instance's bits, so every field present in either
                // instance is present afterwards. For example, 1 | 128 merged with 2 gives 131.
                // Other visitors leave bitField0_ as it was.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                // Returns this instance, now holding the visited values.
                return this;
            // Method 3: arg0 is the input stream and arg1 the extension registry. Fields are read
            // into this instance until the input ends, an end-group tag appears, or an unknown
            // field cannot be kept.
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // The loop ends only through a branch that sets done, or through an exception.
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at the end of input, which reaches case 0. Any other
                        // value combines field number and wire type as (field << 3) | type.
                        int readTag = codedInputStream.readTag();
                        // Sub-messages already present are merged with the newly read value.
                        switch (readTag) {
                            // End of input: stop reading with the fields parsed so far.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // The builder exists only if field 1 was already present, either
                                // from an earlier occurrence in the same input or from a value
                                // already set. It starts as a copy of the current message.
                                Bisto$AwVolumeChangeLog$Builder volumeChangeLogBuilder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    Bisto$AwVolumeChangeLog volumeChangeLog = this.volumeChangeLog_;
                                    // Argument 6 asks the nested message for its builder, the same
                                    // operation that case 5 performs in this class, and the result
                                    // is cast to that type's builder.
                                    volumeChangeLogBuilder = (Bisto$AwVolumeChangeLog$Builder) volumeChangeLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    volumeChangeLogBuilder.mergeFrom(volumeChangeLog);
                                }
                                // Reads a length-delimited nested message, using the type's
                                // default instance as prototype and passing the registry down to
                                // it.
                                this.volumeChangeLog_ = (Bisto$AwVolumeChangeLog) codedInputStream.readMessage(Bisto$AwVolumeChangeLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                // When an earlier value existed, the new one is merged on top and
                                // buildPartial rebuilds the field. If field 1 arrives twice,
                                // values set in the second override those of the first and the
                                // rest of the first remain.
                                if (volumeChangeLogBuilder != null) {
                                    volumeChangeLogBuilder.mergeFrom(this.volumeChangeLog_);
                                    this.volumeChangeLog_ = (Bisto$AwVolumeChangeLog) volumeChangeLogBuilder.buildPartial();
                                }
                                // The bit is set only after a successful read, so if readMessage
                                // throws, the field and its bit keep their earlier state.
                                this.bitField0_ |= 1;
                                break;
                            case 18:
                                Bisto$AwButtonInputEventLog$Builder buttonInputLogBuilder = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    Bisto$AwButtonInputEventLog buttonInputLog = this.buttonInputLog_;
                                    buttonInputLogBuilder = (Bisto$AwButtonInputEventLog$Builder) buttonInputLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    buttonInputLogBuilder.mergeFrom(buttonInputLog);
                                }
                                this.buttonInputLog_ = (Bisto$AwButtonInputEventLog) codedInputStream.readMessage(Bisto$AwButtonInputEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (buttonInputLogBuilder != null) {
                                    buttonInputLogBuilder.mergeFrom(this.buttonInputLog_);
                                    this.buttonInputLog_ = (Bisto$AwButtonInputEventLog) buttonInputLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                break;
                            case 26:
                                Bisto$AwChannelEventLog$Builder channelEventLogBuilder = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    Bisto$AwChannelEventLog channelEventLog = this.channelEventLog_;
                                    channelEventLogBuilder = (Bisto$AwChannelEventLog$Builder) channelEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    channelEventLogBuilder.mergeFrom(channelEventLog);
                                }
                                this.channelEventLog_ = (Bisto$AwChannelEventLog) codedInputStream.readMessage(Bisto$AwChannelEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (channelEventLogBuilder != null) {
                                    channelEventLogBuilder.mergeFrom(this.channelEventLog_);
                                    this.channelEventLog_ = (Bisto$AwChannelEventLog) channelEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                                break;
                            case 34:
                                Bisto$AwWalkieTalkieEventLog$Builder walkieEventLogBuilder = null;
                                if ((this.bitField0_ & 8) == 8) {
                                    Bisto$AwWalkieTalkieEventLog walkieEventLog = this.walkieEventLog_;
                                    walkieEventLogBuilder = (Bisto$AwWalkieTalkieEventLog$Builder) walkieEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    walkieEventLogBuilder.mergeFrom(walkieEventLog);
                                }
                                this.walkieEventLog_ = (Bisto$AwWalkieTalkieEventLog) codedInputStream.readMessage(Bisto$AwWalkieTalkieEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (walkieEventLogBuilder != null) {
                                    walkieEventLogBuilder.mergeFrom(this.walkieEventLog_);
                                    this.walkieEventLog_ = (Bisto$AwWalkieTalkieEventLog) walkieEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                                break;
                            case 42:
                                Bisto$AwTtsInitLog$Builder ttsInitLogBuilder = null;
                                if ((this.bitField0_ & 16) == 16) {
                                    Bisto$AwTtsInitLog ttsInitLog = this.ttsInitLog_;
                                    ttsInitLogBuilder = (Bisto$AwTtsInitLog$Builder) ttsInitLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    ttsInitLogBuilder.mergeFrom(ttsInitLog);
                                }
                                this.ttsInitLog_ = (Bisto$AwTtsInitLog) codedInputStream.readMessage(Bisto$AwTtsInitLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (ttsInitLogBuilder != null) {
                                    ttsInitLogBuilder.mergeFrom(this.ttsInitLog_);
                                    this.ttsInitLog_ = (Bisto$AwTtsInitLog) ttsInitLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 16;
                                break;
                            case 50:
                                Bisto$AwOtaLog$Builder otaEventLogBuilder = null;
                                if ((this.bitField0_ & 32) == 32) {
                                    Bisto$AwOtaLog otaEventLog = this.otaEventLog_;
                                    otaEventLogBuilder = (Bisto$AwOtaLog$Builder) otaEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    otaEventLogBuilder.mergeFrom(otaEventLog);
                                }
                                this.otaEventLog_ = (Bisto$AwOtaLog) codedInputStream.readMessage(Bisto$AwOtaLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (otaEventLogBuilder != null) {
                                    otaEventLogBuilder.mergeFrom(this.otaEventLog_);
                                    this.otaEventLog_ = (Bisto$AwOtaLog) otaEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 32;
                                break;
                            case 58:
                                Bisto$AwOhdEventLog$Builder ohdEventLogBuilder = null;
                                if ((this.bitField0_ & 64) == 64) {
                                    Bisto$AwOhdEventLog ohdEventLog = this.ohdEventLog_;
                                    ohdEventLogBuilder = (Bisto$AwOhdEventLog$Builder) ohdEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    ohdEventLogBuilder.mergeFrom(ohdEventLog);
                                }
                                this.ohdEventLog_ = (Bisto$AwOhdEventLog) codedInputStream.readMessage(Bisto$AwOhdEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (ohdEventLogBuilder != null) {
                                    ohdEventLogBuilder.mergeFrom(this.ohdEventLog_);
                                    this.ohdEventLog_ = (Bisto$AwOhdEventLog) ohdEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 64;
                                break;
                            // Tag 64 is field 8 with wire type 0. A later occurrence overwrites an
                            // earlier one.
                            case 64:
                                // Here the bit is set before the read, so a failing readBool
                                // leaves bit 128 set with ffUser_ unchanged.
                                this.bitField0_ |= 128;
                                this.ffUser_ = codedInputStream.readBool();
                                break;
                            case 72:
                                this.bitField0_ |= 256;
                                this.qaUser_ = codedInputStream.readBool();
                                break;
                            case 82:
                                Bisto$AwVersionLog$Builder versionLogBuilder = null;
                                if ((this.bitField0_ & 512) == 512) {
                                    Bisto$AwVersionLog versionLog = this.versionLog_;
                                    versionLogBuilder = (Bisto$AwVersionLog$Builder) versionLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    versionLogBuilder.mergeFrom(versionLog);
                                }
                                this.versionLog_ = (Bisto$AwVersionLog) codedInputStream.readMessage(Bisto$AwVersionLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (versionLogBuilder != null) {
                                    versionLogBuilder.mergeFrom(this.versionLog_);
                                    this.versionLog_ = (Bisto$AwVersionLog) versionLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 512;
                                break;
                            case 90:
                                Bisto$AwAnnouncementFeedbackLog$Builder announcementFeedbackLogBuilder = null;
                                if ((this.bitField0_ & 1024) == 1024) {
                                    Bisto$AwAnnouncementFeedbackLog announcementFeedbackLog = this.deprecatedAnnouncementFeedbackLog_;
                                    announcementFeedbackLogBuilder = (Bisto$AwAnnouncementFeedbackLog$Builder) announcementFeedbackLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    announcementFeedbackLogBuilder.mergeFrom(announcementFeedbackLog);
                                }
                                this.deprecatedAnnouncementFeedbackLog_ = (Bisto$AwAnnouncementFeedbackLog) codedInputStream.readMessage(Bisto$AwAnnouncementFeedbackLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (announcementFeedbackLogBuilder != null) {
                                    announcementFeedbackLogBuilder.mergeFrom(this.deprecatedAnnouncementFeedbackLog_);
                                    this.deprecatedAnnouncementFeedbackLog_ = (Bisto$AwAnnouncementFeedbackLog) announcementFeedbackLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1024;
                                break;
                            case 98:
                                Bisto$AwAnnouncementQueueEventLog$Builder announcementQueueEventLogBuilder = null;
                                if ((this.bitField0_ & 2048) == 2048) {
                                    Bisto$AwAnnouncementQueueEventLog announcementQueueEventLog = this.announcementQueueEventLog_;
                                    announcementQueueEventLogBuilder = (Bisto$AwAnnouncementQueueEventLog$Builder) announcementQueueEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    announcementQueueEventLogBuilder.mergeFrom(announcementQueueEventLog);
                                }
                                this.announcementQueueEventLog_ = (Bisto$AwAnnouncementQueueEventLog) codedInputStream.readMessage(Bisto$AwAnnouncementQueueEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (announcementQueueEventLogBuilder != null) {
                                    announcementQueueEventLogBuilder.mergeFrom(this.announcementQueueEventLog_);
                                    this.announcementQueueEventLog_ = (Bisto$AwAnnouncementQueueEventLog) announcementQueueEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2048;
                                break;
                            case 106:
                                Bisto$AwAudioCueEventLog$Builder audioCueEventLogBuilder = null;
                                if ((this.bitField0_ & 4096) == 4096) {
                                    Bisto$AwAudioCueEventLog audioCueEventLog = this.audioCueEventLog_;
                                    audioCueEventLogBuilder = (Bisto$AwAudioCueEventLog$Builder) audioCueEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    audioCueEventLogBuilder.mergeFrom(audioCueEventLog);
                                }
                                this.audioCueEventLog_ = (Bisto$AwAudioCueEventLog) codedInputStream.readMessage(Bisto$AwAudioCueEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (audioCueEventLogBuilder != null) {
                                    audioCueEventLogBuilder.mergeFrom(this.audioCueEventLog_);
                                    this.audioCueEventLog_ = (Bisto$AwAudioCueEventLog) audioCueEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4096;
                                break;
                            case 112:
                                this.bitField0_ |= 8192;
                                this.tfUser_ = codedInputStream.readBool();
                                break;
                            case 120:
                                this.bitField0_ |= 16384;
                                this.dfUser_ = codedInputStream.readBool();
                                break;
                            case 130:
                                Bisto$AwMediaBrowserServiceConnectionLog$Builder mediaBrowserServiceConnectionLogBuilder = null;
                                if ((this.bitField0_ & 32768) == 32768) {
                                    Bisto$AwMediaBrowserServiceConnectionLog mediaBrowserServiceConnectionLog = this.mediaBrowserServiceConnectionLog_;
                                    mediaBrowserServiceConnectionLogBuilder = (Bisto$AwMediaBrowserServiceConnectionLog$Builder) mediaBrowserServiceConnectionLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    mediaBrowserServiceConnectionLogBuilder.mergeFrom(mediaBrowserServiceConnectionLog);
                                }
                                this.mediaBrowserServiceConnectionLog_ = (Bisto$AwMediaBrowserServiceConnectionLog) codedInputStream.readMessage(Bisto$AwMediaBrowserServiceConnectionLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (mediaBrowserServiceConnectionLogBuilder != null) {
                                    mediaBrowserServiceConnectionLogBuilder.mergeFrom(this.mediaBrowserServiceConnectionLog_);
                                    this.mediaBrowserServiceConnectionLog_ = (Bisto$AwMediaBrowserServiceConnectionLog) mediaBrowserServiceConnectionLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 32768;
                                break;
                            case 138:
                                Bisto$AwLatencyLog$Builder latencyLogBuilder = null;
                                if ((this.bitField0_ & 65536) == 65536) {
                                    Bisto$AwLatencyLog latencyLog = this.latencyLog_;
                                    latencyLogBuilder = (Bisto$AwLatencyLog$Builder) latencyLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    latencyLogBuilder.mergeFrom(latencyLog);
                                }
                                this.latencyLog_ = (Bisto$AwLatencyLog) codedInputStream.readMessage(Bisto$AwLatencyLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (latencyLogBuilder != null) {
                                    latencyLogBuilder.mergeFrom(this.latencyLog_);
                                    this.latencyLog_ = (Bisto$AwLatencyLog) latencyLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 65536;
                                break;
                            case 146:
                                Bisto$AwGestureInputEventLog$Builder gestureInputLogBuilder = null;
                                if ((this.bitField0_ & 131072) == 131072) {
                                    Bisto$AwGestureInputEventLog gestureInputLog = this.gestureInputLog_;
                                    gestureInputLogBuilder = (Bisto$AwGestureInputEventLog$Builder) gestureInputLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    gestureInputLogBuilder.mergeFrom(gestureInputLog);
                                }
                                this.gestureInputLog_ = (Bisto$AwGestureInputEventLog) codedInputStream.readMessage(Bisto$AwGestureInputEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (gestureInputLogBuilder != null) {
                                    gestureInputLogBuilder.mergeFrom(this.gestureInputLog_);
                                    this.gestureInputLog_ = (Bisto$AwGestureInputEventLog) gestureInputLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 131072;
                                break;
                            case 154:
                                Bisto$AwAnnouncementNotificationParserFailureLog$Builder notificationParserFailureLogBuilder = null;
                                if ((this.bitField0_ & 262144) == 262144) {
                                    Bisto$AwAnnouncementNotificationParserFailureLog notificationParserFailureLog = this.notificationParserFailureLog_;
                                    notificationParserFailureLogBuilder = (Bisto$AwAnnouncementNotificationParserFailureLog$Builder) notificationParserFailureLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    notificationParserFailureLogBuilder.mergeFrom(notificationParserFailureLog);
                                }
                                this.notificationParserFailureLog_ = (Bisto$AwAnnouncementNotificationParserFailureLog) codedInputStream.readMessage(Bisto$AwAnnouncementNotificationParserFailureLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (notificationParserFailureLogBuilder != null) {
                                    notificationParserFailureLogBuilder.mergeFrom(this.notificationParserFailureLog_);
                                    this.notificationParserFailureLog_ = (Bisto$AwAnnouncementNotificationParserFailureLog) notificationParserFailureLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 262144;
                                break;
                            case 162:
                                Bisto$AwChimeEventLog$Builder chimeEventLogBuilder = null;
                                if ((this.bitField0_ & 524288) == 524288) {
                                    Bisto$AwChimeEventLog chimeEventLog = this.chimeEventLog_;
                                    chimeEventLogBuilder = (Bisto$AwChimeEventLog$Builder) chimeEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    chimeEventLogBuilder.mergeFrom(chimeEventLog);
                                }
                                this.chimeEventLog_ = (Bisto$AwChimeEventLog) codedInputStream.readMessage(Bisto$AwChimeEventLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (chimeEventLogBuilder != null) {
                                    chimeEventLogBuilder.mergeFrom(this.chimeEventLog_);
                                    this.chimeEventLog_ = (Bisto$AwChimeEventLog) chimeEventLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 524288;
                                break;
                            // Tag 170 is field 21. The value is read before the bit is set, and a
                            // repeated occurrence simply replaces the stored string.
                            case 170:
                                String readString = codedInputStream.readString();
                                this.bitField0_ |= 1048576;
                                this.userGroupName_ = readString;
                                break;
                            case 178:
                                Bisto$TaperingHitEvent$Builder taperingHitEventBuilder = null;
                                if ((this.bitField0_ & 2097152) == 2097152) {
                                    Bisto$TaperingHitEvent taperingHitEvent = this.taperingHitEvent_;
                                    taperingHitEventBuilder = (Bisto$TaperingHitEvent$Builder) taperingHitEvent.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    taperingHitEventBuilder.mergeFrom(taperingHitEvent);
                                }
                                this.taperingHitEvent_ = (Bisto$TaperingHitEvent) codedInputStream.readMessage(Bisto$TaperingHitEvent.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (taperingHitEventBuilder != null) {
                                    taperingHitEventBuilder.mergeFrom(this.taperingHitEvent_);
                                    this.taperingHitEvent_ = (Bisto$TaperingHitEvent) taperingHitEventBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2097152;
                                break;
                            case 186:
                                Bisto$AwDeviceConnectionChangeLog$Builder deviceConnectionLogBuilder = null;
                                if ((this.bitField0_ & 4194304) == 4194304) {
                                    Bisto$AwDeviceConnectionChangeLog deviceConnectionLog = this.deviceConnectionLog_;
                                    deviceConnectionLogBuilder = (Bisto$AwDeviceConnectionChangeLog$Builder) deviceConnectionLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    deviceConnectionLogBuilder.mergeFrom(deviceConnectionLog);
                                }
                                this.deviceConnectionLog_ = (Bisto$AwDeviceConnectionChangeLog) codedInputStream.readMessage(Bisto$AwDeviceConnectionChangeLog.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (deviceConnectionLogBuilder != null) {
                                    deviceConnectionLogBuilder.mergeFrom(this.deviceConnectionLog_);
                                    this.deviceConnectionLog_ = (Bisto$AwDeviceConnectionChangeLog) deviceConnectionLogBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4194304;
                                break;
                            case 194:
                                Bisto$GenericCrashOrError$Builder crashOrErrorBuilder = null;
                                if ((this.bitField0_ & 8388608) == 8388608) {
                                    Bisto$GenericCrashOrError crashOrError = this.crashOrError_;
                                    crashOrErrorBuilder = (Bisto$GenericCrashOrError$Builder) crashOrError.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    crashOrErrorBuilder.mergeFrom(crashOrError);
                                }
                                this.crashOrError_ = (Bisto$GenericCrashOrError) codedInputStream.readMessage(Bisto$GenericCrashOrError.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (crashOrErrorBuilder != null) {
                                    crashOrErrorBuilder.mergeFrom(this.crashOrError_);
                                    this.crashOrError_ = (Bisto$GenericCrashOrError) crashOrErrorBuilder.buildPartial();
                                }
                                this.bitField0_ |= 8388608;
                                break;
                            default:
                                // An end-group tag, or an unknown field that cannot be kept, ends parsing.
                                if ((readTag & 7) == 4) {
                                    done = true;
                                } else {
                                    // Tags that match no case, including a known field number with
                                    // another wire type (such as tag 8, field 1 as a varint), are
                                    // kept here. The shared empty set is swapped for a private one
                                    // before the first write to it.
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    // mergeFieldFrom returning false ends the loop, and this is
                                    // the only branch where that result matters.
                                    done = !this.unknownFields.mergeFieldFrom(readTag, codedInputStream);
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance is attached to the exception before it is
                        // wrapped in a RuntimeException, so a caller can recover what was read
                        // before the failure.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message and are wrapped the same way, so callers see one exception type
                        // for both.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    } catch (Throwable th) {
                        // Any other throwable passes through unchanged.
                        throw th;
                    }
                }
                // Parsed data stays in this instance. The value returned here is the shared
                // default instance.
                return DEFAULT_INSTANCE;
            // Method 4 has no work to do in this class and returns null, which is the call the
            // static block makes.
            case 3:
                return null;
            // Method 5: a new empty instance with no bits set and an empty string in field 21.
            case 4:
                return new Bisto$CwBistoLog();
            // Method 6: a new builder.
            case 5:
                return new Bisto$CwBistoLog$Builder();
            // Method 7 returns the same shared instance as method 1.
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked creation. The unlocked test avoids taking the lock once PARSER
                // exists, and the locked test stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (Bisto$CwBistoLog.class) {
                        if (PARSER == null) {
                            // The parser is based on the default instance, so the instances it
                            // parses come from this class.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any method number outside 1 to 8 is rejected with UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
