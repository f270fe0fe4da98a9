/*
 * Requests connection info through the actor's connection controller and finishes successfully
 * when the connection-info callback arrives. Every instance equals every other, which matches its
 * fixed description and the toString-based hash.
 */
package com.google.android.clockwork.common.setup.common.task;

import com.google.android.clockwork.common.setup.RequestToken;
import com.google.android.clockwork.common.setup.common.SetupActor;

/**
 * This task fetches connection info and completes once it arrives.
 */
public final class FetchConnectionInfoTask extends BaseTask {

  @Override
  public RequestToken doExecute(SetupActor comm) {
    return comm.connection.controller.fetchConnectionInfo();
  }

  @Override
  public void onConnectionInfo() {
    notifyComplete(true);
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof FetchConnectionInfoTask;
  }

  @Override
  public String toString() {
    return"[FetchConnectionInfoTask]";
  }
}
