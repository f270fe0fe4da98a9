package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamListener;

import java.util.List;

/**
 * The launcher's client view of the notification stream: post and cancel items, read them, listen
 * to changes and choose the active alerter. StreamManager implements it.
 */
public interface StreamClient extends StreamProvider {
    void addListener(StreamListener listener);

    void removeListener(StreamListener listener);

    void setActiveAlerter(StreamAlerter alerter);

    void unsetActiveAlerter(StreamAlerter alerter);

    /** All items known to the watch, never null. */
    List<StreamItem> getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0();

    /** The item with the given id, or null. */
    StreamItem getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(StreamItemIdAndRevision idAndRevision);

    void post(StreamItemData streamItemData, int id, String notifKey);

    void cancel(StreamItemIdAndRevision idAndRevision, String dismisserName);

    void cancel(StreamItemIdAndRevision idAndRevision);
}
