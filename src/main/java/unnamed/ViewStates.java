package unnamed;

/**
 * Fixed set of fifteen named states plus eight event states. All are created opaque in the
 * constructor, so none is null afterwards.
 */
final class ViewStates {
    public final ViewState thirteenth;
    public final ViewState fourteenth;
    public final ViewState fifteenth;
    public final ViewState first;
    public final ViewState second;
    public final ViewState third;
    public final ViewState fourth;
    public final ViewState fifth;
    public final ViewState sixth;
    public final ViewState seventh;
    public final ViewState eighth;
    public final ViewState ninth;
    public final ViewState tenth;
    public final ViewState eleventh;
    public final ViewState[] eventStates;
    public final ViewState twelfth;

    public ViewStates() {
        first = new ViewState();
        second = new ViewState();
        third = new ViewState();
        fourth = new ViewState();
        fifth = new ViewState();
        sixth = new ViewState();
        seventh = new ViewState();
        eighth = new ViewState();
        ninth = new ViewState();
        tenth = new ViewState();
        eleventh = new ViewState();
        // The length 8 must match the loop bound below, which fills every slot.
        eventStates = new ViewState[8];
        twelfth = new ViewState();
        thirteenth = new ViewState();
        fourteenth = new ViewState();
        fifteenth = new ViewState();

        int index = 0;
        while (index < 8) {
            ViewState state = new ViewState();
            eventStates[index] = state;
            index++;
        }
    }
}
