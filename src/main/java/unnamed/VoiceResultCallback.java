/*
 * Receives either the recognized text, which may be null, or a cancellation from
 * VoiceResultHandler.
 */
package unnamed;

public interface VoiceResultCallback {
   void onCancelled();

   void onResult(CharSequence result);
}
