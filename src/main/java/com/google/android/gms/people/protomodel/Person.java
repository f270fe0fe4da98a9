/*
 * A read-only view of a person: an id plus lists of names, photos, emails, phone numbers and
 * birthdays, each returned as an interface-typed list.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.data.Freezable;

public interface Person
extends Freezable,
Parcelable {

    public String getPersonId();

    public List<Birthday> getBirthdays();

    public List<Email> getEmails();

    public List<Name> getNames();

    public List<Phone> getPhones();

    public List<Photo> getPhotos();
}
