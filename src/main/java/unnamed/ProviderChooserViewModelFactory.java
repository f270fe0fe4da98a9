/*
 * Supplies the factory that WatchFaceInfoCallback passes to aaq.c together with the activity's
 * view-model store and default creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;

/**
 * Always builds a ProviderChooserViewModel from the activity's smsHelper, whatever class is requested.
 */
final class ProviderChooserViewModelFactory implements ViewModelProvider.Factory {
   final ProviderChooserActivity activity;

   public ProviderChooserViewModelFactory(ProviderChooserActivity chooserActivity) {
      this.activity = chooserActivity;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      return new ProviderChooserViewModel(this.activity.smsHelper);
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      // The two-argument form defers to the interface default, which in androidx lifecycle calls
      // create(modelClass), so both paths reach the one-argument method above.
      return ViewModelProvider.Factory.super.create(modelClass, extras);
   }
}
