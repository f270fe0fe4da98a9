/*
 * Base screen that inflates a fixed layout and fills it from subclass hooks: a background color
 * resource, an icon drawable, and title and subtitle string resources. onIconViewReady is an
 * optional step after the icon is set. A button, if the layout has one, gets a
 * ButtonClickListener. The activity finishes itself whenever it pauses, so it does not outlive
 * leaving the foreground.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconDetailActivity extends AmbientSupportActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131624164);
      View root = this.findViewById(2131428205);
      int bgColor = this.getBackgroundColor();
      // getBackgroundColor supplies a color resource id, and it is resolved to an actual color
      // here.
      int resolvedColor = this.getColor(bgColor);
      root.setBackgroundColor(resolvedColor);
      View iconViewRaw = this.findViewById(2131427940);
      ImageView iconView = (ImageView)iconViewRaw;
      Drawable icon = this.getIconDrawable();
      iconView.setImageDrawable(icon);
      this.onIconViewReady(iconView);
      View view = this.findViewById(2131428375);
      TextView title = (TextView)view;
      int titleResId = this.getTitleResId();
      title.setText(titleResId);
      view = this.findViewById(2131428410);
      TextView subtitle = (TextView)view;
      int subtitleResId = this.getSubtitleResId();
      subtitle.setText(subtitleResId);
      View button = this.findViewById(2131428196);
      if (button != null) {
         ButtonClickListener listener = new ButtonClickListener(this, 4);
         button.setOnClickListener(listener);
      }

   }

   protected void onIconViewReady(ImageView iconView) {
   }

   protected abstract int getBackgroundColor();

   protected abstract Drawable getIconDrawable();

   protected abstract int getTitleResId();

   /**
    * The base version throws a NullPointerException, so any subclass reaching onCreate has to
    * override it.
    */
   protected int getSubtitleResId() {
      throw null;
   }

   @Override
   protected final void onPause() {
      super.onPause();
      this.finish();
   }
}
