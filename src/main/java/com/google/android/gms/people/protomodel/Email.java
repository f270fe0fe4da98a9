/*
 * A read-only view of an email entry: its field metadata and the address string.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface Email
extends Freezable,
Parcelable {

    public PersonFieldMetadata getMetadata();

    public String getAddress();
}
