package com.google.android.apps.xcn.libraries.clearcut.core;

import unnamed.ActivityLifecycleObserver;
import unnamed.ClearcutReceiverInjector;
import unnamed.ClearcutUploaderServiceInjector;
import unnamed.LogCommitHelper;
import unnamed.LogCommitServiceInjector;
import unnamed.ProcessUtils;
import unnamed.QosScheduler;
import unnamed.bir;

/**
 * One component injects the uploader service, the commit service and the alarm receiver, and
 * exposes the shared logging objects.
 */
public interface ClearcutLoggerComponent
extends ClearcutUploaderServiceInjector,
LogCommitServiceInjector,
ClearcutReceiverInjector {
    public ActivityLifecycleObserver getActivityLifecycleObserver();

    public bir getClearcutLogger();

    public LogCommitHelper getLogCommitHelper();

    public ProcessUtils getProcessUtils();

    public QosScheduler getQosScheduler();
}
