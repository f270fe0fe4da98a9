package com.google.android.clockwork.home.accounts;

import android.graphics.drawable.Drawable;

/** A container for methods that fetch icons for specific apps. */
interface AddAccountController$PackageIconFetcher {

    /**
     * Return the icon of the app with the given package name.
     */
    Drawable getIconForApp(String packageName);
}
