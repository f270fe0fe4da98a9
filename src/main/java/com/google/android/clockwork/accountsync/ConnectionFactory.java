/*
 * Builds a new DefaultConnection for each callback, all sharing the one Connection$Resources given
 * at construction, and dumps those shared resources under a "Resources:" heading.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * Factory that creates {@link DefaultConnection}s.
 */
public final class ConnectionFactory implements Connection$Factory {
  public final Connection$Resources mResources;

  public ConnectionFactory(Connection$Resources resources) {
    mResources = resources;
  }

  @Override
  public Connection createConnection(Connection$Callback callback) {
    return new DefaultConnection(mResources, callback);
  }

  @Override
  public void dump(IndentingPrintWriter writer) {
    writer.println("Resources:");
    // Indents the resources' own output one level beneath the heading; decreaseIndent then
    // restores the writer for whatever prints next.
    writer.increaseIndent();
    mResources.dump(writer);
    writer.decreaseIndent();
  }
}
