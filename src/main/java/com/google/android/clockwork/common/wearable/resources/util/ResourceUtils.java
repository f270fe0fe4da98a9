/*
 * Resolves a typed-array resource whose first item points at a string-array resource and returns
 * that string array. Any other shape yields an empty array, and the typed array is recycled on
 * every path.
 */
package com.google.android.clockwork.common.wearable.resources.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

public final class ResourceUtils {
    public static String[] getStringArrayByRef(final Context context, final int n) {
        final Resources resources = context.getResources();
        final TypedArray obtainTypedArray = resources.obtainTypedArray(n);
        try {
            // Example: if item 0 is a reference to an array resource, its strings are returned; if
            // item 0 refers to a string resource, the type name is "string" and the empty array is
            // returned; a non-reference item gives id 0 and also the empty array.
            if (obtainTypedArray.length() > 0) {
                final int resourceId = obtainTypedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    final String resourceTypeName = resources.getResourceTypeName(resourceId);
                    final boolean equals = resourceTypeName.equals("array");
                    if (equals) {
                        final String[] stringArray = resources.getStringArray(resourceId);
                        return stringArray;
                    }
                }
            }
            final String[] array = new String[0];
            return array;
        }
        finally {
            // Runs after either return and on exceptions, so the TypedArray is always handed back.
            obtainTypedArray.recycle();
        }
    }
}
