/*
 * Receives RPC messages that carry remote intents and acts on them on this device. The message
 * bytes are decoded into a DataMap, and its start_mode chooses one of five paths: start an
 * activity, send a broadcast, start a service, open a Play Store URL, or start a third-party
 * activity. Activities are started through the injected ActivityStarter, which reports whether any
 * activity handled the intent. Broadcasts and services go through the Context. After the switch,
 * the listener replies through the ResultCallback with a DataMap holding a success flag. An
 * exception thrown inside the switch means no reply is sent.
 */
package com.google.android.clockwork.remoteintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.RpcWithCallbackListener;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.utils.WakeUtils;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

public final class RemoteIntentListener
  implements RpcWithCallbackListener
{
  private final Context context;
  private final ActivityStarter activityStarter;
  
  public RemoteIntentListener(Context paramContext, ActivityStarter paramActivityStarter)
  {
    context = paramContext;
    activityStarter = paramActivityStarter;
  }
  
  @Override
  public final void onRpcReceived(MessageEvent messageEvent, ResultCallback resultCallback)
  {
    Object localObject = null;
    boolean success = true;
    // The payload is the DataMap built by RemoteIntentSender: the intent's fields from
    // dataMapFromIntent, plus start_mode and an optional activity_options map.
    DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
    // start_mode: 0 activity, 1 broadcast, 2 service, 3 Play Store URL, 4 third-party activity
    switch (dataMap.getInt("start_mode", 0))
    {
    // A missing start_mode reads as 0, so only an explicit value outside 0 to 4 reaches here, and
    // it throws before any reply.
    default: 
      throw new IllegalStateException("Should specify remote intent start mode.");
    case 0: 
      localObject = WifiSettingsListenerV2$CapabilityApiSetter.intentFromDataMap(dataMap);
      // Mode 0 passes useWeb as false. A missing activity is only logged, and success stays true.
      fillAndStartActivity((Intent)localObject, dataMap, false);
      break;
    case 1: 
      localObject = WifiSettingsListenerV2$CapabilityApiSetter.intentFromDataMap(dataMap);
      if (Log.isLoggable("RemoteIntent", Log.DEBUG))
      {
        String valueOf = String.valueOf(localObject);
        Log.d("RemoteIntent", "sendBroadcast: " + valueOf);
      }
      // Broadcasts and services are sent without a result check, so modes 1 and 2 always reply
      // with success true.
      context.sendBroadcast((Intent)localObject);
      break;
    case 2: 
      localObject = WifiSettingsListenerV2$CapabilityApiSetter.intentFromDataMap(dataMap);
      if (Log.isLoggable("RemoteIntent", Log.DEBUG))
      {
        String valueOf2 = String.valueOf(localObject);
        Log.d("RemoteIntent", "startService: " + valueOf2);
      }
      context.startService((Intent)localObject);
      break;
    case 3: 
      String string1 = dataMap.getString("uri_data");
      String string2 = dataMap.getString("account_name");
      if (Log.isLoggable("RemoteIntent", Log.DEBUG))
      {
        String valueOf3 = String.valueOf(string2);
        String valueOf4 = String.valueOf(string1);
        Log.d("RemoteIntent", "account: " + valueOf3 + ", uri: " + valueOf4);
      }
      if ((!TextUtils.isEmpty(string1)) && (string1.startsWith("https://play.google.com/store")))
      {
        // The intent carries only the account extra and the URI data. No action or component is
        // set here.
        Intent localIntent = new Intent();
        localIntent.putExtra("account_name", string2);
        localIntent.setData(Uri.parse(string1));
        fillAndStartActivity(localIntent, dataMap, true);
      } else
      {
        String valueOf5 = String.valueOf(string1);
        // A null URI becomes "null", which has a length of 4, so this branch logs it. Only an
        // empty string reaches the else branch.
        if (valueOf5.length() != 0) {
          Log.e("RemoteIntent", "Trying to open a non-websky URL: ".concat(valueOf5));
        } else {
          Log.e("RemoteIntent", new String("Trying to open a non-websky URL: "));
        }
        success = false;
      }
      break;
    case 4: 
      localObject = WifiSettingsListenerV2$CapabilityApiSetter.intentFromDataMap(dataMap);
      if ((context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) && (((Intent)localObject).getData() != null) && ("market".equals(((Intent)localObject).getData().getScheme()) && ("details".equals(((Intent)localObject).getData().getAuthority())))) {
        ((Intent)localObject).removeCategory("android.intent.category.BROWSABLE");
      }
      ((Intent)localObject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (Log.isLoggable("RemoteIntent", Log.DEBUG))
      {
        String valueOf6 = String.valueOf(localObject);
        Log.d("RemoteIntent", "startActivityThirdParty: " + valueOf6);
      }
      // Unlike mode 0, a missing activity here reports failure in the reply and skips waking the
      // phone.
      if (!activityStarter.startActivity((Intent)localObject))
      {
        String valueOf7 = String.valueOf(localObject);
        Log.w("RemoteIntent", "startActivityThirdParty: activity not found: " + valueOf7);
        success = false;
        break;
      }
      WakeUtils.wakePhone(context, "RemoteIntent");
    }
    // The incoming map is replaced by the reply. message_id is always 2, whatever the mode.
    dataMap = new DataMap();
    dataMap.putBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful", success);
    dataMap.putInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 2);
    resultCallback.onResult(dataMap);
  }
  
  /**
   * Adds FLAG_ACTIVITY_NEW_TASK, then starts the activity. It wakes the phone afterwards only when
   * activity_options asks for it.
   */
  private final void fillAndStartActivity(Intent paramIntent, DataMap dataMap, boolean useWeb)
  {
    paramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataMap paramDataMap = dataMap.getDataMap("activity_options");
    if (Log.isLoggable("RemoteIntent", Log.DEBUG))
    {
      String valueOf = String.valueOf(paramIntent);
      Log.d("RemoteIntent", "startActivity: " + valueOf);
    }
    if (paramDataMap != null)
    {
      // The wake flag defaults to false when absent, and it is taken out of the options map once
      // read.
      boolean wakePhone = paramDataMap.getBoolean("activity_options_wake_phone", false);
      if (paramDataMap.containsKey("activity_options_wake_phone")) {
        paramDataMap.remove("activity_options_wake_phone");
      }
      paramDataMap.toBundle();
      startActivity(paramIntent, useWeb);
      // The wake happens after the start attempt, whether or not an activity was found.
      if (wakePhone)
      {
        WakeUtils.wakePhone(context, "RemoteIntent");
      }
    } else
    {
      startActivity(paramIntent, useWeb);
    }
  }
  
  /**
   * Returns nothing to the caller. A missing activity is logged here and not reported further.
   */
  private final void startActivity(Intent paramIntent, boolean isWeb)
  {
    if (isWeb) {
      throw new IllegalStateException("Home can't start webview");
    }
    if (!activityStarter.startActivity(paramIntent))
    {
      String valueOf = String.valueOf(paramIntent);
      Log.w("RemoteIntent", "Activity not found: " + valueOf);
    }
  }

  /** Starts the activities the remote intents name, for the process that serves them. */
  public interface ActivityStarter {
    /** Returns false when no activity handles the intent. */
    boolean startActivity(Intent paramIntent);

    boolean startWebsky();
  }
}
