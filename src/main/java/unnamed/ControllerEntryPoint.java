package unnamed;

import com.google.android.clockwork.home.watchfaces.WatchFaceController;

/** Entry point that hands out the watch face controller. AppComponent implements it. */
public interface ControllerEntryPoint {
    WatchFaceController watchFaceController();
}
