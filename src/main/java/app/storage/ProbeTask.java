/*
 * Holds a kind and two untyped arguments and computes one of three values when invoked, which lets
 * it serve as the producer for CallbackRunnable's kind 0. Kind 0 measures free space at a path,
 * kind 1 builds the preferences DataStore file, and any other kind checks camera stream use cases.
 * first and second are cast to the types each kind expects, so a mismatch fails at invoke time.
 */
package app.storage;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.StatFs;

import app.camera.CameraCharacteristicsCompat;
import app.camera.CameraInfo;
import app.camera.RequestedStream;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Deferred computation chosen by kind: free space of a path, the preferences DataStore file,
// or whether the camera supports every requested stream use case.
public final class ProbeTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProbeTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> availableStorage(first, (String) second);
            case 1 -> getDataStoreFile(first, (PreferencesDataStore) second);
            // Every kind other than 0 and 1 lands here.
            default -> supportsMandatoryStreamCombination(first, (List<RequestedStream>) second);
        };
    }

    // Available space of the given path in MiB.
    private static double availableStorage(Object ownerObj, String path) {
        ((CacheHost) ownerObj).getClass();
        StatFs stat = new StatFs(path);
        long blockBytes = stat.getBlockSizeLong();
        // Available bytes are divided by 2^20 in float arithmetic. For example, 1,000 free blocks
        // of 4,096 bytes give 4,096,000 / 1,048,576, which is about 3.906 MiB, widened to double
        // on return.
        return (stat.getAvailableBlocksLong() * blockBytes) / (float) (1 << 20);
    }

    // DataStore file that backs the Flutter shared preferences.
    private static File getDataStoreFile(Object contextObj, PreferencesDataStore prefs) {
        Context context = (Context) contextObj;
        prefs.getClass();
        // This resolves to filesDir/datastore/FlutterSharedPreferences.preferences_pb under the
        // application context, whatever context is passed in.
        String fileName = "FlutterSharedPreferences".concat(".preferences_pb");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(
                context.getApplicationContext().getFilesDir(),
                "datastore/".concat(fileName)
        );
    }

    // True when every entry's stream use case is among those the camera advertises (API 33+ only).
    private static boolean supportsMandatoryStreamCombination(Object ownerObj, List<RequestedStream> probe) {
        CameraInfo cameraInfo = (CameraInfo) ownerObj;
        cameraInfo.getClass();

        CameraCharacteristicsCompat characteristicsCompat = cameraInfo.characteristicsCompat;
        Intrinsics.checkNotNullParameter(characteristicsCompat, "characteristicsCompat");

        // SCALER_AVAILABLE_STREAM_USE_CASES exists only from API 33, so older devices report no
        // support.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false;
        long[] useCases = (long[]) characteristicsCompat.get(
                CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES
        );
        // An absent or empty list of advertised use cases means no support, even when the probe
        // list is empty.
        if (useCases == null || useCases.length == 0) return false;

        HashSet<Long> supportedUseCases = new HashSet<>();
        for (long useCase : useCases) {
            supportedUseCases.add(useCase);
        }

        for (RequestedStream entry : probe) {
            // A single unsupported use case fails the whole combination. An empty probe list
            // reaches return true.
            if (!supportedUseCases.contains(entry.streamUseCase.invoke())) {
                return false;
            }
        }
        return true;
    }

}
