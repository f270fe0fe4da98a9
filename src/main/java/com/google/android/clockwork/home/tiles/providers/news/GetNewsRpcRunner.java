/*
 * Fetches a news feed over gRPC. getNews first obtains an OAuth token on the background executor
 * and, if one came back, issues a unary GetNews call that carries the token as call credentials,
 * chaining that call's result into the future it returned. Each call opens its own channel to the
 * configured host on port 443 and shuts it down once the response settles. Failures during the
 * token fetch are logged and become a null token, which getNews reports as a
 * CancellationException.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import android.accounts.Account;
import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.libraries.clock.Clock;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.GeneratedMessageLite;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.OAuth2Credentials;

import io.grpc.CallCredentials;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.MethodDescriptor;
import io.grpc.auth.MoreCallCredentials;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import unnamed.GetNewsRequest;
import unnamed.JoviFlags;
import unnamed.JoviServerConfig;
import unnamed.JoviServiceRpc;
import unnamed.Logger;
import unnamed.NamedCallable;
import unnamed.NamedFutureCallback;
import unnamed.NamedRunnable;
import unnamed.NewsLocationInfo;
import unnamed.OptionsMessage;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Sends {@link GetNewsRequest} to jovi server and returns the news feed proto. */
public class GetNewsRpcRunner {
    private static final String TAG = "GetNewsRpcRunner";

    public final Context context;
    /**
     * Runs the token fetch and both future listeners; submit on it returns a ListenableFuture,
     * which the listener chaining depends on.
     */
    public final ListeningExecutorService backgroundExecutor;
    /**
     * Supplies the current time for both the request timestamp and the time zone offset lookup.
     */
    public final Clock clock;

    public GetNewsRpcRunner(Context context, ListeningExecutorService backgroundExecutor,
                Clock clock) {
        this.context = context;
        this.backgroundExecutor = backgroundExecutor;
        this.clock = clock;
    }

    /**
     * Returns at once with a SettableFuture that is completed later: by the RPC future through
     * setFuture, by a CancellationException when no token comes back, or by the token future's
     * failure.
     */
    public ListenableFuture<OptionsMessage> getNews(int preferredCount) {
        final SettableFuture<OptionsMessage> response = SettableFuture.create();
        ListenableFuture<String> oAuthTokenFuture = getOAuthToken();
        oAuthTokenFuture.addListener(
            new NamedFutureCallback<String>("GetNewsRpcRunnerGetNews", oAuthTokenFuture) {
                @Override
                public void onSuccess(String oAuthToken) {
                    // getOAuthToken catches its errors and returns null, so a missing account or a
                    // failed token request arrives here as a success with null rather than through
                    // onFailure.
                    if (oAuthToken == null) {
                        Logger.error(GetNewsRpcRunner.TAG, "No token received.");
                        response.setException(new CancellationException("Input token unavailable"));
                        return;
                    }

                    // The page size is always five.
                    response.setFuture(getNewsRpc(5, null, oAuthToken));
                }

                @Override
                public void onFailure(Throwable t) {
                    // Reached when the token task fails with an error that is not caught inside
                    // it.
                    Logger.error(GetNewsRpcRunner.TAG, new StringBuilder(26).append("Load news request failed. ").append(t).toString());
                    response.setException(t);
                }
            },
            backgroundExecutor);

        return response;
    }

