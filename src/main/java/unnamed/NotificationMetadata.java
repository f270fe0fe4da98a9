package unnamed;

/**
 * Extra data an iOS notification record may carry beside its parcelled fields. The record version
 * in the build parcels none, so this holds nothing yet.
 */
public final class NotificationMetadata {
}
