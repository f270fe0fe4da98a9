/*
 * Declares one check, isSupported, that takes no arguments and returns a boolean.
 */
package com.google.android.clockwork.home.ios.sendmessage;

public interface PhoneReply2iMessageStatus {
    boolean isSupported();
}
