/*
 * Builds the suggestion chips for a flight reservation from its settings, treating missing
 * settings as the default instance. The list has zero to four entries in a fixed order.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class FlightTextSpans {
    /**
     * Templates created once when the class loads and shared by every call; each builder receives
     * one through setData.
     */
    private static final SuggestionData flightSpan = SuggestionData.create(2132017627, 2132017631);
    private static final SuggestionData hotelSpan = MapsChips.buildMapsChip(2132018228);
    private static final SuggestionData trainSpan = SuggestionData.create(2132017629, 2132018234);
    private static final SuggestionData busSpan = SuggestionData.create(2132018222, 2132018223);

    public static ImmutableList buildSpans(FlightReservation flightSummary) {
        Settings3 flightDetails = flightSummary.settings;
        if (flightDetails == null) {
            flightDetails = Settings3.DEFAULT_INSTANCE;
        }
        String airline = flightDetails.host;

        ImmutableList.Builder components = ImmutableList.builder();

        Settings3 flightDetails2 = flightSummary.settings;
        if (flightDetails2 == null) {
            flightDetails2 = Settings3.DEFAULT_INSTANCE;
        }
        // The flightSpan chip needs both path and user to be non-empty; path becomes its icon
        // token and user its name token.
        if (!flightDetails2.path.isEmpty()) {
            Settings3 flightDetails3 = flightSummary.settings;
            if ((flightDetails3 == null ? Settings3.DEFAULT_INSTANCE : flightDetails3).user.isEmpty() == false) {
                ActionBuilder suggestionBuilder = ParameterizedSuggestion.builder();
                suggestionBuilder.setData(flightSpan);
                Settings3 flightDetails4 = flightSummary.settings;
                if (flightDetails4 == null) {
                    flightDetails4 = Settings3.DEFAULT_INSTANCE;
                }
                suggestionBuilder.setIconToken(flightDetails4.path);
                Settings3 flightDetails5 = flightSummary.settings;
                if (flightDetails5 == null) {
                    flightDetails5 = Settings3.DEFAULT_INSTANCE;
                }
                suggestionBuilder.setNameToken(flightDetails5.user);
                components.add(suggestionBuilder.buildData());
            }
        }

        // A non-empty host adds three chips after any flightSpan chip. For example, host set with
        // an empty path gives three entries, and all fields set gives four.
        if (airline.isEmpty() == false) {
            ActionBuilder suggestion2 = ParameterizedSuggestion.builder();
            suggestion2.setData(hotelSpan);
            // Only the hotelSpan chip also uses the host as its icon token.
            suggestion2.setIconToken(airline);
            suggestion2.setNameToken(airline);
            components.add(suggestion2.buildData());

            ActionBuilder suggestion3 = ParameterizedSuggestion.builder();
            suggestion3.setData(trainSpan);
            suggestion3.setNameToken(airline);
            components.add(suggestion3.buildData());

            ActionBuilder suggestion4 = ParameterizedSuggestion.builder();
            suggestion4.setData(busSpan);
            suggestion4.setNameToken(airline);
            components.add(suggestion4.buildData());
        }
        return components.build();
    }
}
