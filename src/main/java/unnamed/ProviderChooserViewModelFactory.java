package unnamed;

import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;

/**
 * Always builds a ChooserParams from the activity's smsHelper, whatever class is requested.
 */
final class ProviderChooserViewModelFactory implements anz {
   final ProviderChooserActivity activity;

   public ProviderChooserViewModelFactory(ProviderChooserActivity chooserActivity) {
      this.activity = chooserActivity;
   }

   @Override
   public final anx a(Class modelClass) {
      return new ChooserParams(this.activity.smsHelper);
   }

   @Override
   public final anx b(Class modelClass, aof extras) {
      return aap.f(this, modelClass);
   }
}
