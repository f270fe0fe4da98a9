/*
 * Lists the reasons a tile fetch can happen; ProtoTileRenderer passes PERIODIC to its primary
 * scheduler.
 */
package unnamed;

public enum FetchReason {
    PERIODIC,
    PROVIDER_TRIGGERED,
    IMPORTANT_FOR_USER
}
