/*
 * A read-only view of a birthday: its field metadata and a date held as a nullable Long.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface Birthday
extends Freezable,
Parcelable {

    public PersonFieldMetadata getMetadata();

    public Long getDate();
}
