/*
 * Factory for predicates that test membership in a given collection; it also holds a shared comma
 * joiner.
 */
package com.google.common.base;

import java.util.Collection;

public final class CollectionPredicates {
    public static final Joiner COMMA_JOINER = Joiner.on(",");

    public static Predicate in(Collection target) {
        return new InCollectionPredicate(target);
    }
}
