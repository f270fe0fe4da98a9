/*
 * Declares an empty final class, annotated only to suppress one lint check.
 */
package com.google.android.gms.people;

import android.annotation.SuppressLint;

@SuppressLint({"MissingRemoteException"})
public final class Images {

}
