/*
 * Runnable walk-through of the storage and camera helpers under Robolectric. It registers fake
 * file-system stats and sends four channel calls to one CacheHost. It then pumps the main looper
 * until all four answers arrive, prints them, and prints a DataStore file path, a stream use case
 * check and a forwarded capture failure. Each call runs on its own thread, so the order of the
 * printed answers can vary from run to run.
 */
package app.storage;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.os.Environment;
import android.os.Looper;

import app.camera.CameraCharacteristicsCompat;
import app.camera.CameraInfo;
import app.camera.CaptureCallbackForwarder;
import app.camera.RequestedStream;

import channel.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The README's example. It plays the app's other side of the method channel, which is not here:
 * Robolectric stands in for the device, this class for the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageExample {

    @Test
    public void run() {
        // 2048 blocks of 4096 bytes, 384 of them available: 8 MiB in all, 1.5 MiB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2048, 512, 384);
        // At 4096-byte blocks, the 1000 available blocks come to about 3.9 MiB. The answer is
        // printed, not asserted.
        ShadowStatFs.registerStats("/data/media", 1024, 1024, 1000);

        CacheHost host = new CacheHost();
        List<String> answers = new ArrayList<>();
        send(host, "availableStorage", null, answers);
        send(host, "totalStorage", null, answers);
        send(host, "availableStorageOfPath", "/data/media", answers);
        // 42 is not a String, so this call fails and is answered as an error whose code is the
        // call's name.
        send(host, "availableStorageOfPath", 42, answers);
        // The answers arrive by way of the main looper, so without this pumping the list would
        // stay empty.
        awaitMainLooper(() -> answers.size() == 4);
        answers.forEach(System.out::println);

        // ProbeTask kind 1 resolves the DataStore file under the application's files directory.
        System.out.println("DataStore file: "
                + new ProbeTask(1, RuntimeEnvironment.getApplication(), new PreferencesDataStore()).invoke());

        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera lists use cases 0, 1 and 3, so the requested 1 and 3 are both present, and
        // the probe gives true.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {0, 1, 3});
        List<RequestedStream> entries = List.of(new RequestedStream(() -> 1L), new RequestedStream(() -> 3L));
        System.out.println("Camera lists use cases 1 and 3: "
                + new ProbeTask(2, new CameraInfo(new CameraCharacteristicsCompat(characteristics)), entries).invoke());

        // Runnable::run runs the forwarded task at once on this thread, so the failure prints
        // before onCaptureFailed returns.
        CaptureCallbackForwarder forwarder = new CaptureCallbackForwarder(Runnable::run, new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                System.out.println("Forwarded capture failure: " + failure);
            }
        });
        // The null session and request are passed along unread, because the wrapped callback
        // prints only the failure.
        forwarder.onCaptureFailed(null, null, Shadow.newInstanceOf(CaptureFailure.class));
    }

    private static void send(CacheHost host, String name, Object argument, List<String> answers) {
        // Labels each answer with its call, such as "availableStorage()" or
        // "availableStorageOfPath(/data/media)".
        String call = name + "(" + (argument == null ? "" : argument) + ")";
        // The caller's own answer has no delegate, so it passes null.
        host.onMethodCall(name, argument, new ResultCallback(null) {
            @Override
            public void success(Object result) {
                answers.add(call + " -> success " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add(call + " -> error " + code + ": " + message);
            }
        });
    }

    // Runs what other threads post to the main looper until done, for at most ten seconds.
    static void awaitMainLooper(BooleanSupplier done) {
        // Returns once done holds or ten seconds pass. It never throws on timeout, so callers must
        // check the result themselves.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowPausedLooper mainLooper = Shadow.extract(Looper.getMainLooper());
            // poll waits up to 100 ms for work posted by the worker threads, then idle runs
            // everything due before done is checked again.
            mainLooper.poll(100);
            mainLooper.idle();
        }
    }
}
