/*
 * Holds one camera's characteristics wrapper, so callers read that camera's keys through
 * characteristicsCompat.
 */
package app.camera;

// A camera's info.
public final class CameraInfo {

    public final CameraCharacteristicsCompat characteristicsCompat;

    public CameraInfo(CameraCharacteristicsCompat characteristicsCompat) {
        this.characteristicsCompat = characteristicsCompat;
    }
}
