package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The process-wide shared preferences of the jovi cards (cached card responses and their
 * timestamps), created once per process through SINGLETON.
 */
public final class JoviPreferenceStore implements InstanceFactory<SharedPreferences> {
  public static final SingletonProvider SINGLETON =
      new SingletonProvider(new JoviPreferenceStore(), "JoviPreferenceStore");

  @Override
  public final SharedPreferences createNewInstance(Context context) {
    return context.getSharedPreferences("jovi_preferences", Context.MODE_PRIVATE);
  }
}
