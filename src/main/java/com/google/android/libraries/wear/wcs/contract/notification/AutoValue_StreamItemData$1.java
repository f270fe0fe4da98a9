package com.google.android.libraries.wear.wcs.contract.notification;

/**
 * Has no members and carries no state or behaviour.
 */
class AutoValue_StreamItemData$1 {}
