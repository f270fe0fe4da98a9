package com.google.android.clockwork.sysui.experiences.contacts;

import unnamed.ContactsActivity2;

/** Activity for contacts. */
public class ContactsActivity extends ContactsActivity2 {}
