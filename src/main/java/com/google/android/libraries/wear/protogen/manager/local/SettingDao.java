package com.google.android.libraries.wear.protogen.manager.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Data access object for settings. */
public interface SettingDao {

  /** The stored int for path, or null when none is stored. */
  Object getInt(String path, Continuation<? super Integer> continuation);

  /** The stored boolean for path, or null when none is stored. */
  Object getBool(String path, Continuation<? super Boolean> continuation);

  /** Stores the setting, replacing any row with the same path. */
  Object write(IntSetting setting, Continuation<? super Unit> continuation);

  /** Stores the setting, replacing any row with the same path. */
  Object write(BoolSetting setting, Continuation<? super Unit> continuation);
}
