/*
 * A serializable predicate that is true when its target collection contains the input. Equality,
 * hashing and the string form all delegate to that collection.
 */
package com.google.common.base;

import java.io.Serializable;
import java.util.Collection;

final class InCollectionPredicate implements Predicate, Serializable {
    public static final long serialVersionUID = 0;
    public final Collection target;

    InCollectionPredicate(Collection target) {
        // A null target fails here at construction rather than on the first apply.
        this.target = (Collection) Preconditions.checkNotNull(target);
    }

    public final boolean apply(Object t) {
        // Collections that reject null or a foreign type in contains throw instead of answering;
        // both cases count as not a member.
        try {
            return this.target.contains(t);
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e2) {
            return false;
        }
    }

    /**
     * Two predicates are equal when their target collections are equal, whatever their concrete
     * collection classes.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof InCollectionPredicate) {
            return this.target.equals(((InCollectionPredicate) obj).target);
        }
        return false;
    }

    public final int hashCode() {
        return this.target.hashCode();
    }

    public final String toString() {
        String valueOf = String.valueOf(this.target);
        // 15 is the length of "CollectionPredicates.in(" plus ")".
        return new StringBuilder((String.valueOf(valueOf).length() + 15)).append("CollectionPredicates.in(").append(valueOf).append(")").toString();
    }
}
