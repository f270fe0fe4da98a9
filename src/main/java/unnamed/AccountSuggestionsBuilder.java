/*
 * Turns a shipment's tag text and note into an ordered list of suggestion chips, each made the
 * same way: take a static chip config and set the text as its name token. The tag text feeds up to
 * three chips and the note one, so the list holds zero to four entries.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class AccountSuggestionsBuilder {
    private static final SuggestionData PRIMARY_CONFIG;
    private static final SuggestionData ACCOUNT_ACTION;
    private static final SuggestionData SECONDARY_CONFIG;

    static {
        PRIMARY_CONFIG = SuggestionData.create(
            2132017415,
            2132017415
        );

        ACCOUNT_ACTION = MapsChips.buildMapsChip(2132018227);

        SECONDARY_CONFIG = SuggestionData.create(
            2132017629,
            2132018234
        );
    }

    public static ImmutableList buildSuggestions(ShipmentInfo shipmentInfo)
    {
        Tag2 tag = shipmentInfo.tag;
        // A missing tag falls back to the default instance, so the text is read either way.
        if (tag == null) {
            tag = Tag2.defaultInstance;
        }
        String email = tag.text;

        ImmutableList.Builder builder = ImmutableList.builder();

        if (!email.isEmpty()) {
            ActionBuilder builder2 = ParameterizedSuggestion.builder();
            builder2.setData(PRIMARY_CONFIG);
            builder2.setNameToken(email);
            builder.add(builder2.buildData());

            ActionBuilder builder3 = ParameterizedSuggestion.builder();
            builder3.setData(ACCOUNT_ACTION);
            builder3.setNameToken(email);
            builder.add(builder3.buildData());
        }

        String name = shipmentInfo.note;

        if (!name.isEmpty()) {
            ActionBuilder builder2 = ParameterizedSuggestion.builder();
            builder2.setData(MapsChips.defaultMapsChip);
            builder2.setNameToken(name);
            builder.add(builder2.buildData());
        }

        // This chip always comes last. Example: text "a" and an empty note give primary, account
        // action, secondary; a non-empty note adds its chip third of four.
        if (!email.isEmpty()) {
            ActionBuilder builder2 = ParameterizedSuggestion.builder();
            builder2.setData(SECONDARY_CONFIG);
            builder2.setNameToken(email);
            builder.add(builder2.buildData());
        }

        return builder.build();
    }
}
