/*
 * Pairs a prefix with a common counter, which gives the shared counter a source and a qualified
 * name. Equality and hashing use both parts.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.common.base.Preconditions;

/**
 * This wrapper includes extra information about a counter.
 */
public final class CommonCounter$LocatedCommonCounter implements ClearcutCounter {
    private final Counter$Prefix prefix;
    private final CommonCounter counter;

    public CommonCounter$LocatedCommonCounter(Counter$Prefix prefix, CommonCounter counter) {
        this.prefix = (Counter$Prefix)Preconditions.checkNotNull(prefix);
        this.counter = (CommonCounter)Preconditions.checkNotNull(counter);
    }

    @Override
    public ClearcutCounter$Source getSource() {
        return prefix.source;
    }

    @Override
    public String getQualifiedName() {
        // Joins the prefix and the bare name with a colon, e.g.
        // wear-common:notification-listener-bind, and builds the string again on each call.
        return String.format("%s:%s", prefix.name, counter.bareCounterName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CommonCounter$LocatedCommonCounter that = (CommonCounter$LocatedCommonCounter) obj;
        // Reference comparison is enough because both fields are enum constants.
        return prefix == that.prefix && counter == that.counter;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual 31 multiplier, over the same fields that equals
        // compares.
        int result = prefix.hashCode();
        result = 31 * result + counter.hashCode();
        return result;
    }
}
