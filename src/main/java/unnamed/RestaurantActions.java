/*
 * Turns a ShipmentInfo into an ordered list of suggestion chips: one chip always, plus up to three
 * more depending on whether the tag text and the note are non-empty.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class RestaurantActions {
  private static final SuggestionData labelStyle = SuggestionData.create(2132018220, 2132018220);

  private static final SuggestionData iconStyle;

  private static final SuggestionData detailStyle;

  static {
    // Runs after labelStyle's initializer, since static initializers run in textual order.
    iconStyle = MapsChips.buildMapsChip(2132018227);
    detailStyle = SuggestionData.create(2132018222, 2132018223);
  }

  public static ImmutableList buildActions(ShipmentInfo shipment) {
    Tag2 tag;
    String categories = shipment.title;
    // A null tag falls back to Tag2.defaultInstance, so rating is read without a null check.
    if (shipment.tag == null) {
      tag = Tag2.defaultInstance;
    } else {
      tag = shipment.tag;
    }
    String rating = tag.text;
    ImmutableList.Builder builder = ImmutableList.builder();

    ActionBuilder action = ParameterizedSuggestion.builder();
    action.setData(labelStyle);
    action.setIconToken(categories);
    // A title of "Thai" with rating "4.5" gives "Thai 4.5"; an empty rating leaves a trailing
    // space.
    action.setNameToken(String.format("%s %s", new Object[] {categories, rating}));
    builder.add(action.buildData());

    if (!rating.isEmpty()) {
      action = ParameterizedSuggestion.builder();
      action.setData(iconStyle);
      action.setNameToken(rating);
      builder.add(action.buildData());
    }

    if (!shipment.note.isEmpty()) {
      action = ParameterizedSuggestion.builder();
      action.setData(MapsChips.defaultMapsChip);
      action.setNameToken(shipment.note);
      builder.add(action.buildData());
    }

    // Uses the same test as above, so a non-empty rating gives this order: label chip, icon chip,
    // optional note chip, then this chip.
    if (!rating.isEmpty()) {
      action = ParameterizedSuggestion.builder();
      action.setData(detailStyle);
      action.setNameToken(rating);
      builder.add(action.buildData());
    }

    return builder.build();
  }
}
