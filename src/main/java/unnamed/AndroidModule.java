/*
 * Static factory methods that supply Android system services, the package manager, a time format
 * and a few app objects, each built from a Context or a Provider. Most fetch the object and pass
 * it through a not-null check, so a missing service fails inside the factory with a
 * NullPointerException instead of later at the caller. HomeComponents and Clock come from registry
 * lookups, cast to the type asked for. Three methods build a DataItemReader in different ways:
 * from a Context alone, from a Context plus three null arrays, or from a Provider.
 */
package unnamed;

import javax.inject.Provider;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.google.common.base.Preconditions;
import java.text.DateFormat;

public final class AndroidModule implements InstanceSource {

  public AndroidModule() {}

  public static final AlarmManager provideAlarmManager(Context context) {
    AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    // Guava's checkNotNull throws NullPointerException, so this method never returns null.
    Preconditions.checkNotNull(alarmManager);
    return alarmManager;
  }

  public static final KeyguardManager provideKeyguardManager(Context context) {
    KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
    // Dagger's check also throws NullPointerException on null, with a message saying a provides
    // method returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(keyguardManager);
    return keyguardManager;
  }

  public static final PackageManager providePackageManager(Context context) {
    PackageManager pkgManager = context.getPackageManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(pkgManager);
    return pkgManager;
  }

  /**
   * Same body as providePackageManager, so both return whatever the Context gives for its package
   * manager.
   */
  public static final PackageManager providePackageManagerCompat(Context context) {
    PackageManager pkgManager = context.getPackageManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(pkgManager);
    return pkgManager;
  }

  public static final Vibrator provideVibrator(Context context) {
    Vibrator vibrator = context.getSystemService(Vibrator.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(vibrator);
    return vibrator;
  }

  public static final DateFormat provideTimeFormat(Context context) {
    // The Android helper builds a time-only format that follows the Context's locale and the
    // user's 12/24-hour setting.
    DateFormat dateFormat = android.text.format.DateFormat.getTimeFormat(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(dateFormat);
    return dateFormat;
  }

  public static final ComponentType provideHomeComponent() {
    ComponentType componentType = ComponentType.CW_COMPONENT_HOME;
    dagger.internal.Preconditions.checkNotNullFromProvides(componentType);
    return componentType;
  }

    public static final HomeComponents provideHomeComponents(final Context context) {
        return (HomeComponents) HomeComponents.LOG.get(context);
    }

    public static final Clock provideClock(final Context context) {
        return (Clock) ComponentRegistry.INSTANCE.locate(context);
    }

    /**
     * All three array arguments are passed as null, unlike the one-argument Context constructor
     * used below.
     */
    public static final DataItemReader provideEmptyContextReader(final Context context) {
        return new DataItemReader(context, (byte[]) null, (byte[]) null, (char[]) null);
    }

    public static final DataItemReader provideContextReader(final Context context) {
        return new DataItemReader(context);
    }

    public static final DataItemReader provideLazyReader(final Provider provider) {
        return new DataItemReader(provider);
    }

    @Override
    public final Object get() {
        throw null;
    }

}
