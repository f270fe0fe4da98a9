/*
 * Writes one BoolSetting through the DAO's bool insertion adapter inside a database transaction
 * and returns Unit.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertBoolSettingCallable implements Callable<Unit> {
  final BoolSetting boolSetting;

  final SettingDao_Impl dao;

  public InsertBoolSettingCallable(SettingDao_Impl dao, BoolSetting boolSetting) {
    this.dao = dao;
    this.boolSetting = boolSetting;
  }

  @Override
  public final Unit call() {
    dao.db.beginTransaction();
    try {
      dao.boolSettingInsertionAdapter.insert(boolSetting);
      dao.db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.db.endTransaction();
    }
  }
}
