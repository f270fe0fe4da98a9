/*
 * Only stores a reference to an expanded card, set once by the package-private constructor.
 */
package com.google.android.clockwork.home.compactstream;

public final class CompactStreamCardMessages$MessageTextExtractor {

    public final ExpandedCompactStreamCard expandedCard;

    CompactStreamCardMessages$MessageTextExtractor(ExpandedCompactStreamCard expandedCard) {
        this.expandedCard = expandedCard;
    }

}
