package com.google.android.apps.xcn.libraries.clearcut.core;

import unnamed.ClearcutReceiverInjector;
import unnamed.ClearcutUploaderServiceInjector;
import unnamed.LogCommitServiceInjector;

/**
 * One component injects the uploader service, the commit service and the alarm receiver. Its
 * getters of the shared logging objects, which nothing calls, are in ClearcutLoggerComponentOrphans.
 */
public interface ClearcutLoggerComponent
extends ClearcutUploaderServiceInjector,
LogCommitServiceInjector,
ClearcutReceiverInjector {
}
