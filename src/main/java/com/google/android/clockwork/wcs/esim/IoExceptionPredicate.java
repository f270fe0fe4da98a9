/*
 * A Guava predicate that is true for any IOException, including subclasses, and false for other
 * objects and for null, since instanceof rejects null.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.common.base.Predicate;

import java.io.IOException;

public final class IoExceptionPredicate implements Predicate {

    public static final IoExceptionPredicate INSTANCE = new IoExceptionPredicate();

    private IoExceptionPredicate() {
    }

    @Override
    public final boolean apply(Object object) {
        return (object instanceof IOException);
    }
}
