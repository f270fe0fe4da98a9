/*
 * Builds the TileTransition that TilesManager passes to the carousel controller's setTransition.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public interface TilePagerFactory {

    TileTransition createPagerAdapter(ViewPager viewPager, AttachableDrawable attachableDrawable, ViewGroup viewGroup, TilePagerAdapter tilePagerAdapter);
}
