/*
 * Builds at most one suggestion row from a shipment: when the product heading text is non-empty, a
 * row named by that text in the shared rowStyle. rowStyle is built once, with a label and icon
 * resource, a requirement that an account be present, and execution through
 * DialerIntentFactory.viewIntent, which passes the row's text to CompanionUtil.buildRpcIntent.
 */
package unnamed;

import com.google.android.clockwork.home.jovi.pips.data.ShipmentData;
import com.google.common.collect.ImmutableList;

public final class ShipmentRows
{

    private static final SuggestionData rowStyle;

    static ImmutableList buildRows(final ShipmentData shipmentData) {
        final ImmutableList.Builder builder = ImmutableList.builder();
        final Heading heading = shipmentData.getProductInfo().heading;
        // A null heading falls back to Heading.defaultInstance. An empty text gives an empty list.
        if (!((heading == null) ? Heading.defaultInstance : heading).text.isEmpty()) {
            final ActionBuilder parameterizedSuggestion = ParameterizedSuggestion.builder();
            parameterizedSuggestion.setData(ShipmentRows.rowStyle);
            final Heading heading2 = shipmentData.getProductInfo().heading;
            parameterizedSuggestion.setNameToken(((heading2 == null) ? Heading.defaultInstance : heading2).text);
            builder.add(parameterizedSuggestion.buildData());
        }
        return builder.build();
    }

    static
    {
        final SuggestionDataBuilder suggestionData = SuggestionData.builder();
        suggestionData.setLabel(2132017964);
        suggestionData.setIconResource(2131231704);
        final RequirementsBuilder requirements = Requirements.builder();
        requirements.setRequiresAccount(true);
        suggestionData.requirements = requirements.build();
        suggestionData.executionInfo = new ParameterizedIntentExecutionInfo(DialerIntentFactory.viewIntent);
        rowStyle = suggestionData.build();
    }
}
