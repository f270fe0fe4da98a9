package com.google.android.clockwork.settings;

import android.content.ContentProviderOperation;
import android.content.ContentValues;

import com.google.common.base.Function;

/**
 * Thin wrapper for updating row in {@link SettingsContract}'s channels path given each row's {@link
 * ContentValues}.
 */
public final class UpdateOperationFunction implements Function<ContentValues, ContentProviderOperation> {
  public static final UpdateOperationFunction INSTANCE = new UpdateOperationFunction();

  private UpdateOperationFunction() {}

  /**
   * Each ContentValues becomes one update on the channels URI with no selection. The function is
   * stateless, so the single INSTANCE is shared.
   */
  @Override
  public final ContentProviderOperation apply(ContentValues input) {
    return ContentProviderOperation.newUpdate(SettingsContract.CHANNELS_PATH_URI)
            .withValues(input)
            .build();
  }
}
