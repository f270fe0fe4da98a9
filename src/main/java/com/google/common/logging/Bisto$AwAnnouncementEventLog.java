/*
 * Holds one protocol-buffer-lite message that records an announcement event: flags, unsigned and
 * signed counters, a nested Source message, a category string and two repeated lists of nested
 * messages. Each singular field has a presence bit in bitField0_. writeTo, getSerializedSize, the
 * visit merge and the stream parser all read or set those same bits, so only fields marked present
 * are encoded or merged. Every other lifecycle operation goes through one dispatch method keyed by
 * an integer operation code. The static block builds and freezes the shared default instance, and
 * the parser is created lazily from that instance.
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

public final class Bisto$AwAnnouncementEventLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Created on first request by operation 8 in the dispatch method; volatile so the double-checked
   * locking there publishes a fully built parser to other threads.
   */
  public static volatile Parser PARSER;
  public static final Bisto$AwAnnouncementEventLog DEFAULT_INSTANCE;
  public int aggregateAnnouncementSize_;
  public boolean behaviorAlteredDueToInterruptibility_;
  /**
   * Presence bits for the singular fields. Bits 0 through 23 map to field numbers 1 through 24
   * (bit n is field n+1), and bits 24 and 25 map to fields 27 and 28. The repeated fields 25 and
   * 26 have no bit.
   */
  public int bitField0_;
  public int bundleAnnouncementSize_;
  public boolean bundleWasExpanded_;
  public boolean chimesOrVibrates_;
  public boolean hasTickerText_;
  public boolean isGroupMessage_;
  public int lengthOfContentsCharacters_;
  public int lengthOfContentsMsec_;
  public int lengthOfSummaryCharacters_;
  public int lengthOfSummaryMsec_;
  public int msecSinceLastplayed_;
  public int numberOfRenderedAudioHits_;
  public int numberOfRenderedAudioMisses_;
  public boolean playedActionPrompt_;
  public boolean playedActionWindow_;
  public boolean playedContentsBecauseExpanded_;
  public boolean playedContents_;
  public boolean playedSummary_;
  /**
   * May be null when never set; writeTo and getSerializedSize then encode
   * Bisto$Source.DEFAULT_INSTANCE instead, provided bit 0x40 is set.
   */
  public Bisto$Source source_;
  public boolean tookActionOn_;
  public boolean wasManuallySkipped_;
  public String notificationCategory_ = "";
  /**
   * Starts as the shared unmodifiable empty list; the parser swaps in a mutable copy before its
   * first add. It holds nested messages of this same class, so the structure can nest to any
   * depth.
   */
  public Internal.ProtobufList bundleChildren_ = ProtobufArrayList.EMPTY_LIST;
  /**
   * Same lifecycle as bundleChildren_: shared empty list until parsing copies it, then frozen by
   * the make-immutable operation.
   */
  public Internal.ProtobufList taperingEvents_ = ProtobufArrayList.EMPTY_LIST;
  public boolean actionCompleted_;
  public boolean actionRequiresAudioInput_;
  public boolean actionRequiresTextInput_;

  static {
    // The default instance is built and frozen before the class is used, because the parser and
    // readMessage calls elsewhere depend on it as a prototype.
    Bisto$AwAnnouncementEventLog defaultInstance = new Bisto$AwAnnouncementEventLog();
    // Published before it is frozen; the freeze steps below mutate only its list and unknown-field
    // state.
    DEFAULT_INSTANCE = defaultInstance;
    // 4: make immutable
    defaultInstance.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
    // After this, unknownFields on the default instance rejects changes, so the parser replaces a
    // shared default set rather than writing into it.
    defaultInstance.unknownFields.isMutable = false;
  }

  /**
   * Private, so new instances come only from the dispatch method (operation 5) or from parsing.
   */
  private Bisto$AwAnnouncementEventLog() {
  }

  /**
   * Writes the present fields in ascending field-number order, then any unknown fields kept from
   * parsing. For example, bitField0_ == 0x41 writes only field 1 (playedSummary_) and field 7
   * (source_). Any change here must be mirrored in getSerializedSize, or the cached size will not
   * match the bytes written.
   */
  @Override
  public final void writeTo(CodedOutputStream codedOutput)
      throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
    if ((this.bitField0_ & 0x1) == 1) codedOutput.writeBool(1, this.playedSummary_); 
    if ((this.bitField0_ & 0x2) == 2) codedOutput.writeBool(2, this.playedContents_); 
    if ((this.bitField0_ & 0x4) == 4) codedOutput.writeBool(3, this.playedActionPrompt_); 
    if ((this.bitField0_ & 0x8) == 8) codedOutput.writeBool(4, this.playedActionWindow_); 
    if ((this.bitField0_ & 0x10) == 16) codedOutput.writeBool(5, this.playedContentsBecauseExpanded_); 
    if ((this.bitField0_ & 0x20) == 32) codedOutput.writeUInt32(6, this.bundleAnnouncementSize_); 
    // A null source_ with its bit set still writes a message, the empty default one, so the bit
    // alone decides whether field 7 appears.
    if ((this.bitField0_ & 0x40) == 64) codedOutput.writeMessage(7, (this.source_ == null) ? Bisto$Source.DEFAULT_INSTANCE : this.source_);

    if ((this.bitField0_ & 0x80) == 128) codedOutput.writeString(8, this.notificationCategory_);
    if ((this.bitField0_ & 0x100) == 256) codedOutput.writeBool(9, this.chimesOrVibrates_);
    if ((this.bitField0_ & 0x200) == 512) codedOutput.writeBool(10, this.hasTickerText_);
    if ((this.bitField0_ & 0x400) == 1024) codedOutput.writeUInt32(11, this.msecSinceLastplayed_);
    if ((this.bitField0_ & 0x800) == 2048) codedOutput.writeBool(12, this.isGroupMessage_);
    if ((this.bitField0_ & 0x1000) == 4096) codedOutput.writeUInt32(13, this.aggregateAnnouncementSize_);
    if ((this.bitField0_ & 0x2000) == 8192) codedOutput.writeBool(14, this.behaviorAlteredDueToInterruptibility_);
    if ((this.bitField0_ & 0x4000) == 16384) codedOutput.writeUInt32(15, this.lengthOfSummaryMsec_);
    if ((this.bitField0_ & 0x8000) == 32768) codedOutput.writeUInt32(16, this.lengthOfSummaryCharacters_);
    if ((this.bitField0_ & 0x10000) == 65536) codedOutput.writeUInt32(17, this.lengthOfContentsMsec_);
    if ((this.bitField0_ & 0x20000) == 131072) codedOutput.writeUInt32(18, this.lengthOfContentsCharacters_);
    if ((this.bitField0_ & 0x40000) == 262144) codedOutput.writeBool(19, this.tookActionOn_);
    if ((this.bitField0_ & 0x80000) == 524288) codedOutput.writeBool(20, this.actionRequiresAudioInput_);
    if ((this.bitField0_ & 0x100000) == 1048576) codedOutput.writeBool(21, this.actionRequiresTextInput_);
    if ((this.bitField0_ & 0x200000) == 2097152) codedOutput.writeBool(22, this.actionCompleted_);
    if ((this.bitField0_ & 0x400000) == 4194304) codedOutput.writeBool(23, this.wasManuallySkipped_);
    if ((this.bitField0_ & 0x800000) == 8388608) codedOutput.writeBool(24, this.bundleWasExpanded_);

    int i;
    // Repeated fields have no presence bit; each element is written as its own field-25 record,
    // and an empty list writes nothing.
    for (i = 0; i < this.bundleChildren_.size(); i++) codedOutput.writeMessage(25, (MessageLite) this.bundleChildren_.get(i));
    for (i = 0; i < this.taperingEvents_.size(); i++) codedOutput.writeMessage(26, (MessageLite) this.taperingEvents_.get(i));
    // Fields 27 and 28 use signed int32 encoding, unlike the unsigned counters above, so a
    // negative value here takes the full ten-byte varint.
    if ((this.bitField0_ & 0x1000000) == 16777216) codedOutput.writeInt32(27, this.numberOfRenderedAudioHits_);
    if ((this.bitField0_ & 0x2000000) == 33554432) codedOutput.writeInt32(28, this.numberOfRenderedAudioMisses_);
    // Unknown fields read during parsing are written back last, which keeps data from newer field
    // numbers when a message is read and written again.
    this.unknownFields.writeTo(codedOutput);
  }

  /**
   * Returns the encoded byte length. It is computed once, stored in memoizedSerializedSize and
   * reused on later calls. It sums exactly the fields writeTo emits, under the same bit tests.
   */
  @Override
  public final int getSerializedSize() {
    int size;
    int i;
    size = this.memoizedSerializedSize;
    // A value of -1 means no size has been cached yet; any other value is returned directly in the
    // else branch.
    if (size == -1) {
      i = 0;
      if ((bitField0_ & 0x1) == 1)
        i += CodedOutputStream.computeBoolSize$514LKAA90(1); 
      if ((bitField0_ & 0x2) == 2)
        i += CodedOutputStream.computeBoolSize$514LKAA90(2); 
      if ((bitField0_ & 0x4) == 4)
        i += CodedOutputStream.computeBoolSize$514LKAA90(3); 
      if ((bitField0_ & 0x8) == 8)
        i += CodedOutputStream.computeBoolSize$514LKAA90(4); 
      if ((bitField0_ & 0x10) == 16)
        i += CodedOutputStream.computeBoolSize$514LKAA90(5); 
      if ((bitField0_ & 0x20) == 32)
        i += CodedOutputStream.computeUInt32Size(6, bundleAnnouncementSize_); 
      if ((bitField0_ & 0x40) == 64)
        i += CodedOutputStream.computeMessageSize(7, (source_ == null) ? Bisto$Source.DEFAULT_INSTANCE : source_); 
      if ((bitField0_ & 0x80) == 128)
        i += CodedOutputStream.computeStringSize(8, notificationCategory_); 
      if ((bitField0_ & 0x100) == 256)
        i += CodedOutputStream.computeBoolSize$514LKAA90(9); 
      if ((bitField0_ & 0x200) == 512)
        i += CodedOutputStream.computeBoolSize$514LKAA90(10); 
      if ((bitField0_ & 0x400) == 1024)
        i += CodedOutputStream.computeUInt32Size(11, msecSinceLastplayed_); 
      if ((bitField0_ & 0x800) == 2048)
        i += CodedOutputStream.computeBoolSize$514LKAA90(12); 
      if ((bitField0_ & 0x1000) == 4096)
        i += CodedOutputStream.computeUInt32Size(13, aggregateAnnouncementSize_); 
      if ((bitField0_ & 0x2000) == 8192)
        i += CodedOutputStream.computeBoolSize$514LKAA90(14); 
      if ((bitField0_ & 0x4000) == 16384)
        i += CodedOutputStream.computeUInt32Size(15, lengthOfSummaryMsec_); 
      if ((bitField0_ & 0x8000) == 32768)
        i += CodedOutputStream.computeUInt32Size(16, lengthOfSummaryCharacters_); 
      if ((bitField0_ & 0x10000) == 65536)
        i += CodedOutputStream.computeUInt32Size(17, lengthOfContentsMsec_); 
      if ((bitField0_ & 0x20000) == 131072)
        i += CodedOutputStream.computeUInt32Size(18, lengthOfContentsCharacters_); 
      if ((bitField0_ & 0x40000) == 262144)
        i += CodedOutputStream.computeBoolSize$514LKAA90(19); 
      if ((bitField0_ & 0x80000) == 524288)
        i += CodedOutputStream.computeBoolSize$514LKAA90(20); 
      if ((bitField0_ & 0x100000) == 1048576)
        i += CodedOutputStream.computeBoolSize$514LKAA90(21); 
      if ((bitField0_ & 0x200000) == 2097152)
        i += CodedOutputStream.computeBoolSize$514LKAA90(22); 
      if ((bitField0_ & 0x400000) == 4194304)
        i += CodedOutputStream.computeBoolSize$514LKAA90(23); 
      if ((bitField0_ & 0x800000) == 8388608)
        i += CodedOutputStream.computeBoolSize$514LKAA90(24); 
      // Each list element adds its own tag, length prefix and body. Two bundle children therefore
      // count two tags, not one.
      int k = 0;
      while (k < bundleChildren_.size()) {
        i += CodedOutputStream.computeMessageSize(25, (MessageLite)bundleChildren_.get(k));
        k++;
      } 
      int j = 0;
      while (j < taperingEvents_.size()) {
        i += CodedOutputStream.computeMessageSize(26, (MessageLite)taperingEvents_.get(j));
        j++;
      } 
      if ((bitField0_ & 0x1000000) == 16777216)
        i += CodedOutputStream.computeInt32Size(27, numberOfRenderedAudioHits_); 
      if ((bitField0_ & 0x2000000) == 33554432) {
        i += CodedOutputStream.computeInt32Size(28, numberOfRenderedAudioMisses_);
      }
      // Includes unknown fields so the total matches writeTo's final step.
      i += unknownFields.getSerializedSize();
      // Cached here; later calls skip the whole sum and take the else branch.
      memoizedSerializedSize = i;
    } else {
      i = size;
    } 
    return i;
  }

  /**
   * Single entry point for the message lifecycle. The operation code is shifted down by one before
   * switching, so callers pass one more than each case label: the static block passes 4 to reach
   * case 3, and the Source merge below passes 6 to reach case 5.
   */
  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method,
      Object arg1,
      Object arg2) {
    switch (method - 1) {
      // Reached with code 1; returns the shared default instance.
      case 0: {
        return DEFAULT_INSTANCE;
      } 
      // make immutable
      case 3: {
        // Freezing the lists makes any later parse into this object copy them first, because the
        // parser checks isModifiable before adding.
        this.bundleChildren_.makeImmutable();
        this.taperingEvents_.makeImmutable();
        return null;
      } 
      // new instance
      case 4: {
        // Reached with code 5; returns a fresh empty message with all presence bits clear and the
        // shared empty lists.
        return new Bisto$AwAnnouncementEventLog();
      }
      // new builder
      case 5: {
        return new Bisto$AwAnnouncementEventLog$Builder();
      } 
      // visit
      case 1: {
        // Merges other into this field by field. The visitor receives each side's presence bit and
        // value and chooses the result, so its rules, not this code, decide which side wins.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
        Bisto$AwAnnouncementEventLog other = (Bisto$AwAnnouncementEventLog) arg2;
        this.playedSummary_ = visitor.visitBoolean((this.bitField0_ & 0x1) == 1, this.playedSummary_, (other.bitField0_ & 0x1) == 1, other.playedSummary_);
        this.playedContents_ = visitor.visitBoolean((this.bitField0_ & 0x2) == 2, this.playedContents_, (other.bitField0_ & 0x2) == 2, other.playedContents_);
        this.playedActionPrompt_ = visitor.visitBoolean((this.bitField0_ & 0x4) == 4, this.playedActionPrompt_, (other.bitField0_ & 0x4) == 4, other.playedActionPrompt_);
        this.playedActionWindow_ = visitor.visitBoolean((this.bitField0_ & 0x8) == 8, this.playedActionWindow_, (other.bitField0_ & 0x8) == 8, other.playedActionWindow_);

        this.playedContentsBecauseExpanded_ = visitor.visitBoolean((this.bitField0_ & 0x10) == 16, this.playedContentsBecauseExpanded_, (other.bitField0_ & 0x10) == 16, other.playedContentsBecauseExpanded_);
        this.bundleAnnouncementSize_ = visitor.visitInt((this.bitField0_ & 0x20) == 32, this.bundleAnnouncementSize_, (other.bitField0_ & 0x20) == 32, other.bundleAnnouncementSize_);
        // source_ goes through visitMessage with no presence bits, so a null on either side is
        // left for the visitor to handle.
        this.source_ = ((Bisto$Source) visitor.visitMessage(this.source_, other.source_));
        this.notificationCategory_ = visitor.visitString((this.bitField0_ & 0x80) == 128, this.notificationCategory_, (other.bitField0_ & 0x80) == 128, other.notificationCategory_);

        this.chimesOrVibrates_ = visitor.visitBoolean((this.bitField0_ & 0x100) == 256, this.chimesOrVibrates_, (other.bitField0_ & 0x100) == 256, other.chimesOrVibrates_);
        this.hasTickerText_ = visitor.visitBoolean((this.bitField0_ & 0x200) == 512, this.hasTickerText_, (other.bitField0_ & 0x200) == 512, other.hasTickerText_);
        this.msecSinceLastplayed_ = visitor.visitInt((this.bitField0_ & 0x400) == 1024, this.msecSinceLastplayed_, (other.bitField0_ & 0x400) == 1024, other.msecSinceLastplayed_);
        this.isGroupMessage_ = visitor.visitBoolean((this.bitField0_ & 0x800) == 2048, this.isGroupMessage_, (other.bitField0_ & 0x800) == 2048, other.isGroupMessage_);
        this.aggregateAnnouncementSize_ = visitor.visitInt((this.bitField0_ & 0x1000) == 4096, this.aggregateAnnouncementSize_, (other.bitField0_ & 0x1000) == 4096, other.aggregateAnnouncementSize_);
        this.behaviorAlteredDueToInterruptibility_ = visitor.visitBoolean((this.bitField0_ & 0x2000) == 8192, this.behaviorAlteredDueToInterruptibility_, (other.bitField0_ & 0x2000) == 8192, other.behaviorAlteredDueToInterruptibility_);
        this.lengthOfSummaryMsec_ = visitor.visitInt((this.bitField0_ & 0x4000) == 16384, this.lengthOfSummaryMsec_, (other.bitField0_ & 0x4000) == 16384, other.lengthOfSummaryMsec_);
        this.lengthOfSummaryCharacters_ = visitor.visitInt((this.bitField0_ & 0x8000) == 32768, this.lengthOfSummaryCharacters_, (other.bitField0_ & 0x8000) == 32768, other.lengthOfSummaryCharacters_);
        this.lengthOfContentsMsec_ = visitor.visitInt((this.bitField0_ & 0x10000) == 65536, this.lengthOfContentsMsec_, (other.bitField0_ & 0x10000) == 65536, other.lengthOfContentsMsec_);
        this.lengthOfContentsCharacters_ = visitor.visitInt((this.bitField0_ & 0x20000) == 131072, this.lengthOfContentsCharacters_, (other.bitField0_ & 0x20000) == 131072, other.lengthOfContentsCharacters_);
        this.tookActionOn_ = visitor.visitBoolean((this.bitField0_ & 0x40000) == 262144, this.tookActionOn_, (other.bitField0_ & 0x40000) == 262144, other.tookActionOn_);
        this.actionRequiresAudioInput_ = visitor.visitBoolean((this.bitField0_ & 0x80000) == 524288, this.actionRequiresAudioInput_, (other.bitField0_ & 0x80000) == 524288, other.actionRequiresAudioInput_);
        this.actionRequiresTextInput_ = visitor.visitBoolean((this.bitField0_ & 0x100000) == 1048576, this.actionRequiresTextInput_, (other.bitField0_ & 0x100000) == 1048576, other.actionRequiresTextInput_);
        this.actionCompleted_ = visitor.visitBoolean((this.bitField0_ & 0x200000) == 2097152, this.actionCompleted_, (other.bitField0_ & 0x200000) == 2097152, other.actionCompleted_);
        this.wasManuallySkipped_ = visitor.visitBoolean((this.bitField0_ & 0x400000) == 4194304, this.wasManuallySkipped_, (other.bitField0_ & 0x400000) == 4194304, other.wasManuallySkipped_);
        this.bundleWasExpanded_ = visitor.visitBoolean((this.bitField0_ & 0x800000) == 8388608, this.bundleWasExpanded_, (other.bitField0_ & 0x800000) == 8388608, other.bundleWasExpanded_);

        // Lists are combined by the visitor, without a presence bit.
        this.bundleChildren_ = visitor.visitList(this.bundleChildren_, other.bundleChildren_);
        this.taperingEvents_ = visitor.visitList(this.taperingEvents_, other.taperingEvents_);
        this.numberOfRenderedAudioHits_ = visitor.visitInt((this.bitField0_ & 0x1000000) == 16777216, this.numberOfRenderedAudioHits_, (other.bitField0_ & 0x1000000) == 16777216, other.numberOfRenderedAudioHits_);

        this.numberOfRenderedAudioMisses_ = visitor.visitInt((this.bitField0_ & 0x2000000) == 33554432, this.numberOfRenderedAudioMisses_, (other.bitField0_ & 0x2000000) == 33554432, other.numberOfRenderedAudioMisses_);

        // Only the merge visitor unions the presence bits, so any field present in other stays
        // marked present in this. Other visitors leave bitField0_ unchanged.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bitField0_ |= other.bitField0_;
        }
        return this;
      } 
      // merge from stream
      case 2: {
        // Reads tag and value pairs until end of input or an end-group tag. Each tag is the field
        // number shifted left 3, ORed with the wire type. For example, 8 is field 1 as a varint
        // and 202 is field 25 (25 << 3 = 200) with wire type 2 (length-delimited).
        CodedInputStream input = (CodedInputStream) arg1;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 means the input has no more data, which ends the loop normally.
              case 0: {
                done = true; break;
              } 
              default: {
                boolean handled;
                // Wire type 4 ends a group, so this message stops here and leaves the closing tag
                // to the enclosing reader.
                if ((tag & 0x7) == 4) {
                  handled = false;
                } else {
                  // The shared default unknown-field set is frozen, so a private set is created on
                  // the first unknown tag.
                  if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    this.unknownFields = new UnknownFieldSetLite();
                  }
                  // Unknown tags are kept for re-serialization. A false result stops parsing.
                  handled = this.unknownFields.mergeFieldFrom(tag, input);
                }
                if (!handled) {
                  done = true;
                }
                break;
              }
              case 8: {
                this.bitField0_ |= 0x1;
                this.playedSummary_ = input.readBool();
                break;
              } 
              case 16: {
                this.bitField0_ |= 0x2;
                this.playedContents_ = input.readBool();
                break;
              } 
              case 24: {
                this.bitField0_ |= 0x4;
                this.playedActionPrompt_ = input.readBool();
                break;
              } 
              case 32: {
                this.bitField0_ |= 0x8;
                this.playedActionWindow_ = input.readBool();
                break;
              } 
              case 40: {
                this.bitField0_ |= 0x10;
                this.playedContentsBecauseExpanded_ = input.readBool();
                break;
              } 
              case 48: {
                this.bitField0_ |= 0x20;
                this.bundleAnnouncementSize_ = input.readUInt32();
                break;
              } 

              // Field 7 uses tag 58 (7 << 3 | 2). If a Source was already read, the new one is
              // merged over it instead of replacing it, so repeated occurrences of the field
              // combine.
              case 58: {
                Bisto$Source$Builder subBuilder = null;
                if ((this.bitField0_ & 0x40) == 64) {
                  // Code 6 reaches case 5 of Source's own dispatch, which gives a new builder; it
                  // is seeded with the existing value.
                  subBuilder = (Bisto$Source$Builder) this.source_.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(6, null, null);
                  subBuilder.mergeFrom(this.source_);
                } 
                // Parses the incoming Source using its default instance as the prototype.
                this.source_ = ((Bisto$Source) input.readMessage(Bisto$Source.DEFAULT_INSTANCE, extensionRegistry));
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.source_);
                  // buildPartial gives back the combined value: earlier fields, with the newer
                  // occurrence's fields applied on top.
                  this.source_ = ((Bisto$Source) subBuilder.buildPartial());
                } 
                // The bit is set only after the nested read succeeds, unlike the scalar cases,
                // which set it before reading.
                this.bitField0_ |= 0x40;
                break;
              } 

              case 66: {
                // The string is read before the bit is set, so a failed read leaves field 8 marked
                // absent.
                String bs = input.readString();
                this.bitField0_ |= 0x80;
                this.notificationCategory_ = bs;
                break;
              } 
              case 72: {
                this.bitField0_ |= 0x100;
                this.chimesOrVibrates_ = input.readBool();
                break;
              } 
              case 80: {
                this.bitField0_ |= 0x200;
                this.hasTickerText_ = input.readBool();
                break;
              } 
              case 88: {
                this.bitField0_ |= 0x400;
                this.msecSinceLastplayed_ = input.readUInt32();
                break;
              } 
              case 96: {
                this.bitField0_ |= 0x800;
                this.isGroupMessage_ = input.readBool();
                break;
              } 
              case 104: {
                this.bitField0_ |= 0x1000;
                this.aggregateAnnouncementSize_ = input.readUInt32();
                break;
              } 
              case 112: {
                this.bitField0_ |= 0x2000;
                this.behaviorAlteredDueToInterruptibility_ = input.readBool();
                break;
              } 
              case 120: {
                this.bitField0_ |= 0x4000;
                this.lengthOfSummaryMsec_ = input.readUInt32();
                break;
              } 
              case 128: {
                this.bitField0_ |= 32768;
                this.lengthOfSummaryCharacters_ = input.readUInt32();
                break;
              } 
              case 136: {
                this.bitField0_ |= 65536;
                this.lengthOfContentsMsec_ = input.readUInt32();
                break;
              } 
              case 144: {
                this.bitField0_ |= 131072;
                this.lengthOfContentsCharacters_ = input.readUInt32();
                break;
              } 
              case 152: {
                this.bitField0_ |= 262144;
                this.tookActionOn_ = input.readBool();
                break;
              } 
              case 160: {
                this.bitField0_ |= 524288;
                this.actionRequiresAudioInput_ = input.readBool();
                break;
              } 
              case 168: {
                this.bitField0_ |= 1048576;
                this.actionRequiresTextInput_ = input.readBool();
                break;
              } 
              case 176: {
                this.bitField0_ |= 2097152;
                this.actionCompleted_ = input.readBool();
                break;
              } 
              case 184: {
                this.bitField0_ |= 4194304;
                this.wasManuallySkipped_ = input.readBool();
                break;
              } 
              case 192: {
                this.bitField0_ |= 8388608;
                this.bundleWasExpanded_ = input.readBool();
                break;
              } 
              case 202: {
                // The list may be the shared empty list or one frozen by make-immutable. Either
                // way a mutable copy is made before adding.
                if (!this.bundleChildren_.isModifiable()) {
                  int size = this.bundleChildren_.size();
                  // Growth rule: an empty list gets room for 10 and a non-empty one doubles. For
                  // example, a frozen list of 3 is copied with capacity 6.
                  this.bundleChildren_ = this.bundleChildren_.mutableCopyWithCapacity((size == 0) ? 10 : size << 1);
                } 

                // Each nested element is parsed with this class's default instance as the
                // prototype, so bundle children can contain children of their own.
                this.bundleChildren_.add((Bisto$AwAnnouncementEventLog)input.readMessage(Bisto$AwAnnouncementEventLog.DEFAULT_INSTANCE, extensionRegistry));
                break;
              } 

              case 210: {
                if (!this.taperingEvents_.isModifiable()) {
                  int size = this.taperingEvents_.size();
                  // Uses the same copy-on-first-add and doubling rule as bundleChildren_.
                  this.taperingEvents_ = this.taperingEvents_.mutableCopyWithCapacity((size == 0) ? 10 : size << 1);
                } 

                this.taperingEvents_.add((Bisto$AwAnnouncementEventLog$TaperingEvent)input.readMessage(Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE, extensionRegistry));
                break;
              } 

              case 216: {
                // Bit 24 belongs to field 27 (tag 216 = 27 << 3), because the repeated fields 25
                // and 26 take no bits.
                this.bitField0_ |= (1 << 24);
                this.numberOfRenderedAudioHits_ = input.readInt32();
                break;
              } 
              case 224: {
                this.bitField0_ |= (1 << 25);
                this.numberOfRenderedAudioMisses_ = input.readInt32();
                break;
              } 
            } 
          } 
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception before it is wrapped unchecked,
          // so a caller that unwraps it can inspect what was parsed.
          e.unfinishedMessage = this; throw new RuntimeException(e);
        } catch (IOException e) {
          // A plain I/O failure becomes a protocol exception carrying the same message and the
          // partial result, then is wrapped the same way.
          InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
          invalidProtocolBufferException.unfinishedMessage = this; throw new RuntimeException(invalidProtocolBufferException);
        }
      } 
      // default instance
      case 6: {
        return DEFAULT_INSTANCE;
      } 
      // parser
      case 7: {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the parser
        // exists, and the second check under the lock stops two threads from each creating one.
        if (PARSER == null) {
          synchronized (Bisto$AwAnnouncementEventLog.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        // Once the parse loop ends, case 2 has no return of its own and falls through to case 6,
        // so a completed parse also returns DEFAULT_INSTANCE.
        return PARSER;
      } 
    } 
    // Codes whose shifted value matches no case label, such as 0 or 3, end here.
    throw new UnsupportedOperationException();
  }
}
