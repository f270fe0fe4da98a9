/*
 * Asks for the current call to end by broadcasting an intent with the EndCall action and a command
 * extra of end_call. endCallSupported is read once from a boolean resource when the object is
 * built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@Deprecated
public final class EndCallSender
{
  public final Context context;
  public final boolean endCallSupported;

  public final void endCall() {
    Bundle command = new Bundle();
    command.putString("command", "end_call");
    Intent intent = new Intent();
    intent.setAction("com.google.android.clockwork.companion.incomingcall.EndCall");
    intent.putExtras(command);
    context.sendBroadcast(intent);
  }

  public EndCallSender(Context context) {
    this.context = context;
    this.endCallSupported = context.getResources().getBoolean(2131034118);
  }

}
