/*
 * Drives the authentication request service through its raw binder interface as a requesting app
 * would, then plays the phone by handing the result RPC listener a message for the pending
 * request's id. The service's static callbacks map links the two steps: after the binder call the
 * test expects exactly one entry, keyed by package name and request id, and after the answer it
 * expects the map empty. The same message goes to the listener twice, and the callback must still
 * see the response URL once.
 */
package com.google.android.clockwork.home.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import android.util.Pair;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.authentication.AuthenticationRpcConstants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An app's sign-in request waits under its package and a request id; the phone's answer for
 * that id reaches the app's callback as its response URL, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class AuthenticationRequestServiceTest {
  /**
   * The callback's transaction must carry this token, since enforceInterface in onTransact throws
   * when the incoming parcel names another interface.
   */
  private static final String CALLBACK_DESCRIPTOR =
      "android.support.wearable.authentication.IAuthenticationRequestCallback";

  /** The requesting app's callback: records the response URLs it is given. */
  private static final class AppCallback extends Binder {
    /**
     * Gets one entry per transaction, so its size counts how many times the answer was delivered.
     */
    final java.util.List<Uri> responses = new java.util.ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // The reads follow the writer's order: interface token, then the result Bundle through
      // Codecs, then its "responseUrl" entry; any transaction code is accepted and reported
      // handled.
      data.enforceInterface(CALLBACK_DESCRIPTOR);
      Bundle result = Codecs.createParcelable(data, Bundle.CREATOR);
      responses.add(result.getParcelable("responseUrl"));
      return true;
    }
  }

  /**
   * The request id of 1 is the RPC message's own id, not the authentication request id, which
   * travels inside the data.
   */
  private static MessageEvent phoneMessage(String path, byte[] data) {
    return new MessageEvent() {
      @Override public int getRequestId() { return 1; }
      @Override public String getPath() { return path; }
      @Override public byte[] getData() { return data; }
      @Override public String getSourceNodeId() { return "phone"; }
    };
  }

  @Test
  public void phoneAnswerReachesTheRequestingAppOnce() throws Exception {
    // As the launcher's process start does: the request goes to the phone through the shared client.
    WearableHost.initialize(RuntimeEnvironment.getApplication());
    AuthenticationRequestService service =
        Robolectric.buildService(AuthenticationRequestService.class).create().get();
    // Maps the test's own uid to a package name; the binder call comes from this process, and the
    // key check below expects this name for the caller.
    shadowOf(service.getPackageManager()).setPackagesForUid(Process.myUid(), "com.example.app");
    IBinder binder = service.onBind(new Intent());
    AppCallback callback = new AppCallback();

    // Parcel layout: interface token, the request Bundle holding "requestUrl", then the callback
    // binder; setDataPosition(0) rewinds it so the service reads from the start instead of the
    // end.
    Parcel request = Parcel.obtain();
    request.writeInterfaceToken(
        "android.support.wearable.authentication.IAuthenticationRequestService");
    Bundle requestBundle = new Bundle();
    requestBundle.putParcelable("requestUrl", Uri.parse("https://example.com/auth"));
    Codecs.writeParcelable(request, requestBundle);
    request.writeStrongBinder(callback);
    request.setDataPosition(0);
    assertTrue(binder.transact(1, request, Parcel.obtain(), 0));

    // No phone is connected here: the test answers as the phone would, for the id it was sent.
    assertEquals(1, AuthenticationRequestService.callbacks.size());
    // The request id is generated by the service, so the test reads it back from the pending key
    // rather than assuming a value.
    @SuppressWarnings("unchecked")
    Pair<String, Integer> key =
        (Pair<String, Integer>) AuthenticationRequestService.callbacks.keySet().iterator().next();
    assertEquals("com.example.app", key.first);
    DataMap answer = new DataMap();
    answer.putString("auth_response_url", "https://example.com/done?code=42");
    // This id, together with the package name, picks which pending callback gets the answer.
    answer.putInt("auth_request_id", key.second);
    answer.putString("auth_request_package_name", "com.example.app");
    AuthenticationResultRpcListener listener = new AuthenticationResultRpcListener();
    MessageEvent message =
        phoneMessage(AuthenticationRpcConstants.RPC_PATH_3P_OAUTH_RESULT, answer.toByteArray());
    listener.onRpcReceived(message, null);
    // A repeated answer: after the first delivery removes the entry, this one should find nothing
    // to deliver.
    listener.onRpcReceived(message, null);

    assertEquals(1, callback.responses.size());
    assertEquals(Uri.parse("https://example.com/done?code=42"), callback.responses.get(0));
    assertTrue(AuthenticationRequestService.callbacks.isEmpty());
  }
}
