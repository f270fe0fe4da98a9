/*
 * Declares an empty final package-private class with no members or supertypes.
 */
package com.google.geo.sidekick;

final class InterestProto$Interest$1 {
}
