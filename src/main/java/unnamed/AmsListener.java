package unnamed;

import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;

/** Receives Apple Media Service entity updates relayed from a paired iPhone. */
public interface AmsListener {
    void onAmsEntityUpdate(AmsEntityUpdateParcelable update);
}
