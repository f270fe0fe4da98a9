// Stand-in for the Play services People API (no registry serves it): the API key with its
// first-party options and the owner avatar loader. Sign-in is not set up on these machines: the
// API's client never connects and every owner avatar load completes as SIGN_IN_REQUIRED, with no
// image.
package com.google.android.gms.people;

import android.content.Context;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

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

    /** The People service's client: there is no signed-in account to serve, so it never connects. */
    static final class SignedOutClient implements Api.Client {
        @Override
        public void connect() {}

        @Override
        public void disconnect() {}

        @Override
        public boolean isConnected() {
            return false;
        }
    }

    public static final Api<PeopleOptions1p> API = new Api<>("People.API",
            new Api.AbstractClientBuilder<SignedOutClient, PeopleOptions1p>() {
                @Override
                public SignedOutClient buildClient(Context context, Looper looper, ClientSettings settings,
                        PeopleOptions1p options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new SignedOutClient();
                }
            }, new Api.ClientKey<SignedOutClient>());

    /** Loads account owners' avatars. */
    public static final class OwnerImages {
        OwnerImages() {}

        /** No account is signed in, so there is no avatar: the result is SIGN_IN_REQUIRED. */
        public PendingResult<Images$LoadImageResult> loadOwnerAvatar(GoogleApiClient client, String accountName,
                String pageId, int avatarSize, int avatarOptions) {
            return new CompletedPendingResult<Images$LoadImageResult>(
                    noImage(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)), People::noImage);
        }
    }

    public static final OwnerImages ImageApi = new OwnerImages();

    static Images$LoadImageResult noImage(Status status) {
        return new Images$LoadImageResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public ParcelFileDescriptor getParcelFileDescriptor() {
                return null;
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public void release() {}
        };
    }
}
