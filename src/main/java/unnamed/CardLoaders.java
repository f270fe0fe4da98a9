/*
 * Maps a Content to a Card2 by the kind fixed at construction, with five shared instances covering
 * kinds 0 to 4. Kinds 0 to 3 copy one extension value into a single-entry CardSpec under that same
 * key. Kind 4 builds a two-entry map that also records CardTextUtil.invertChoice(position), and
 * any other kind yields an empty card.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

// 卡片加載
public final class CardLoaders implements ContentLoader {

    private final int kind;

    public static final CardLoaders tripsLoader = new CardLoaders(0);
    public static final CardLoaders placeLoader = new CardLoaders(1);
    public static final CardLoaders routeLoader = new CardLoaders(2);
    public static final CardLoaders scheduleLoader = new CardLoaders(3);
    public static final CardLoaders trafficLoader = new CardLoaders(4);

    /**
     * The constructor accepts any int; values outside 0 to 4 take the default branch.
     */
    public CardLoaders(int kind) {
        this.kind = kind;
    }

    // 依類型建立卡片資料
    @Override
    public final Card2 load(Content content, int position) {
        Card2 card;

        switch (this.kind) {
            case 0:
                // The Choice3 is passed on under KEY_SEVEN, the key CommuteCardBinder reads its
                // Choice3 from.
                Choice3 choice = (Choice3)content.extensions.get(ContextKeys.KEY_SEVEN);
                card = Card2.of(9, CardSpec.of(ContextKeys.KEY_SEVEN, choice));
                break;
            case 1:
                String email = (String)content.extensions.get(AccountCardFlags.FLAG);
                card = Card2.of(1, CardSpec.of(AccountCardFlags.FLAG, email));
                break;
            case 2:
                Item2 direction = (Item2)content.extensions.get(ContextKeys.KEY_EIGHT);
                card = Card2.of(10, CardSpec.of(ContextKeys.KEY_EIGHT, direction));
                break;
            case 3:
                ImmutableList factories = (ImmutableList)content.extensions.get(Helpers.HELPER);
                card = Card2.of(12, CardSpec.of(Helpers.HELPER, factories));
                break;
            case 4:
                FlightReservation isCard =  (FlightReservation)content.extensions.get(ContextKeys.KEY_ONE);
                ImmutableMap.Builder cardBuilder = ImmutableMap.builder();
                cardBuilder.put(ContextKeys.KEY_ONE, isCard);
                // Kind 4 is the only kind here whose card content depends on position.
                cardBuilder.put(FlightConstants.FLIGHT_STYLE, CardTextUtil.invertChoice(position));
                card = Card2.of(2, CompanionUtil.createDataWrapper(cardBuilder));
                break;
            default:
                if (position == 1) {
                    card = Card2.of(11, CardSpec.empty());
                } else {
                    card = Card2.of(11, CardSpec.empty());
                }
        }

        return card;
    }

}
