/*
 * Builds three shared suggestion chips once at class load: one from MapsChips.buildMapsChip and
 * two whose SuggestionData.create call gets the same id twice.
 */
package unnamed;

// 攜帶常數
public final class ChipConstants {

    public static final SuggestionData mapsChip = MapsChips.buildMapsChip(2132018235);

    public static final SuggestionData leaveNowChip = SuggestionData.create(2132017412, 2132017412);

    public static final SuggestionData arrivalChip = SuggestionData.create(2132017415, 2132017415);

}
