/*
 * Describes one flag toggler activity and orders toggler lists for display.
 */
package com.google.android.clockwork.home.flagtoggler;

import android.graphics.drawable.Drawable;

import com.google.common.collect.ComparisonChain;

abstract class TogglerInfo implements Comparable {

    public abstract String getClassName();

    public abstract Drawable getIcon();

    public abstract String getLabel();

    public abstract String getPackageName();

    /** Orders by label, then package name, then class name. */
    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type; a tied label falls to package
        // name, then class name, so label "Flags" in "a.b" sorts before "Flags" in "a.c".
        TogglerInfo togglerInfo = (TogglerInfo) obj;
        return ComparisonChain.start().compare(getLabel(), togglerInfo.getLabel()).compare(getPackageName(), togglerInfo.getPackageName()).compare(getClassName(), togglerInfo.getClassName()).result();
    }
}
