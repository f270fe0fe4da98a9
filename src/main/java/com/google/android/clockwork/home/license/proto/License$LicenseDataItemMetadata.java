/*
 * Protobuf lite message holding license data item metadata: two optional strings and a boolean,
 * each with a presence bit in bitField0_. writeTo and getSerializedSize handle only fields whose
 * bit is set, then any retained unknown fields, and the size is cached after its first
 * computation. The dispatch method serves the lite runtime: it merges from another instance
 * through a visitor, parses a CodedInputStream into this instance, creates empty messages and
 * builders, and lazily creates one shared parser. DEFAULT_INSTANCE is built once in the static
 * block and backs the builder, the parser and several dispatch results.
 */
package com.google.android.clockwork.home.license.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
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
 * Metadata for a license data item.
 */
public final class License$LicenseDataItemMetadata extends GeneratedMessageLite implements MessageLiteOrBuilder
{
  /**
   * Shared empty message, returned by several dispatch codes and used as the prototype for the
   * builder and the parser.
   */
  public static final License$LicenseDataItemMetadata DEFAULT_INSTANCE;
  /**
   * Created lazily by dispatch code 8 under double-checked locking; volatile so that other threads
   * see the fully built parser.
   */
  public static volatile Parser PARSER;
  /**
   * Presence bits: 1 for platformBuildId_, 2 for homeVersionName_ and 4 for compressed_. A field
   * is written, sized and merged only when its bit is set, so a value assigned without its bit is
   * ignored.
   */
  public int bitField0_;
  public boolean compressed_;
  /**
   * Unset strings default to empty, so they never read as null.
   */
  public String platformBuildId_ = "";
  public String homeVersionName_ = "";

  private License$LicenseDataItemMetadata()
  {
  }

  /**
   * Dispatch code 4 lands on case 3, which returns null here. The shared instance's unknown-field
   * set is then flagged as not mutable.
   */
  static
  {
    License$LicenseDataItemMetadata instance;
    instance = new License$LicenseDataItemMetadata();
    DEFAULT_INSTANCE = instance;
    instance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
    License$LicenseDataItemMetadata defaultInstance = DEFAULT_INSTANCE;
    defaultInstance.unknownFields.isMutable = false;
  }

  @Override
  public final void writeTo(CodedOutputStream codedoutputstream)
      throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException
  {
    // Fields are written in field-number order, using the standard protobuf string and bool
    // encodings.
    if ((bitField0_ & 1) == 1)
    {
      codedoutputstream.writeString(1, platformBuildId_);
    }
    if ((bitField0_ & 2) == 2)
    {
      codedoutputstream.writeString(2, homeVersionName_);
    }
    if ((bitField0_ & 4) == 4)
    {
      codedoutputstream.writeBool(3, compressed_);
    }
    // Unknown fields kept during parsing are written back out, so a parse-and-write round trip
    // keeps them.
    unknownFields.writeTo(codedoutputstream);
  }

