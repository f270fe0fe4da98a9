/*
 * Builds lite messages of package unnamed, serializes each with toByteArray and parses it back
 * through its default instance. It then checks fields and presence bits. The first tests write
 * fields straight onto builder.instance and set presence bits by hand. The builder helper calls
 * copyOnWrite first, so these writes land on a separate instance and not on the shared default.
 * Nested messages are built first and stored in their parent, and repeated fields are replaced by
 * a mutableCopy before any add. Another test uses the generated builders. The last group checks
 * that default instances are not flagged mutable and that newBuilderForType builds its own class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.GeneratedMessageLite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/**
 * The written message schemas: what the callers set survives the message's bytes, presence bits,
 * nested and repeated messages included.
 */
@RunWith(JUnit4.class)
public final class MessageRoundTripTest {

  /**
   * The returned builder already holds its own copy, so callers may set fields on builder.instance
   * at once.
   */
  private static GeneratedMessageLite.Builder builder(GeneratedMessageLite defaultInstance) {
    GeneratedMessageLite.Builder builder = new GeneratedMessageLite.Builder(defaultInstance);
    builder.copyOnWrite();
    return builder;
  }

  private static GeneratedMessageLite roundTrip(GeneratedMessageLite message) throws Exception {
    // Parsing with the message's own default instance gives a result of the same class as the
    // input.
    return GeneratedMessageLite.parseFrom(
        (GeneratedMessageLite) message.getDefaultInstanceForType(), message.toByteArray());
  }

  @Test
  public void syncMessageKeepsItsZeroCaseAndTheCommandsAccounts() throws Exception {
    // presenceBits 3 sets bits 0 and 1 on the nested account before its two strings are assigned.
    GeneratedMessageLite.Builder account = builder(SyncAccount.DEFAULT_INSTANCE);
    ((SyncAccount) account.instance).presenceBits = 3;
    ((SyncAccount) account.instance).name = "ann@example.com";
    ((SyncAccount) account.instance).type = "com.google";
    GeneratedMessageLite.Builder command = builder(SyncResult.DEFAULT_INSTANCE);
    SyncResult result = (SyncResult) command.instance;
    result.presenceBits = 1;
    result.commandType = 2;
    // The default list is not modifiable, so it is swapped for a mutable copy before the account
    // is added.
    result.accounts = GeneratedMessageLite.mutableCopy(result.accounts);
    result.accounts.add(account.build());
    // The outer message stores payloadCase 0 next to the nested command, and its presence bits are
    // 3.
    GeneratedMessageLite.Builder message = builder(SyncMessage.DEFAULT_INSTANCE);
    ((SyncMessage) message.instance).presenceBits = 3;
    ((SyncMessage) message.instance).payloadCase = 0;
    ((SyncMessage) message.instance).command = (SyncResult) command.build();

    SyncMessage parsed = (SyncMessage) roundTrip(message.build());

    assertEquals(3, parsed.presenceBits);
    assertEquals(1, SyncMessage.forNumberType(parsed.payloadCase));
    assertEquals(2, parsed.command.commandType);
    // The account inside the repeated list of the nested command survives two levels of nesting.
    assertEquals("com.google", ((SyncAccount) parsed.command.accounts.get(0)).type);
  }

  @Test
  public void weatherRequestKeepsItsPlaceAndSettingsUnderTheirBits() throws Exception {
    // This nested message has only presence bit 0 set, next to its latitude.
    GeneratedMessageLite.Builder place = builder(ComplicationStyle.DEFAULT_INSTANCE);
    ((ComplicationStyle) place.instance).bitField0 = 1;
    ((ComplicationStyle) place.instance).latitude = 47.5f;
    GeneratedMessageLite.Builder request = builder(ComplicationSettings.DEFAULT_INSTANCE);
    ComplicationSettings settings = (ComplicationSettings) request.instance;
    settings.style = (ComplicationStyle) place.build();
    settings.label = "de";
    settings.expanded = true;
    settings.editable = false;
    // Presence bits 0, 8, 9 and 11 are set by hand (1 + 256 + 512 + 2048 = 2817), and the check
    // below expects exactly this mask back.
    settings.bitField0 = 1 | 256 | 512 | 2048;

    ComplicationSettings parsed = (ComplicationSettings) roundTrip(request.build());

    assertEquals(1 | 256 | 512 | 2048, parsed.bitField0);
    assertEquals(47.5f, parsed.style.latitude, 0f);
    assertEquals("de", parsed.label);
    assertTrue(parsed.expanded);
  }

  @Test
  public void partsKeepTheirKindsAndNestedLists() throws Exception {
    PartBuilder inner = Part.newBuilder();
    inner.addField(7);
    ListPartBuilder list = ListPart.newBuilder();
    list.addPart((Part) inner.build());
    ComplicationIconBuilder icon = ComplicationIcon.newBuilder();
    // Setting kind to 0 still marks bit 0, and the parse keeps it, as the check on bitField0 below
    // shows.
    icon.setKind(0);
    icon.addList((ListPart) list.build());

    ComplicationIcon parsed = (ComplicationIcon) roundTrip(icon.build());

    assertEquals(1, parsed.bitField0);
    Part part = (Part) ((ListPart) parsed.lists.get(0)).parts.get(0);
    // The int added to the innermost Part, two lists deep, reads back as 7.
    assertEquals(7, part.fields.get(0));
  }

  @Test
  public void defaultInstancesAreNotMarkedMutable() {
    // The high bit of the serialized-size field is the mutable flag.
    assertTrue(CountMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(Counter.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(LongValue.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(NameMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(ItemListMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(EmptyMessage6.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(PagingMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(RangeMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(SettingsMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(TagMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(StringValueMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(TimestampRangeMessage.DEFAULT_INSTANCE.memoizedSerializedSize >= 0);
    assertTrue(ProfileDownloadResponse.defaultInstance.memoizedSerializedSize >= 0);
  }

  @Test
  public void newBuildersBuildTheirOwnMessage() {
    // On a default instance, newBuilderForType gives a builder whose build() returns that same
    // message class.
    assertEquals(FlightStatus.class, FlightStatus.DEFAULT_INSTANCE.newBuilderForType().build().getClass());
    assertEquals(StringValueMessage.class, StringValueMessage.DEFAULT_INSTANCE.newBuilderForType().build().getClass());
  }
}
