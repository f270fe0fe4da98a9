/*
 * A Parcelable Person built from a person id and five entity lists. Each list getter lazily copies
 * its entity list into a cached list of the matching interface type. equals, hashCode and
 * writeToParcel all read through those getters, so whichever runs first fills the caches. Equality
 * works against any Person implementation and compares lists in order.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class PersonEntity
extends AbstractSafeParcelable
implements Person {

    /**
     * Android looks up this static field to rebuild a PersonEntity from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new PersonCreator();
    /**
     * Each of the five caches stays null until its getter first runs with a non-null backing list,
     * and is then reused on every later call.
     */
    private List<Name> cachedNames;
    private List<Photo> cachedPhotos;
    private List<Email> cachedEmails;
    private List<Phone> cachedPhones;
    private List<Birthday> cachedBirthdays;
    public final String personId;
    private final List<NameEntity> names;
    private final List<PhotoEntity> photos;
    private final List<EmailEntity> emails;
    private final List<PhoneEntity> phones;
    private final List<BirthdayEntity> birthdays;

    public PersonEntity(String personId, List<NameEntity> names, List<PhotoEntity> photos, List<EmailEntity> emails, List<PhoneEntity> phones, List<BirthdayEntity> birthdays) {
        this.personId = personId;
        this.names = names;
        this.photos = photos;
        this.emails = emails;
        this.phones = phones;
        this.birthdays = birthdays;
    }

    @Override
    public final boolean equals(Object object) {
        // A null or non-Person argument fails here and returns false.
        if (!(object instanceof Person)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        Person person = (Person)object;
        // Stops at the first mismatch. Lists are compared element by element in order, so the same
        // emails in a different order make the persons unequal.
        return Objects.equals(this.getPersonId(), person.getPersonId()) && Objects.equals(this.getNames(), person.getNames()) && Objects.equals(this.getPhotos(), person.getPhotos()) && Objects.equals(this.getEmails(), person.getEmails()) && Objects.equals(this.getPhones(), person.getPhones()) && Objects.equals(this.getBirthdays(), person.getBirthdays());
    }

    @Override
    public final int hashCode() {
        // Hashes the six getter values in the order that equals compares them.
        return Arrays.hashCode(new Object[]{this.getPersonId(), this.getNames(), this.getPhotos(), this.getEmails(), this.getPhones(), this.getBirthdays()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids are 2, 4, 5, 9, 11 and 13, with gaps. Birthdays are written before emails and
        // phones, and a reader keyed on ids must use these same numbers.
        SafeParcelWriter.writeString(parcel, 2, this.personId, false);
        // Null lists are left out because the final argument is false, and each getter call here
        // may also build its cache.
        SafeParcelWriter.writeTypedList(parcel, 4, this.getNames(), false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.getPhotos(), false);
        SafeParcelWriter.writeTypedList(parcel, 9, this.getBirthdays(), false);
        SafeParcelWriter.writeTypedList(parcel, 11, this.getEmails(), false);
        SafeParcelWriter.writeTypedList(parcel, 13, this.getPhones(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        throw null;
    }

    @Override
    public final String getPersonId() {
        return this.personId;
    }

    @Override
    public final List<Birthday> getBirthdays() {
        // For example, a backing list of two BirthdayEntity objects yields an ArrayList of size 2
        // holding the same two objects. That list is kept, so later changes to the constructor's
        // list do not show up. The other four list getters follow the same pattern.
        if (this.cachedBirthdays == null && this.birthdays != null) {
            this.cachedBirthdays = new ArrayList<Birthday>(this.birthdays.size());
            for (BirthdayEntity birthdayEntity : this.birthdays) {
                this.cachedBirthdays.add(birthdayEntity);
            }
        }
        return this.cachedBirthdays;
    }

    @Override
    public final List<Email> getEmails() {
        if (this.cachedEmails == null && this.emails != null) {
            this.cachedEmails = new ArrayList<Email>(this.emails.size());
            for (EmailEntity emailEntity : this.emails) {
                this.cachedEmails.add(emailEntity);
            }
        }
        return this.cachedEmails;
    }

    @Override
    public final List<Name> getNames() {
        if (this.cachedNames == null && this.names != null) {
            this.cachedNames = new ArrayList<Name>(this.names.size());
            for (NameEntity nameEntity : this.names) {
                this.cachedNames.add(nameEntity);
            }
        }
        return this.cachedNames;
    }

    @Override
    public final List<Phone> getPhones() {
        if (this.cachedPhones == null && this.phones != null) {
            this.cachedPhones = new ArrayList<Phone>(this.phones.size());
            for (PhoneEntity phoneEntity : this.phones) {
                this.cachedPhones.add(phoneEntity);
            }
        }
        return this.cachedPhones;
    }

    @Override
    public final List<Photo> getPhotos() {
        if (this.cachedPhotos == null && this.photos != null) {
            this.cachedPhotos = new ArrayList<Photo>(this.photos.size());
            for (PhotoEntity photoEntity : this.photos) {
                this.cachedPhotos.add(photoEntity);
            }
        }
        return this.cachedPhotos;
    }
}
