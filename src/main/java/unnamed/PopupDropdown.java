/*
 * A contract with no shown implementation. It has getters and setters for width, height,
 * background and title, plus anchor gravity, an x/y offset, a list adapter, show() and
 * isShowing().
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupDropdown {
	public int getWidth();
	
	public int getHeight();
	
	public void setBackground(Drawable background);
	
	public Drawable getBackground();
	
	public void setTitle(CharSequence title);
	
	public CharSequence getTitle();
	
	public void setWidth(int width);
	
	public void setHeight(int height);
	
	public void setAnchorGravity(int gravity);
	
	public void show();
	
	public void setOffset(int x, int y);
	
	boolean isShowing();

	public void setAdapter(ListAdapter adapter);
}
