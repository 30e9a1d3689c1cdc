package o;

import android.hardware.camera2.CameraCharacteristics;

// A camera's characteristics.
public final class i_2 {

    public final CameraCharacteristics characteristics;

    public i_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    // The value for key, null where the camera has none.
    public final Object a(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
