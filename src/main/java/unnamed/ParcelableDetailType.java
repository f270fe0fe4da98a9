/*
 * Detail type whose data is a Parcelable stored under "parcelable-detail-data", using one fixed
 * layout resource. Subclasses supply only bindView.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import com.google.common.base.Preconditions;

public abstract class ParcelableDetailType extends DetailTypeBase
{
    protected ParcelableDetailType() {
        super(2131624127);
    }
    
    @Override
    protected final Object parseData(final Bundle bundle) {
        final Parcelable parcelable = bundle.getParcelable("parcelable-detail-data");
        // A missing entry throws NullPointerException before bindView is reached.
        Preconditions.checkNotNull(parcelable);
        return parcelable;
    }
}
