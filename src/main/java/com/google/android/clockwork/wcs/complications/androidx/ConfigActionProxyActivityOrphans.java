package com.google.android.clockwork.wcs.complications.androidx;

import unnamed.ActivityInjector;

/**
 * Members of ConfigActionProxyActivity that nothing uses (split from it): the injector field of
 * the older generation's activity injection (ActivityInjector, the AppComponent graph's hub). The
 * activity is injected by its Hilt base, which sets complicationManager. Out of the build.
 */
public final class ConfigActionProxyActivityOrphans {

    public ActivityInjector injector;
}
