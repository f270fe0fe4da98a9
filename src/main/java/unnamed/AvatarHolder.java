/*
 * Holds the context, API client and avatar view for an avatar load. avatarView is public and
 * mutable, and DecodeFileDescriptorTask reads it when a decoded bitmap arrives.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.Context;

import com.google.android.wearable.libs.contactpicker.view.CircledAvatarView;

public final class AvatarHolder {
	public static final String TAG = AvatarHolder.class.getSimpleName();
    public CircledAvatarView avatarView;
    public final Context context;
    public final GoogleApiClient delegate;

    public AvatarHolder(Context context, final GoogleApiClient delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
