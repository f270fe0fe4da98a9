package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.common.io.Dumpable;

/** Interface defining filters logic for determining an alert's eligibility. */
public interface ExtrinsicAlertingFilter extends Dumpable {
}
