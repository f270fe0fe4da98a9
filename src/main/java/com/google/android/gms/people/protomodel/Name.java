/*
 * A read-only view of a person's name: field metadata plus display, family, middle and phonetic
 * full names and an honorific prefix and suffix, each a nullable String.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface Name
extends Freezable,
Parcelable {

    public PersonFieldMetadata getMetadata();

    public String getDisplayName();

    public String getMiddleName();

    public String getHonorificPrefix();

    public String getFamilyName();

    public String getHonorificSuffix();

    public String getPhoneticFullName();
}
