package com.google.android.clockwork.sysui.experiences.contacts;

import unnamed.ContactsActivity3;

/** Activity for contacts. */
public class ContactsActivity extends ContactsActivity3 {}
