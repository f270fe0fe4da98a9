/*
 * A read-only view of a phone entry: field metadata, the number string and a type string.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface Phone
extends Freezable,
Parcelable {

    public PersonFieldMetadata getMetadata();

    public String getNumber();

    public String getType();
}
