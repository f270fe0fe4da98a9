/*
 * Protocol-buffer lite message holding two optional int32 volume levels and an optional nested
 * Bisto$Source, with field presence tracked in bitField0_. writeTo and getSerializedSize both walk
 * the set fields in field-number order, and the size is cached after its first computation. The
 * dispatch method handles the rest by integer code: it returns the shared default instance, merges
 * through a visitor, parses from a CodedInputStream into this object, creates instances or
 * builders, and lazily builds a parser around DEFAULT_INSTANCE.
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

public final class Bisto$AwVolumeChangeLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty prototype built in the static block. It is returned by dispatch codes 1 and 7,
     * serves as the template when reading field 3, and is wrapped by the parser.
     */
    public static final Bisto$AwVolumeChangeLog DEFAULT_INSTANCE;
    /**
     * Created on the first request for code 8 and published through this volatile field, so the
     * double-checked lock below sees a fully built parser.
     */
    public static volatile Parser PARSER = null;
    /**
     * Presence bits are 1 for newVolumeLevel_, 2 for oldVolumeLevel_ and 4 for source_. A field is
     * written only when its bit is set, so a level of 0 with its bit set is still emitted.
     */
    public int bitField0_;
    public int newVolumeLevel_;
    public int oldVolumeLevel_;
    /**
     * May be null even when bit 4 is set; writers substitute Bisto$Source.DEFAULT_INSTANCE in that
     * case.
     */
    public Bisto$Source source_;

    static {
        Bisto$AwVolumeChangeLog bisto$AwVolumeChangeLog = new Bisto$AwVolumeChangeLog();
        DEFAULT_INSTANCE = bisto$AwVolumeChangeLog;
        // Code 4 reaches case 3, which returns null without touching the instance; the next line
        // then freezes the default instance's unknown-field set.
        bisto$AwVolumeChangeLog.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
        bisto$AwVolumeChangeLog.unknownFields.isMutable = false;
    }

    private Bisto$AwVolumeChangeLog() {
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        GeneratedMessageLite generatedMessageLite;
        // Fields go out in ascending number (1, 2, then 3), followed by any unknown fields kept
        // from parsing, so re-serializing a parsed message preserves fields this class does not
        // define.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.newVolumeLevel_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(2, this.oldVolumeLevel_);
        }
        if ((this.bitField0_ & 4) == 4) {
            int i = 3;
            // A source whose bit is set but which is null still writes field 3, as an empty nested
            // message.
            if (this.source_ == null) {
                generatedMessageLite = Bisto$Source.DEFAULT_INSTANCE;
            } else {
                generatedMessageLite = this.source_;
            }
            codedOutputStream.writeMessage(i, generatedMessageLite);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    public final int getSerializedSize() {
        GeneratedMessageLite generatedMessageLite;
        // A memoizedSerializedSize of -1 means the size is not yet computed. Once stored, the
        // value is returned as is, so fields must not change after the first call or the cached
        // size goes stale.
        int i = this.memoizedSerializedSize;
        if (i == -1) {
            i = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: newVolumeLevel_ = 5 costs one tag byte plus one varint byte, 2 in all.
                // A negative level such as -1 is sign-extended to a 10-byte varint, giving 11.
                i = 0 + CodedOutputStream.computeInt32Size(1, this.newVolumeLevel_);
            }
            if ((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.computeInt32Size(2, this.oldVolumeLevel_);
            }
            if ((this.bitField0_ & 4) == 4) {
                if (this.source_ == null) {
                    generatedMessageLite = Bisto$Source.DEFAULT_INSTANCE;
                } else {
                    generatedMessageLite = this.source_;
                }
                // For an empty Source this is 2 bytes: the tag for field 3 and a zero length.
                int computeMessageSize = CodedOutputStream.computeMessageSize(3, generatedMessageLite);
                i += computeMessageSize;
            }
            i += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = i;
        }
        return i;
    }

    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int i, Object obj, Object obj2) {
        Object obj3 = this;
        // Codes are shifted down by one: 1 is the default instance, 2 a visitor merge, 3 a parse,
        // 4 returns null, 5 a new message, 6 a new builder, 7 the default instance and 8 the
        // parser. Any other code throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                obj3 = DEFAULT_INSTANCE;
                break;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                Bisto$AwVolumeChangeLog bisto$AwVolumeChangeLog = (Bisto$AwVolumeChangeLog) obj2;
                // The visitor sees each side's presence bit alongside its value and decides which
                // value to keep.
                this.newVolumeLevel_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.newVolumeLevel_, (bisto$AwVolumeChangeLog.bitField0_ & 1) == 1, bisto$AwVolumeChangeLog.newVolumeLevel_);
                this.oldVolumeLevel_ = visitor.visitInt((this.bitField0_ & 2) != 2 ? false : true, this.oldVolumeLevel_, (bisto$AwVolumeChangeLog.bitField0_ & 2) != 2 ? false : true, bisto$AwVolumeChangeLog.oldVolumeLevel_);
                this.source_ = (Bisto$Source) visitor.visitMessage(this.source_, bisto$AwVolumeChangeLog.source_);
                // Presence bits are combined only for a real merge; any other visitor leaves this
                // object's bits as they were.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= bisto$AwVolumeChangeLog.bitField0_;
                }
                obj3 = this;
                break;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z2 = false;
                while (!z2) {
                    try {
                        // A tag packs field number and wire type as number * 8 + type: 8 is field
                        // 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited, and 0
                        // means end of input.
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                z2 = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.newVolumeLevel_ = codedInputStream.readInt32();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.oldVolumeLevel_ = codedInputStream.readInt32();
                                break;
                            case 26:
                                Bisto$Source$Builder builder = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    // If field 3 was already read, this takes a builder (code 6,
                                    // which in this class yields a new builder) and seeds it with
                                    // the earlier source. The new occurrence is then merged into
                                    // it rather than replacing it.
                                    GeneratedMessageLite.Builder sourceBuilder = (GeneratedMessageLite.Builder) this.source_.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                                    sourceBuilder.mergeFrom(this.source_);
                                    builder = (Bisto$Source$Builder) sourceBuilder;
                                }
                                // The nested message is read against Bisto$Source's default
                                // prototype, with the extension registry passed through.
                                this.source_ = (Bisto$Source) codedInputStream.readMessage(Bisto$Source.DEFAULT_INSTANCE, extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.source_);
                                    this.source_ = (Bisto$Source) builder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                                break;
                            default:
                                boolean handled;
                                // An end-group tag stops parsing; other unknown fields are kept.
                                if ((readTag & 7) == 4) {
                                    handled = false;
                                } else {
                                    // The shared empty unknown-field set is swapped for a private
                                    // one before the first unknown field is stored, so the shared
                                    // set is not written to.
                                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                                        this.unknownFields = new UnknownFieldSetLite();
                                    }
                                    handled = this.unknownFields.mergeFieldFrom(readTag, codedInputStream);
                                }
                                if (!handled) {
                                    z2 = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception. Both failure
                        // kinds leave the loop as an unchecked RuntimeException wrapping an
                        // InvalidProtocolBufferException.
                        e.unfinishedMessage = this;
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // After parsing, falls through and returns the default instance.
            case 6:
                obj3 = DEFAULT_INSTANCE;
                break;
            case 3:
                obj3 = null;
                break;
            case 4:
                obj3 = new Bisto$AwVolumeChangeLog();
                break;
            case 5:
                obj3 = new Bisto$AwVolumeChangeLog$Builder();
                break;
            case 7:
                // Double-checked locking: the unlocked check skips synchronizing once the parser
                // exists, and the second check under the class lock stops two threads from each
                // creating one.
                if (PARSER == null) {
                    synchronized (Bisto$AwVolumeChangeLog.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                obj3 = PARSER;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return obj3;
    }
}
