/*
 * Holds one ViewState per card element plus an eight-slot event array; the fields are final, so
 * the set of holders never changes, though each holder's values stay mutable.
 */
package unnamed;

/**
 * Fixed set of fifteen states, the item view's and one per card part, plus eight event states. All are created opaque in the
 * constructor, so none is null afterwards.
 */
final class ViewStates {
    public final ViewState smartReplyState;
    public final ViewState actionState;
    public final ViewState progressState;
    public final ViewState first;
    public final ViewState titleState;
    public final ViewState timeState;
    public final ViewState dateState;
    public final ViewState contentState;
    public final ViewState chronometerState;
    public final ViewState leadingIconState;
    public final ViewState subtitleState;
    public final ViewState subtitleIconState;
    public final ViewState footerState;
    public final ViewState footerIconState;
    public final ViewState[] eventStates;
    public final ViewState cardImageState;

    public ViewStates() {
        first = new ViewState();
        titleState = new ViewState();
        timeState = new ViewState();
        dateState = new ViewState();
        contentState = new ViewState();
        chronometerState = new ViewState();
        leadingIconState = new ViewState();
        subtitleState = new ViewState();
        subtitleIconState = new ViewState();
        footerState = new ViewState();
        footerIconState = new ViewState();
        // Size 8 must match the loop bound below, or slots stay null or the loop throws
        // ArrayIndexOutOfBoundsException.
        eventStates = new ViewState[8];
        cardImageState = new ViewState();
        smartReplyState = new ViewState();
        actionState = new ViewState();
        progressState = new ViewState();

        int index = 0;
        // Fills indexes 0 through 7.
        while (index < 8) {
            ViewState state = new ViewState();
            eventStates[index] = state;
            index++;
        }
    }
}
