/*
 * A read-only view of per-field metadata: a nullable primary flag and a nullable integer priority.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface PersonFieldMetadata
extends Freezable,
Parcelable {

    public Boolean getPrimary();

    public Integer getPriority();
}
