/*
 * Holds one audio-cue event log entry as a protobuf-lite message with four optional fields: a
 * cause enum, a nested source message, an int32 millisecond count and a nested tapering event.
 * Each field's presence is tracked by its own bit in bitField0_ (1, 2, 4, 8), and merging,
 * parsing, writing and sizing all test those bits before using a field. The dispatch method routes
 * the library's requests by code to the default instance, a visitor-driven merge, wire parsing,
 * fresh instances, builders and a lazily created parser. Unlisted enum numbers and unknown tags
 * are kept in unknownFields and written back out after the known fields.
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
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

public final class Bisto$AwAudioCueEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created on first request under the class lock; volatile so another thread sees the fully
     * built parser.
     */
    public static volatile Parser PARSER;
    /**
     * Shared empty instance that builders start from and the parser uses as its prototype; its
     * unknown-field set is frozen in the static block.
     */
    public static final Bisto$AwAudioCueEventLog DEFAULT_INSTANCE = new Bisto$AwAudioCueEventLog();
    /**
     * Presence bits: 1 for cause_, 2 for source_, 4 for the millisecond count and 8 for
     * taperingEvent_. A field whose bit is clear is skipped when writing and sizing.
     */
    public int bitField0_;
    public int cause_;
    public int msecSinceLastRaindropOrSummaryInConversation_;
    public Bisto$Source source_;
    public Bisto$AwAnnouncementEventLog$TaperingEvent taperingEvent_;

    private Bisto$AwAudioCueEventLog() {}

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int methodToInvoke, Object arg0, Object arg1) {
        // Incoming codes are shifted down by one, so code 1 reaches case 0 and code 6 reaches case
        // 5, which returns a new builder.
        switch (methodToInvoke - 1) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwAudioCueEventLog other = (Bisto$AwAudioCueEventLog) arg1;
                // Scalar fields pass each side's presence bit along with its value, so the visitor
                // can tell a set zero from an unset field.
                this.cause_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.cause_, (other.bitField0_ & 1) == 1, other.cause_);
                this.source_ = (Bisto$Source) visitor.visitMessage(this.source_, other.source_);
                this.msecSinceLastRaindropOrSummaryInConversation_ = visitor.visitInt((this.bitField0_ & 4) == 4, this.msecSinceLastRaindropOrSummaryInConversation_, (other.bitField0_ & 4) == 4, other.msecSinceLastRaindropOrSummaryInConversation_);
                this.taperingEvent_ = (Bisto$AwAnnouncementEventLog$TaperingEvent) visitor.visitMessage(this.taperingEvent_, other.taperingEvent_);
                // Presence bits are unioned only for a merge; any other visitor leaves this
                // instance's bits as they were.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as (field << 3) | type: 8 is
                        // field 1 varint, 18 is field 2 length-delimited (2 << 3 | 2), 24 is field
                        // 3 varint and 34 is field 4 length-delimited. A tag of 0 means end of
                        // input.
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                int readEnum = input.readEnum();
                                // forNumber returns null for a number the enum does not list; such
                                // a value is not put in cause_ and bit 1 stays as it was.
                                if (Bisto$AwAudioCueEventLog$Cause.forNumber(readEnum) == null) {
                                    // Unrecognized enum values are kept as unknown fields
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        // A fresh set replaces the shared empty one so this
                                        // message's unknown values are not written into a set that
                                        // other instances point to.
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    this.unknownFields.checkMutable();
                                    // Stored under the tag it arrived with, so writeTo emits the
                                    // raw number again after the known fields.
                                    this.unknownFields.storeField(8, (long) readEnum);
                                } else {
                                    this.bitField0_ |= 1;
                                    this.cause_ = readEnum;
                                }
                            } else if (readTag == 18) {
                                Bisto$Source$Builder builder = null;
                                // If field 2 was already read, a repeat occurrence is merged into
                                // the old value rather than replacing it: a builder seeded with
                                // the old message absorbs the new one and buildPartial yields the
                                // combined result.
                                if ((this.bitField0_ & 2) == 2) {
                                    Bisto$Source source = this.source_;
                                    // Dispatch code 6 is expected to return a builder for the
                                    // stored message, as the cast requires.
                                    GeneratedMessageLite.Builder sourceBuilder = (GeneratedMessageLite.Builder) source.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    sourceBuilder.mergeFrom(source);
                                    builder = (Bisto$Source$Builder) sourceBuilder;
                                }
                                this.source_ = (Bisto$Source) input.readMessage(Bisto$Source.DEFAULT_INSTANCE, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.source_);
                                    this.source_ = (Bisto$Source) builder.buildPartial();
                                }
                                // The bit is set only after readMessage returns, so if the read
                                // throws, source_ and its bit are left as they were.
                                this.bitField0_ |= 2;
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.msecSinceLastRaindropOrSummaryInConversation_ = input.readInt32();
                            } else if (readTag == 34) {
                                Bisto$AwAnnouncementEventLog$TaperingEvent$Builder builder = null;
                                // Same merge-on-repeat handling as field 2, here for the tapering
                                // event under bit 8.
                                if ((this.bitField0_ & 8) == 8) {
                                    Bisto$AwAnnouncementEventLog$TaperingEvent taperingEvent = this.taperingEvent_;
                                    GeneratedMessageLite.Builder taperingBuilder = (GeneratedMessageLite.Builder) taperingEvent.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    taperingBuilder.mergeFrom(taperingEvent);
                                    builder = (Bisto$AwAnnouncementEventLog$TaperingEvent$Builder) taperingBuilder;
                                }
                                this.taperingEvent_ = (Bisto$AwAnnouncementEventLog$TaperingEvent) input.readMessage(Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.taperingEvent_);
                                    this.taperingEvent_ = (Bisto$AwAnnouncementEventLog$TaperingEvent) builder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                            } else {
                                boolean parsed;
                                // An end-group tag stops parsing
                                if ((readTag & 7) == 4) {
                                    parsed = false;
                                } else {
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    // Copying unrecognized fields lets them survive a parse and
                                    // rewrite; a false result ends the loop the same way an
                                    // end-group tag does.
                                    parsed = this.unknownFields.mergeFieldFrom(readTag, input);
                                }
                                if (!parsed) {
                                    done = true;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before wrapping, so a caller that
                        // unwraps the exception can see what had been read.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Plain I/O failures are turned into the protobuf exception type first, so
                        // callers always find that type as the wrapped cause.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Bisto$AwAudioCueEventLog();
            case 5:
                return new Bisto$AwAudioCueEventLog$Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The unlocked test skips the lock once the parser exists; the second test inside
                // the lock keeps two racing threads from each building one.
                if (PARSER == null) {
                    synchronized (Bisto$AwAudioCueEventLog.class) {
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

    @Override // com.google.protobuf.GeneratedMessageLite
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        // Fields are written in field-number order and only when their bit is set, so a message
        // with only bit 4 set emits just field 3.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.cause_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // A set bit with a null reference still writes the empty default message, so the field
            // remains present on the wire.
            output.writeMessage(2, this.source_ == null ? Bisto$Source.DEFAULT_INSTANCE : this.source_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.msecSinceLastRaindropOrSummaryInConversation_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeMessage(4, this.taperingEvent_ == null ? Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE : this.taperingEvent_);
        }
        // Unknown fields kept from parsing go last, after all known fields.
        this.unknownFields.writeTo(output);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final int getSerializedSize() {
        // A cached value of -1 means the size has not been computed yet; any other value is
        // returned directly.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: cause_ = 3 with bit 1 set costs 2 bytes, one for tag 8 and one for the varint
        // 3.
        int size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.cause_) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            Bisto$Source source = this.source_;
            if (source == null) {
                source = Bisto$Source.DEFAULT_INSTANCE;
            }
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // encoded size.
            size += CodedOutputStream.computeMessageSize(2, source);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.msecSinceLastRaindropOrSummaryInConversation_);
        }
        if ((this.bitField0_ & 8) == 8) {
            Bisto$AwAnnouncementEventLog$TaperingEvent taperingEvent = this.taperingEvent_;
            if (taperingEvent == null) {
                taperingEvent = Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(4, taperingEvent);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        // Cached so later calls return straight from the check at the top.
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    static {
        DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        // Marks the shared default's unknown-field set immutable, so library code that checks
        // mutability refuses writes into it.
        DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }
}
