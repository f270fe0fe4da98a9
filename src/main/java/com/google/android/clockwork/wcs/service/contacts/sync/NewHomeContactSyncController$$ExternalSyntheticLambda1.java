/*
 * Collects the path of each data item it is given into the captured list; the controller uses it
 * to gather all contact data item paths from one node before grouping contacts for aggregation.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$Consumer;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;

import java.util.List;

public final /* synthetic */ class NewHomeContactSyncController$$ExternalSyntheticLambda1
    implements DataApiReader$Consumer {
  public final /* synthetic */ List f$0;

  public /* synthetic */ NewHomeContactSyncController$$ExternalSyntheticLambda1(List list) {
    this.f$0 = list;
  }

  @Override
  public final void consume(Object obj) {
    this.f$0.add(((DataApiReader$DataItem) obj).getPath());
  }
}