    /**
     * Each invocation builds its own channel, credentials and request; only the method descriptor
     * is shared between calls, cached on JoviServiceRpc.
     */
    public final ListenableFuture<OptionsMessage> getNewsRpc(final int preferredCount, Location location, final String oAuthToken) {
        // The host is read from JoviFlags on every call, so a flag change applies to the next
        // request.
        ManagedChannel channel = ManagedChannelBuilder.forAddress(
                ((JoviServerConfig) JoviFlags.SUPPLIER.getValue()).getHost(),
                Integer.parseInt("443")).build();

        // An expiry of Long.MAX_VALUE milliseconds means the credentials never see the token as
        // expired, so they pass it through unchanged instead of trying to refresh it.
        AccessToken token = new AccessToken(
                oAuthToken,
                new Date(Long.MAX_VALUE));

        OAuth2Credentials creds = OAuth2Credentials.create(token);
        // MoreCallCredentials adapts the credentials so gRPC adds an Authorization bearer header
        // carrying the token to the call.
        CallCredentials headerClientInterceptor = MoreCallCredentials.from(creds);
        // The channel with the default options, plus the token credentials in the call options,
        // is what the service stub would supply.
        CallOptions callOptions = CallOptions.DEFAULT.withCallCredentials(headerClientInterceptor);

        final GetNewsRequest request = buildGetNewsRequest(preferredCount, location);

        // Lazily creates the shared GetNews method descriptor.
        MethodDescriptor getNewsMethod = JoviServiceRpc.getNewsMethod;
        // Double-checked locking: the unlocked read lets later calls skip the lock, and the
        // re-read inside it stops two threads from each building and storing a descriptor.
        if (getNewsMethod == null) {
            synchronized (JoviServiceRpc.class) {
                getNewsMethod = JoviServiceRpc.getNewsMethod;
                if (getNewsMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodDescriptor.MethodType.UNARY;
                    // generateFullMethodName joins service and method with a slash, and the server
                    // routes the call by that name.
                    methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.android.wear.jovi.v1.JoviService", "GetNews");
                    methodBuilder.sampledToLocalTracing = true;
                    // Marshallers built from the default instances serialize the request and parse
                    // the response as lite protos.
                    methodBuilder.requestMarshaller = ProtoLiteUtils.marshaller(GetNewsRequest.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoLiteUtils.marshaller(OptionsMessage.DEFAULT_INSTANCE);
                    getNewsMethod = methodBuilder.build();
                    JoviServiceRpc.getNewsMethod = getNewsMethod;
                }
            }
        }

        // The call uses these options, which is how the credentials reach this request.
        Channel stubChannel = channel;
        // futureUnaryCall starts the call immediately and returns a future that completes with the
        // single response or with the call's error status.
        ListenableFuture<OptionsMessage> responseFuture = ClientCalls.futureUnaryCall(
            stubChannel.newCall(getNewsMethod, callOptions),
            request);

        // The listener fires on any completion, whether success, failure or cancellation, so the
        // channel is shut down in every case.
        responseFuture.addListener(
            new NamedRunnable("GetNewsRpcRunnerChannelClose") {
                @Override
                public void run() {
                    channel.shutdown();
                }
            },
            backgroundExecutor);

        return responseFuture;
}

    /**
     * Runs the blocking account and token lookup on the background executor; every checked failure
     * is logged and yields null instead of an exception.
     */
    private ListenableFuture<String> getOAuthToken() {
        return backgroundExecutor.submit(
                new NamedCallable<String>("GetNewsRpcRunnerGetOAuthToken") {
                    @Override
                    public String call() {
                        String token = null;
                        try {
                            Account account = getAccount();
                            if (account != null) {
                                try {
                                    // GoogleAuthUtil.getToken blocks and may not be called on the
                                    // main thread, which is why it runs inside this executor task.
                                    token = GoogleAuthUtil.getToken(context, account, "oauth2:https://www.googleapis.com/auth/googlenow");
                                } catch (IOException | GoogleAuthException e) {
                                    Logger.error(TAG, "Failed to get oauth token ID");
                                }
                            }
                        } catch (RemoteException e) {
                            Logger.error(TAG, new StringBuilder(25).append("Failed to fetch accounts.").append(e).toString());
                        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                            Logger.error(TAG, new StringBuilder(44).append("Play Service is unavailable or needs update.").append(e).toString());
                        }
                        return token;
                    }
                });
    }

    /**
     * Returns null when the device has no accounts of type com.google; its checked exceptions are
     * caught by the caller in getOAuthToken.
     */
    final Account getAccount()
            throws RemoteException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        final Account[] accounts = GoogleAuthUtil.getAccounts(context, "com.google");

        if (accounts.length <= 0) {
            Logger.error(TAG, "No account available on this device.");
            return null;
        }

        // Selects the first account on the device.
        return accounts[0];
    }

    /** Gets the current timezone offset in seconds, including daylight saving time. */
    private int getTimeZoneOffsetSeconds() {
        Calendar calendar = Calendar.getInstance();
        // Setting the calendar to the clock's time makes DST_OFFSET reflect that moment rather
        // than the system's own current time.
        calendar.setTimeInMillis(clock.currentTimeMillis());
        // Raw and daylight offsets are summed, e.g. 3,600,000 + 3,600,000 ms for a zone one hour
        // ahead of UTC in summer time gives 7200 seconds.
        int millisOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) TimeUnit.MILLISECONDS.toSeconds(millisOffset);
    }

    /**
     * Builds a NewsLocationInfo holding locale, offset and timestamp, then wraps it in a
     * GetNewsRequest with the given page size.
     */
    private GetNewsRequest buildGetNewsRequest(int preferredCount, Location location) {
        GeneratedMessageLite.Builder locationInfoBuilder = new GeneratedMessageLite.Builder(NewsLocationInfo.DEFAULT_INSTANCE);
        String locale = Locale.getDefault().toString();
        // copyOnWrite before each write gives the builder its own copy of the message, so writing
        // through instance never changes the shared default instance.
        locationInfoBuilder.copyOnWrite();
        NewsLocationInfo locationInfo = (NewsLocationInfo) locationInfoBuilder.instance;
        // Proto string fields can't hold null, so a null locale throws here before it is stored.
        if (locale == null) {
            throw new NullPointerException();
        }
        locationInfo.locale = locale;
        int timeZoneOffsetSeconds = getTimeZoneOffsetSeconds();
        locationInfoBuilder.copyOnWrite();
        ((NewsLocationInfo) locationInfoBuilder.instance).timeZoneOffsetSeconds = timeZoneOffsetSeconds;
        long timestampMillis = clock.currentTimeMillis();
        locationInfoBuilder.copyOnWrite();
        ((NewsLocationInfo) locationInfoBuilder.instance).timestampMillis = timestampMillis;

        GeneratedMessageLite.Builder getNewsRequestBuilder = new GeneratedMessageLite.Builder(GetNewsRequest.DEFAULT_INSTANCE);
        getNewsRequestBuilder.copyOnWrite();
        ((GetNewsRequest) getNewsRequestBuilder.instance).locationInfo = (NewsLocationInfo) locationInfoBuilder.build();
        getNewsRequestBuilder.copyOnWrite();
        ((GetNewsRequest) getNewsRequestBuilder.instance).pageSize = preferredCount;
        return (GetNewsRequest) getNewsRequestBuilder.build();
    }
}
