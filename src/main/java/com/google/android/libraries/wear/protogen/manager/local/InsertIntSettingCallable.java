/*
 * Writes one IntSetting through the DAO's int insertion adapter inside a database transaction and
 * returns Unit.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertIntSettingCallable implements Callable<Unit> {
  final IntSetting intSetting;

  final SettingDao_Impl dao;

  public InsertIntSettingCallable(SettingDao_Impl dao, IntSetting intSetting) {
    this.dao = dao;
    this.intSetting = intSetting;
  }

  @Override
  public final Unit call() {
    dao.db.beginTransaction();
    try {
      dao.intSettingInsertionAdapter.insert(intSetting);
      dao.db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.db.endTransaction();
    }
  }
}
