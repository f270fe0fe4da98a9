/*
 * Loads, tints and styles the ImageView held in target, and looks up adapter wrappers by view type
 * in target read as a SparseArray. setImageResourceId and applyAttributes both end by passing the
 * view's drawable to DrawableHelper.tint. applyAttributes must read the styled attributes first:
 * it fills in a drawable from the resource attribute when the view has none, then applies the tint
 * list and tint mode, and recycles the typed array last.
 */
package unnamed;

import androidx.core.app.RemoteInput;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.app.NotificationCompat;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Members of ImageViewHelper that nothing calls and whose types are declared nowhere (split from
 * it): getWrapperForViewType, setImageResourceId, applyDrawableTint. Out of the build.
 */
public final class ImageViewHelperOrphans {

   /**
    * An unknown view type throws instead of returning null.
    */
   public final AdapterWrapper getWrapperForViewType(int viewType) {
      AdapterWrapper wrapper = (AdapterWrapper)((SparseArray)this.target).get(viewType);
      if(wrapper == null) {
         // For viewType 7 the message reads "Cannot find the wrapper for global view type 7".
         StringBuilder message = new StringBuilder();
         message.append("Cannot find the wrapper for global view type ");
         message.append(viewType);
         throw new IllegalArgumentException(message.toString());
      } else {
         return wrapper;
      }
   }

   /**
    * A resId of 0 clears the image.
    */
   public final void setImageResourceId(int resId) {
      if(resId != 0) {
         // A null drawable from the lookup is still set on the view, which clears it, and tinting
         // is skipped.
         Drawable drawable = ResourceDrawables.getDrawable(((ImageView)this.target).getContext(), resId);
         if(drawable != null) {
            DrawableHelper.tint(drawable);
         }

         ((ImageView)this.target).setImageDrawable(drawable);
      } else {
         ((ImageView)this.target).setImageDrawable((Drawable)null);
      }

      // This also runs for resId 0; the view then holds no drawable, so nothing is tinted.
      this.applyDrawableTint();
   }

   public final void applyDrawableTint() {
      Drawable drawable = ((ImageView)this.target).getDrawable();
      if(drawable != null) {
         DrawableHelper.tint(drawable);
      }

   }

   public final void applyAttributes(AttributeSet attrs, int defStyleAttr) {
      // The indices 1, 2 and 3 read below are positions in StyleableAttrs.ATTRS: the drawable
      // resource, the tint list and the tint mode.
      TintTypedArray delegate = TintTypedArray.obtainStyledAttributes(((ImageView)this.target).getContext(), attrs, StyleableAttrs.ATTRS, defStyleAttr, 0);
      Object view = this.target;
      Context context = ((ImageView)view).getContext();
      int[] styleable = StyleableAttrs.ATTRS;
      TypedArray typedArray = delegate.getWrappedTypeArray();
      ViewAttributeHelper.applyAttributes((View)view, context, styleable, attrs, typedArray, defStyleAttr, 0);

      try {
         Drawable drawable = ((ImageView)this.target).getDrawable();
         if(drawable == null) {
            // The drawable resource at attribute index 1 is used only when the view has no
            // drawable yet; -1 means the attribute is absent.
            int resourceId = delegate.getResourceId(1, -1);
            if(resourceId != -1) {
               drawable = ResourceDrawables.getDrawable(((ImageView)this.target).getContext(), resourceId);
               if(drawable != null) {
                  ((ImageView)this.target).setImageDrawable(drawable);
               }
            }
         }

         // This tints either the drawable the view already had or the one just loaded from
         // attribute 1.
         if(drawable != null) {
            DrawableHelper.tint(drawable);
         }

         // The tint list and tint mode are applied only when their attributes are present, so an
         // absent one leaves the view's tint setting untouched.
         if(delegate.hasValue(2)) {
            ColorStateList tintList = delegate.getColorStateList(2);
            ImageViewTintHelper.setTintList((ImageView)this.target, tintList);
         }

         if(delegate.hasValue(3)) {
            PorterDuff.Mode tintMode = AnimatorResources.toPorterDuffMode(delegate.getInt(3, -1), (PorterDuff.Mode)null);
            ImageViewTintHelper.setTintMode((ImageView)this.target, tintMode);
         }
      } finally {
         // Recycling in finally returns the typed array even when a lookup throws. The delegate
         // must not be read after this.
         delegate.recycle();
      }
   }

   public final StableIdStorage newHolder(AdapterWrapper wrapper) {
      // Each holder gets this helper along with the given wrapper.
      return new StableIdStorage(this, wrapper);
   }
}
