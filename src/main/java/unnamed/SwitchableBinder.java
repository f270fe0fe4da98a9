/*
 * Forwards each onEvent to one of two held objects, picked by kind: 0 selects primary and any
 * other value secondary. Each constructor builds a ContentListener for one card type, with the
 * same styling and a CardFactory that references this binder, and stores it in one of the two
 * slots.
 */
package unnamed;

import android.content.Context;

public final class SwitchableBinder implements Listener3 {
    private final int kind;
    public final Object primary;
    public final Object secondary;

    public SwitchableBinder(Context context, int i) {
        this.kind = i;
        this.primary = new ContentListener(CardType.WEATHER, Styling.create(3, context.getColor(2131099777), null), new CardFactory(this, 7), 1);
        this.secondary = context.getResources();
    }

    @Override
    public final void onEvent(HomeHelper homeHelper) {
        switch (this.kind) {
            case 0:
                ((Listener3) this.primary).onEvent(homeHelper);
                return;
            default:
                ((Listener3) this.secondary).onEvent(homeHelper);
                return;
        }
    }

    public SwitchableBinder(Context context, UpcomingEventFinder eventFinder, int i) {
        this.kind = i;
        this.primary = eventFinder;
        this.secondary = new ContentListener(CardType.DAILY_BRIEF, Styling.create(3, context.getColor(2131099777), null), new CardFactory(this, 0), 1);
    }
}
