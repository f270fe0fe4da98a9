package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import unnamed.Freezable;

/**
 * Photo value: field metadata plus the image URL string.
 */
public interface Photo
extends Freezable,
Parcelable {

    public PersonFieldMetadata getMetadata();

    public String getUrl();
}
