package com.google.android.clockwork.calendar;

import android.net.Uri;

/**
 * An abstraction layer around the methods in {@link android.content.ContentResolver} that
 * perform calendar provider queries.
 */
public interface CalendarContentResolver {

    /**
     * Applies the given {@link CalendarContentResolver$CursorProcessor} to the results of a query.
     */
    <T> T queryAndProcess$51662RJ4E9NMIP1FDPIN8BQLE9KJMMQCD9GNCO9FDHGMSPPFADQ74QBECSTKOQJ1EPGIUR31DPJIUKRKE9KMSPPRBD66KOBMC4NMOOBECSNL6T3ID5N6EEQCD9GNCO9FDHGMSPPFADQ74QBECSTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6OBCCLN68OBI5T1M2R35DPI62SI3DTN78PBEEH96ASRFDHR6ASH48DQN4SRFE9874RR3CLPN6RRI7CKKOQJ1EPGIUR31DPJIUJR2D9IM6T1R0(
            Uri uri, String[] projection, String selection, String[] selectionArgs,
            CalendarContentResolver$CursorProcessor<T> processor);
}
