/*
 * Marker interface with no members. The migrator casts it to DefaultComplicationProviders to reach
 * the pairs.
 */
package unnamed;

interface ComplicationProviderSource {
}
