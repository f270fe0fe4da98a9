/*
 * Builds the chip rows for a transportation Document from a single text, the createdAt
 * submessage's value or, when that is empty, its key. With no text only the BODY_TEXT row is
 * built; otherwise the list holds four rows in a fixed order, header, body, route and detail, the
 * three besides body each carrying the text as its name token.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TransportationDetailRows {
    /**
     * These four suggestion templates are built once at class load and shared by every call.
     */
    private static final SuggestionData HEADER_TEXT = MapsChips.buildMapsChip(2132018227);
    private static final SuggestionData BODY_TEXT = SuggestionData.create(2132017412, 2132017412);
    private static final SuggestionData ROUTE_TEXT = SuggestionData.create(2132017629, 2132018234);
    private static final SuggestionData DETAIL_TEXT = SuggestionData.create(
            2132018222, 2132018223);

    public static ImmutableList createRows(Document document) {
        String account =
                (document.createdAt == null ? KeyValueMessage.DEFAULT_INSTANCE : document.createdAt).value;
        // E.g. an empty value with key "X" gives "X"; if both are empty, account stays empty and
        // only the body row is added.
        if (account.isEmpty()) {
            account = (document.createdAt == null ? KeyValueMessage.DEFAULT_INSTANCE : document.createdAt).key;
        }

        ImmutableList.Builder createRowsList = ImmutableList.builder();
        if (!account.isEmpty()) {
            ActionBuilder headerBuilder = ParameterizedSuggestion.builder();
            headerBuilder.setData(HEADER_TEXT);
            headerBuilder.setNameToken(account);
            createRowsList.add(headerBuilder.buildData());
        }
        createRowsList.add(ParameterizedSuggestion.of(BODY_TEXT));
        // Checked a second time so the body row sits between the header and route rows.
        if (!account.isEmpty()) {
            ActionBuilder routeActionBuilder = ParameterizedSuggestion.builder();
            routeActionBuilder.setData(ROUTE_TEXT);
            routeActionBuilder.setNameToken(account);
            createRowsList.add(routeActionBuilder.buildData());

            ActionBuilder detailActionBuilder = ParameterizedSuggestion.builder();
            detailActionBuilder.setData(DETAIL_TEXT);
            detailActionBuilder.setNameToken(account);
            createRowsList.add(detailActionBuilder.buildData());
        }
        return createRowsList.build();
    }
}
