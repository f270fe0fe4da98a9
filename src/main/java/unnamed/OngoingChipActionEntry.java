package unnamed;

/**
 * Mutable fields for building an OngoingChipAction: icon and label resource ids and the intent the
 * action fires, which must be set before the action is made.
 */
public final class OngoingChipActionEntry {
    public int icon;
    public int label;
    public Object pendingIntent;
}
