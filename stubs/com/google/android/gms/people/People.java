// Stand-in for the Play services People API (no registry serves it): the API key with its
// first-party options and the owner avatar loader. Sign-in is not set up on these machines: the
// API's client (PeopleClientImpl) never connects, so an owner avatar load stays queued until its
// GoogleApiClient disconnects, which cancels it.
package com.google.android.gms.people;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.people.internal.PeopleClientImpl;
import com.google.android.gms.people.internal.api.ImagesImpl$4;

public final class People {
    private People() {}

    /** The options a first-party caller connects with: its client application id. */
    public static final class PeopleOptions1p implements Api.ApiOptions {
        public final int clientApplicationId;

        private PeopleOptions1p(Builder builder) {
            this.clientApplicationId = builder.clientApplicationId;
        }

        public static final class Builder {
            int clientApplicationId = -1;

            public Builder setClientApplicationId(int clientApplicationId) {
                this.clientApplicationId = clientApplicationId;
                return this;
            }

            public PeopleOptions1p build() {
                if (clientApplicationId < 0) {
                    throw new IllegalArgumentException("Must provide valid client application ID!");
                }
                return new PeopleOptions1p(this);
            }
        }
    }

    public static final Api<PeopleOptions1p> API = new Api<>("People.API",
            new Api.AbstractClientBuilder<PeopleClientImpl, PeopleOptions1p>() {
                @Override
                public PeopleClientImpl buildClient(Context context, Looper looper, ClientSettings settings,
                        PeopleOptions1p options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new PeopleClientImpl();
                }
            }, new Api.ClientKey<PeopleClientImpl>());

    /** Loads account owners' avatars. */
    public static final class OwnerImages {
        OwnerImages() {}

        /**
         * Sends the avatar load (ImagesImpl$4: no page, size 1, no options, the one load the program
         * makes) on the client's People connection.
         */
        public PendingResult<Images$LoadImageResult> loadOwnerAvatar(GoogleApiClient client, String accountName,
                String pageId, int avatarSize, int avatarOptions) {
            return client.enqueue(new ImagesImpl$4(client, accountName));
        }
    }

    public static final OwnerImages ImageApi = new OwnerImages();
}
