package app.camera;

import android.hardware.camera2.CameraCharacteristics;

// A camera's characteristics.
public final class CameraCharacteristicsCompat {

    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    // The value for key, null where the camera has none.
    public final Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
