/*
 * Converts an activity result into exactly one VoiceResultCallback call, except for skipped type-3
 * results. An OK result with data gives onResult, and anything else gives onCancelled.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public final class VoiceResultHandler implements ActivityResultCallback {
   private final int requestType;
   private final VoiceResultCallback callback;
   private final boolean ignoreModeThree;

   @Override
   public final void onActivityResult(Object result) {
      ActivityResult activityResult = (ActivityResult)result;
      // With ignoreModeThree set, a request type 3 result is dropped, and the callback gets
      // neither call.
      if (!this.ignoreModeThree || this.requestType != 3) {
         Intent data = activityResult.getData();
         // -1 is Activity.RESULT_OK; a missing data intent counts as a cancellation even when the
         // result is OK.
         if (activityResult.getResultCode() == -1 && data != null) {
            VoiceResultCallback callback = this.callback;
            CharSequence text;
            // Types 1 and 2 read the single result_text extra. Every other type takes the first
            // entry of the speech recognizer results list, or null when the list is absent.
            switch(this.requestType) {
            case 1:
            case 2:
               text = data.getCharSequenceExtra("result_text");
               break;
            default:
               ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
               if (results != null) {
                  text = results.get(0);
               } else {
                  text = null;
               }
            }

            callback.onResult(text);
         } else {
            this.callback.onCancelled();
         }

      }
   }

   public VoiceResultHandler(int requestType, VoiceResultCallback callback, boolean ignoreModeThree) {
      this.requestType = requestType;
      this.callback = callback;
      this.ignoreModeThree = ignoreModeThree;
   }
}
