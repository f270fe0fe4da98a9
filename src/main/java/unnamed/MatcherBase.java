/*
 * Abstract Guava CharMatcher subclass that adds only a public no-argument constructor.
 */
package unnamed;

import com.google.common.base.CharMatcher;

abstract class MatcherBase extends CharMatcher {
    public MatcherBase() {
    }
}
