/*
 * Joins the license and playback-state callback interfaces into one type, adding nothing.
 */
package unnamed;

public interface MediaControllerListener extends LicenseCallback, PlaybackStateCallback {
}
