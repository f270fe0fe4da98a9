/*
 * Builds the stream's card factory list with createFactoryList(null, true), casts each entry to
 * CardFactory and collects its card type. It then checks that the messaging, display-intent and
 * remote-views types are all present; order and duplicates do not matter.
 */
package com.google.android.clockwork.home.module.stream;

import static org.junit.Assert.assertTrue;

import com.google.android.clockwork.home.module.stream.cards.CardFactory;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stream's card factories: a watch whose setup is complete still gets the rich cards. */
@RunWith(RobolectricTestRunner.class)
public final class PreviewPredicateTest {
    @Test
    public void factoryListAfterSetupKeepsRichCardFactories() {
        List<Cw$CwStreamletLog$CwCardType> types = new ArrayList<>();
        // Every element must be a CardFactory, or the cast fails the test.
        for (Object factory : PreviewPredicate.createFactoryList(null, true)) {
            types.add(((CardFactory) factory).getCardType());
        }
        assertTrue(types.contains(Cw$CwStreamletLog$CwCardType.CW_MESSAGING_CARD));
        assertTrue(types.contains(Cw$CwStreamletLog$CwCardType.CW_DISPLAY_INTENT_CARD));
        assertTrue(types.contains(Cw$CwStreamletLog$CwCardType.CW_REMOTE_VIEWS_CARD));
    }
}
