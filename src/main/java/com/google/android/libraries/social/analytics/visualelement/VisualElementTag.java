/*
 * Serializable tag carrying a root-page flag; toString, equals and hashCode all throw
 * NoSuchMethodError, so an instance must not be printed, compared or used as a hash key.
 */
package com.google.android.libraries.social.analytics.visualelement;

import java.io.Serializable;

public final class VisualElementTag implements Serializable {
    public static final long serialVersionUID = 1;
    public boolean isRootPage;

    public final String toString() {
        throw new NoSuchMethodError();
    }

    public final boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }

    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
