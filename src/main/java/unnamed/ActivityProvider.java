package unnamed;

/** Gives access to an activity; holders keep the activity in a field their users read. */
public interface ActivityProvider {}
