package com.google.android.clockwork.sysui.experiences.contacts;

import unnamed.BaseContactsActivity;

/** Activity for contacts. */
public class ContactsActivity extends BaseContactsActivity {}
