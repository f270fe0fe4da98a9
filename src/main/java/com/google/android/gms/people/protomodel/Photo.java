/*
 * A read-only view of a photo entry: field metadata and a URL string.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface Photo
extends Freezable,
Parcelable {

    public PersonFieldMetadata getMetadata();

    public String getUrl();
}
