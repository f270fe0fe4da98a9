/*
 * Produces carousel transitions: the static method null-checks its three arguments and returns a
 * new CarouselTransition without using them.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class CarouselTransitionFactory implements TilePagerFactory
{
    public static final CarouselTransition createTransition(final ViewPager viewPager, final AttachableDrawable settingsPage, final TilePagerAdapter tilePagerAdapter) {
        // Calling getClass on each argument throws NullPointerException for a null argument before
        // the object is built.
        viewPager.getClass();
        settingsPage.getClass();
        tilePagerAdapter.getClass();
        return new CarouselTransition();
    }

    @Override
    public final TileTransition createPagerAdapter(final ViewPager viewPager, final AttachableDrawable adapter, final ViewGroup viewGroup, final TilePagerAdapter tilePagerAdapter) {
        throw null;
    }
}
