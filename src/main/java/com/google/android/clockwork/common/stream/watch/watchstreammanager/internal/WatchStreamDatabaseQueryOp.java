package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import java.util.List;

/** A query run on the database thread with the watch stream's top-level items and groups. */
public interface WatchStreamDatabaseQueryOp {
    void executeOnDatabaseThread$5166KOBMC4NNAT39DGNL6PBK7D66KOBMC4NNAT39DGNKOQBJEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5TRM2T33D0NNEOBKCDK76T3ICLGMQRB1DPGMEPBI5TKMST35E9N62R1FADQ74PB1DL3N4RRLE1PJMIH9AO______0(List items, StreamGroups groups);
}
