/*
 * Builds the ordered suggestion rows for a hotel. There is always a first row that carries the
 * hotel name and a combined "name url" string. Four more rows carry the url in different styles
 * when the url is non-empty. A maps row carries the description when the description is non-empty.
 * The styles are static SuggestionData values, built once in the static initializer from resource
 * ids.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class HotelDetailRows
{
    private static final SuggestionData labelStyle;

    private static final SuggestionData valueStyle;

    private static final SuggestionData dateStyle;

    private static final SuggestionData timeStyle;

    private static final SuggestionData durationStyle;

    public static ImmutableList buildRows(final ItemMessage hotel) {
        final String name = hotel.name;
        final String url = hotel.url;
        final ImmutableList.Builder builder = ImmutableList.builder();
        final ActionBuilder parameterizedSuggestion = ParameterizedSuggestion.builder();
        parameterizedSuggestion.setData(HotelDetailRows.labelStyle);
        parameterizedSuggestion.setIconToken(name);
        // Example: name "Harbor Inn" and url "abc" give the name token "Harbor Inn abc".
        parameterizedSuggestion.setNameToken(String.format("%s %s", name, url));
        builder.add(parameterizedSuggestion.buildData());
        // With an empty url the list ends up with one or two entries; otherwise it has five or
        // six.
        if (!url.isEmpty()) {
            final ActionBuilder parameterizedSuggestion2 = ParameterizedSuggestion.builder();
            parameterizedSuggestion2.setData(HotelDetailRows.dateStyle);
            parameterizedSuggestion2.setNameToken(url);
            builder.add(parameterizedSuggestion2.buildData());
            final ActionBuilder parameterizedSuggestion3 = ParameterizedSuggestion.builder();
            parameterizedSuggestion3.setData(HotelDetailRows.valueStyle);
            parameterizedSuggestion3.setNameToken(url);
            builder.add(parameterizedSuggestion3.buildData());
            final ActionBuilder parameterizedSuggestion4 = ParameterizedSuggestion.builder();
            parameterizedSuggestion4.setData(HotelDetailRows.timeStyle);
            parameterizedSuggestion4.setNameToken(url);
            builder.add(parameterizedSuggestion4.buildData());
            final ActionBuilder parameterizedSuggestion5 = ParameterizedSuggestion.builder();
            parameterizedSuggestion5.setData(HotelDetailRows.durationStyle);
            parameterizedSuggestion5.setNameToken(url);
            builder.add(parameterizedSuggestion5.buildData());
        }
        // The description row uses the shared MapsChips.defaultMapsChip style, not one of the
        // styles in this class.
        if (!hotel.description.isEmpty()) {
            final ActionBuilder parameterizedSuggestion6 = ParameterizedSuggestion.builder();
            parameterizedSuggestion6.setData(MapsChips.defaultMapsChip);
            parameterizedSuggestion6.setNameToken(hotel.description);
            builder.add(parameterizedSuggestion6.buildData());
        }
        return builder.build();
    }

    static {
        // Built once at class load. valueStyle comes from MapsChips.buildMapsChip, and the others
        // come from pairs of resource ids passed to SuggestionData.create.
        labelStyle = SuggestionData.create(2132018220, 2132018220);
        valueStyle = MapsChips.buildMapsChip(2132018227);
        dateStyle = SuggestionData.create(2132018233, 2132018234);
        timeStyle = SuggestionData.create(2132018224, 2132018225);
        durationStyle = SuggestionData.create(2132018230, 2132018231);
    }
}
