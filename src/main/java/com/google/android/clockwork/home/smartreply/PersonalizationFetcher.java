/*
 * Holds the dependencies and state that FetchAsyncTask uses to load or request the personalization
 * model: a Wearable API client and capability lookup, an RPC host, file storage, a clock, and the
 * private "SmartReply" preferences that keep the last fetch timestamp. The model lives in an
 * AtomicReference, so a value set by the task or its callbacks is visible to readers of
 * getPersonalizationModel on other threads. Here only readFromFile fills that reference;
 * FetchAsyncTask also sets it after a valid companion reply.
 */
package com.google.android.clockwork.home.smartreply;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.smartreply.model.PersonalizationModel;
import com.google.android.clockwork.common.smartreply.model.PersonalizationModelStorage;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tries to fetch the {@link PersonalizationModel} from companion. If
 * success, record it to the local file also make it available for later consumption.
 */
public final class PersonalizationFetcher {

  public final AtomicReference<PersonalizationModel> personalizationModel;

  public PersonalizationFetcher(Context context, GoogleApiClient apiClient) {
    // Wires the production dependencies; the value from DefaultClock's supplier is cast, so it
    // must be a MonotoneClock.
    this(
        context,
        apiClient,
        Wearable.CapabilityApi,
        WearableHostWithRpcCallback.getInstance(context, "SmartReply"),
        new PersonalizationModelStorage(context),
        (MonotoneClock) DefaultClock.INSTANCE.get(context));
  }

  private PersonalizationFetcher(
      Context context,
      GoogleApiClient apiClient,
      CapabilityApi capabilityApi,
      WearableHostWithRpcCallback wearableHost,
      PersonalizationModelStorage storage,
      MonotoneClock clock) {
    this.apiClient = checkNotNull(apiClient);
    this.capabilityApi = checkNotNull(capabilityApi);
    this.wearableHost = checkNotNull(wearableHost);
    this.personalizationModel = new AtomicReference<>();
    this.storage = storage;
    this.pref = context.getSharedPreferences("SmartReply", Context.MODE_PRIVATE);
    this.clock = checkNotNull(clock);
  }

  /** Gets the existing personalization model, if it exist. */
  public PersonalizationModel getPersonalizationModel() {
    // Returns null until readFromFile or a companion reply has stored a valid model.
    return personalizationModel.get();
  }

  /**
   * Reads personalization model from the file; the returned model might be null if the model cannot
   * be loaded from the file.
   */
  PersonalizationModel readFromFile() {
    byte[] bytes = storage.readFromFile();
    // When the stored bytes fail validation, null is returned and any model already held in the
    // reference is left as it is.
    if (PersonalizationModel.isValidModel(bytes)) {
      personalizationModel.set(
          new PersonalizationModel(DataMap.fromByteArray(bytes)));
      return personalizationModel.get();
    }
    return null;
  }

  public final GoogleApiClient apiClient;
  public final CapabilityApi capabilityApi;
  public final WearableHostWithRpcCallback wearableHost;
  public final PersonalizationModelStorage storage;
  public final SharedPreferences pref;
  public final MonotoneClock clock;

  /**
   * One day, 86,400,000 ms, the shortest gap FetchAsyncTask allows between companion requests.
   */
  public static final long MIN_FETCH_INTERVAL = TimeUnit.DAYS.toMillis(1);
}
