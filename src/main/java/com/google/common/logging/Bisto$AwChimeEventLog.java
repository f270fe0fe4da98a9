/*
 * Holds a logged chime event as a protobuf-lite message with two optional nested messages: a
 * source in field 1 and a tapering event in field 2. Bits 1 and 2 of bitField0_ record which of
 * them are present, and writeTo and getSerializedSize both test those same bits, so the cached
 * size matches what is written. The dispatch method serves the protobuf runtime by operation
 * number: it returns the shared default, merges through a visitor, parses from a CodedInputStream,
 * creates instances or builders, and lazily creates the parser. The static block builds the
 * default instance before any of these run.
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

public final class Bisto$AwChimeEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created on the first request for operation 8 under double-checked locking; volatile lets
     * threads that skip the lock see the assigned parser.
     */
    public static volatile Parser PARSER;
    /**
     * Shared empty instance, returned by operations 1 and 7 and at the end of parsing, and used as
     * the template for builders and the parser.
     */
    public static final Bisto$AwChimeEventLog DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 means source_ was set and 2 means taperingEvent_ was set; a field whose bit
     * is clear is neither written nor counted in the size.
     */
    public int bitField0_;
    public Bisto$Source source_;
    public Bisto$AwAnnouncementEventLog$TaperingEvent taperingEvent_;

    private Bisto$AwChimeEventLog() {
    }

    static {
        Bisto$AwChimeEventLog bisto$AwChimeEventLog = new Bisto$AwChimeEventLog();
        DEFAULT_INSTANCE = bisto$AwChimeEventLog;
        // Operation 4 reaches the case that returns null and has no other effect here.
        bisto$AwChimeEventLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        // Marks the unknown-field set of the single shared default as not mutable, since every
        // caller gets this same object.
        bisto$AwChimeEventLog.unknownFields.isMutable = false;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        if ((this.bitField0_ & 1) == 1) {
            // Field 1 is written as a length-delimited nested message; if source_ is null while
            // bit 1 is set, the empty default instance is written in its place.
            output.writeMessage(1, this.source_ == null ? Bisto$Source.DEFAULT_INSTANCE : this.source_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.taperingEvent_ == null ? Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE : this.taperingEvent_);
        }
        // Unknown fields kept from parsing are written after the known ones, so unrecognized data
        // survives a parse and write round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; once stored, later calls return the cached value without
        // recomputing.
        if (size == -1) {
            int n = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Plain assignment suffices because n is still 0; computeMessageSize counts the
                // tag, the length prefix and the nested message's bytes.
                n = CodedOutputStream.computeMessageSize(1, this.source_ == null ? Bisto$Source.DEFAULT_INSTANCE : this.source_);
            }
            if ((this.bitField0_ & 2) == 2) {
                n += CodedOutputStream.computeMessageSize(2, this.taperingEvent_ == null ? Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE : this.taperingEvent_);
            }
            // Unknown fields are included so the size equals the byte count writeTo emits.
            size = n + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        Object result = this;
        // Operation numbers are shifted down by one, so case 0 is operation 1 and case 7 is
        // operation 8; any other number throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                result = DEFAULT_INSTANCE;
                break;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Bisto$AwChimeEventLog other = (Bisto$AwChimeEventLog) arg1;
                // The visitor picks the result for each nested field from this message's value and
                // other's value.
                this.source_ = (Bisto$Source) visitor.visitMessage(this.source_, other.source_);
                this.taperingEvent_ = (Bisto$AwAnnouncementEventLog$TaperingEvent) visitor.visitMessage(this.taperingEvent_, other.taperingEvent_);
                // Presence bits are unioned only for a merge, so a field set in either message
                // counts as set afterwards; other visitors leave bitField0_ unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                break;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which case 0 turns into the end
                        // of the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the
                            // length-delimited source message.
                            case 10: {
                                Bisto$Source$Builder builder;
                                // If source_ was already read, it is copied into a builder so a
                                // second occurrence of field 1 merges into it instead of replacing
                                // it.
                                if ((this.bitField0_ & 1) == 1) {
                                    Bisto$Source existing = this.source_;
                                    // Operation 6 on the existing message returns a new builder,
                                    // which mergeFrom then fills from that message.
                                    GeneratedMessageLite.Builder existingBuilder = (GeneratedMessageLite.Builder) existing.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    existingBuilder.mergeFrom(existing);
                                    builder = (Bisto$Source$Builder) existingBuilder;
                                } else {
                                    builder = null;
                                }
                                this.source_ = (Bisto$Source) input.readMessage(Bisto$Source.DEFAULT_INSTANCE, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.source_);
                                    // The earlier and newly read values are combined with
                                    // buildPartial, which skips the initialization check, and the
                                    // result replaces source_.
                                    this.source_ = (Bisto$Source) builder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                                continue;
                            }
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); repeated
                            // occurrences merge exactly as for field 1.
                            case 18: {
                                Bisto$AwAnnouncementEventLog$TaperingEvent$Builder builder;
                                if ((this.bitField0_ & 2) == 2) {
                                    Bisto$AwAnnouncementEventLog$TaperingEvent existing = this.taperingEvent_;
                                    GeneratedMessageLite.Builder existingBuilder = (GeneratedMessageLite.Builder) existing.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    existingBuilder.mergeFrom(existing);
                                    builder = (Bisto$AwAnnouncementEventLog$TaperingEvent$Builder) existingBuilder;
                                } else {
                                    builder = null;
                                }
                                this.taperingEvent_ = (Bisto$AwAnnouncementEventLog$TaperingEvent) input.readMessage(Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.taperingEvent_);
                                    this.taperingEvent_ = (Bisto$AwAnnouncementEventLog$TaperingEvent) builder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                continue;
                            }
                            default: {
                                boolean parsed;
                                // an end-group tag ends this message
                                if ((tag & 7) == 4) {
                                    parsed = false;
                                } else {
                                    // The shared empty set is swapped for a private one before the
                                    // first unknown field is stored.
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    // A false result stops the loop, just as an end-group tag
                                    // does.
                                    parsed = this.unknownFields.mergeFieldFrom(tag, input);
                                }
                                if (!parsed) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached to the exception before it is
                        // wrapped in an unchecked RuntimeException.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message and the partial result before wrapping.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // after parsing, falls through to return the default instance
            case 6:
                result = DEFAULT_INSTANCE;
                break;
            case 3:
                // Operation 4 does nothing and returns null; the static block invokes it on the
                // default instance.
                result = null;
                break;
            case 4:
                // Operation 5 returns a new message with no presence bits set.
                result = new Bisto$AwChimeEventLog();
                break;
            case 5:
                // Operation 6 returns a new builder, the same call parsing uses on nested
                // messages.
                result = new Bisto$AwChimeEventLog$Builder();
                break;
            case 7:
                // The unlocked test avoids synchronizing once PARSER exists, and the locked test
                // keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (Bisto$AwChimeEventLog.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                result = PARSER;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
}