  @Override
  public final int getSerializedSize()
  {
    // -1 means the size has not been computed yet. After the first call the sum is stored in
    // memoizedSerializedSize, and later calls return it directly.
    int i = memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      if ((bitField0_ & 1) == 1)
      {
        i = 0 + CodedOutputStream.computeStringSize(1, platformBuildId_);
      }
      if ((bitField0_ & 2) == 2)
      {
        i = CodedOutputStream.computeStringSize(2, homeVersionName_) + i;
      }
      // Only the field number is passed, because the bool's value does not change its encoded
      // size.
      i = ((bitField0_ & 4) == 4) ? (CodedOutputStream.computeBoolSize$514LKAA90(3) + i) : i;
      i += unknownFields.getSerializedSize();
      memoizedSerializedSize = i;
    }
    return i;
  }

  // Dispatches the generated message operation selected by methodToInvoke.
  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int methodToInvoke, Object arg0, Object arg1)
  {
    boolean flag = true;
    // The runtime passes codes starting at 1, so the switch subtracts one. Any code outside 1 to 8
    // throws UnsupportedOperationException.
    switch (methodToInvoke - 1) {
    default:
      throw new UnsupportedOperationException();

    case 6: // '\006'
      return DEFAULT_INSTANCE;

    case 0: // '\0'
      return DEFAULT_INSTANCE;

    // Code 2 merges other into this instance. Each field is handed to the visitor with both
    // presence flags, and the visitor picks the result. Only the merge visitor also ORs in other's
    // presence bits; for example, bits 1 here and 4 there give 5.
    case 1: // '\001'
      GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
      License$LicenseDataItemMetadata other = (License$LicenseDataItemMetadata)arg1;
      platformBuildId_ = visitor.visitString((bitField0_ & 1) == 1, platformBuildId_, (other.bitField0_ & 1) == 1, other.platformBuildId_);
      homeVersionName_ = visitor.visitString((bitField0_ & 2) == 2, homeVersionName_, (other.bitField0_ & 2) == 2, other.homeVersionName_);
      compressed_ = visitor.visitBoolean((bitField0_ & 4) == 4, compressed_, (other.bitField0_ & 4) == 4, other.compressed_);
      if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
      {
        bitField0_ = bitField0_ | other.bitField0_;
      }
      return this;

    // Code 3 reads fields into this instance until tag 0, an end-group tag or an unparseable
    // unknown field sets i. Tags 10, 18 and 24 are fields 1, 2 and 3, with the wire type in the
    // low three bits. A field that repeats overwrites its earlier value.
    case 2: // '\002'
      CodedInputStream stream = (CodedInputStream)arg0;
      int i = 0;
      do
      {
        if (i != 0)
        {
          break;
        }
        try
        {
          int tag = stream.readTag();
          switch (tag)
          {
          case 0: // '\0'
            i = ((flag) ? 1 : 0);
            break;

          case 10: // '\n'
            String s = stream.readString();
            bitField0_ = 1 | bitField0_;
            platformBuildId_ = s;
            break;

          case 18: // '\022'
            String s1 = stream.readString();
            bitField0_ = 2 | bitField0_;
            homeVersionName_ = s1;
            break;

          case 24: // '\030'
            bitField0_ = 4 | bitField0_;
            compressed_ = stream.readBool();
            break;

          default:
            boolean parsed;
            if ((tag & 7) == 4)
            {
              // An end-group tag stops parsing.
              parsed = false;
            }
            else
            {
              // The shared empty unknown-field set is replaced with a fresh one before the first
              // unknown field is stored.
              if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE)
              {
                unknownFields = new UnknownFieldSetLite();
              }
              parsed = unknownFields.mergeFieldFrom(tag, stream);
            }
            if (!parsed)
            {
              i = ((flag) ? 1 : 0);
            }
            break;
          }
        }
        catch(InvalidProtocolBufferException exc)
        {
          // The partly filled message is attached to the exception, which is wrapped unchecked
          // because this method declares no checked exceptions.
          exc.unfinishedMessage = this;
          throw new RuntimeException(exc);
        }
        catch(IOException exception)
        {
          // Any other I/O failure becomes an InvalidProtocolBufferException with the same message
          // and is wrapped the same way.
          InvalidProtocolBufferException exc = new InvalidProtocolBufferException(exception.getMessage());
          exc.unfinishedMessage = this;
          throw new RuntimeException(exc);
        }
      } while (true);
      // The parsed values stay in this instance; the return value is only the default instance.
      return DEFAULT_INSTANCE;


    // Code 4 does nothing and returns null.
    case 3: // '\003'
      return null;

    // Codes 5 and 6 return an empty message and a new builder.
    case 4: // '\004'
      return new License$LicenseDataItemMetadata();

    case 5: // '\005'
      return new License$LicenseDataItemMetadata$Builder();

    case 7: // '\007'
      // The class lock is taken only while PARSER is still null. The second check stops two
      // threads from each installing a parser.
      if (PARSER == null)
      {
        synchronized (License$LicenseDataItemMetadata.class)
        {
          if (PARSER == null)
          {
            GeneratedMessageLite.DefaultInstanceBasedParser defaultinstancebasedparser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = defaultinstancebasedparser;
          }
        }
      }
      return PARSER;
    }
  }
}
