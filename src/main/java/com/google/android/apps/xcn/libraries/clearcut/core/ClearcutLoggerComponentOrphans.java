package com.google.android.apps.xcn.libraries.clearcut.core;

import unnamed.ActivityLifecycleObserver;
import unnamed.LogCommitHelper;
import unnamed.ProcessUtils;
import unnamed.QosScheduler;
import unnamed.bir;

/**
 * Members of ClearcutLoggerComponent that nothing calls (split from it): the getters of the shared
 * logging objects, whose classes are declared nowhere. Out of the build.
 */
public interface ClearcutLoggerComponentOrphans {
    public ActivityLifecycleObserver getActivityLifecycleObserver();

    public bir getClearcutLogger();

    public LogCommitHelper getLogCommitHelper();

    public ProcessUtils getProcessUtils();

    public QosScheduler getQosScheduler();
}
