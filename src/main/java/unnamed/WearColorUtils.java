package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public final class WearColorUtils {
    private static final int[] palette;
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Holds 18 entries. The constructor loop is fixed at 18, so the two must stay equal.
        palette = new int[]{2131101804, 2131101806, 2131101801, 2131101803, 2131101789, 2131101791, 2131101783, 2131101785, 2131101798, 2131101800, 2131101792, 2131101794, 2131101795, 2131101797, 2131101807, 2131101809, 2131101786, 2131101788};
        new SingletonProvider(WearColorUtils::new, "WearColorUtils");
    }

    public WearColorUtils(Context context) {
        int[] colors = palette;
        List list = new ArrayList();
        // Converts each palette color to CIE L*a*b*.
        for (int i = 0; i < 18; i++) {
            int color = context.getColor(colors[i]);
            double[] lab = {0.0d, 0.0d, 0.0d};
            ColorUtils.RGBToXYZ(Color.red(color), Color.green(color), Color.blue(color), lab);
            double x = lab[0];
            double y = lab[1];
            double z = lab[2];
            // Each component is divided by the D65 white point (95.047, 100, 108.883) before the
            // pivot; L* is clamped at 0. Black gives 0 and white gives about 100.
            ColorUtils.XYZToLAB(x, y, z, lab);
            list.add(lab);
        }
    }
}
