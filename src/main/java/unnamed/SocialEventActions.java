/*
 * Builds the suggestion chips for a Section: a first chip always, a chip for the shipment note
 * when it is non-empty, and three chips based on the tag text when that is non-empty.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class SocialEventActions {
  private static final SuggestionData labelStyle = SuggestionData.create(2132018220, 2132018220);

  private static final SuggestionData iconStyle = MapsChips.buildMapsChip(2132018227);

  private static final SuggestionData detailStyle = SuggestionData.create(2132018233, 2132018234);

  private static final SuggestionData footerStyle = SuggestionData.create(2132018222, 2132018223);

  public static ImmutableList buildActions(Section section) {
    String cadence = section.title;
    ShipmentInfo shipment = section.shipment;
    if (shipment == null) {
      shipment = ShipmentInfo.defaultInstance;
    }
    // A null shipment and a null tag each fall back to a default instance, so tagText is never
    // read through null.
    Tag2 tag = shipment.tag;
    if (tag == null) {
      tag = Tag2.defaultInstance;
    }
    String tagText = tag.text;
    ImmutableList.Builder builder = ImmutableList.builder();

    ActionBuilder action = ParameterizedSuggestion.builder();
    action.setData(labelStyle);
    action.setIconToken(cadence);
    // The name token joins tagText and cadence through TimerEvent.concatThree, with a space as the
    // third argument.
    action.setNameToken(TimerEvent.concatThree(tagText, cadence, " "));
    builder.add(action.buildData());

    if (!tagText.isEmpty()) {
      action = ParameterizedSuggestion.builder();
      action.setData(iconStyle);
      action.setNameToken(tagText);
      builder.add(action.buildData());
    }

    shipment = section.shipment;
    if (shipment == null) {
      shipment = ShipmentInfo.defaultInstance;
    }
    if (!shipment.note.isEmpty()) {
      action = ParameterizedSuggestion.builder();
      action.setData(MapsChips.defaultMapsChip);
      shipment = section.shipment;
      if (shipment == null) {
        shipment = ShipmentInfo.defaultInstance;
      }
      action.setNameToken(shipment.note);
      builder.add(action.buildData());
    }

    // Both chips depend on the same test as the icon chip, so the list has 1, 2, 4 or 5 chips; for
    // example, empty tag text with a non-empty note gives 2.
    if (!tagText.isEmpty()) {
      action = ParameterizedSuggestion.builder();
      action.setData(detailStyle);
      action.setNameToken(tagText);
      builder.add(action.buildData());

      action = ParameterizedSuggestion.builder();
      action.setData(footerStyle);
      action.setNameToken(tagText);
      builder.add(action.buildData());
    }
    return builder.build();
  }
}
