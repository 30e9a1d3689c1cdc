/*
 * Robolectric tests of the storage channel host, the DataStore and stream use case probes, and the
 * capture forwarder. Each channel test sends one call to a fresh CacheHost with a recording
 * callback and pumps the main looper until an answer comes. It then checks the answer's kind and
 * payload, and that it ran on the main looper. The stats registered before each test fix the
 * expected numbers in MiB at Robolectric's 4096-byte blocks.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import app.camera.CameraCharacteristicsCompat;
import app.camera.CameraInfo;
import app.camera.CaptureCallbackForwarder;
import app.camera.RequestedStream;

import channel.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    // Each answer as it arrives: its kind, code, message and details, and whether it ran on the main looper.
    private final List<List<Object>> answers = new ArrayList<>();
    /**
     * Records every answer together with whether it ran on the main looper. The success record
     * carries only the result and that flag.
     */
    private final ResultCallback answer = new ResultCallback(null) {
        @Override
        public void success(Object result) {
            answers.add(List.of("success", result, Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void error(String code, String message, Object details) {
            // Arrays.asList is used because details may be null, and List.of rejects null
            // elements.
            answers.add(Arrays.asList("error", code, message, details, Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void setUp() {
        // External storage has 2048 blocks with 384 available, and /data/media has 1024 blocks
        // with 256 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2048, 512, 384);
        ShadowStatFs.registerStats("/data/media", 1024, 1024, 256);
    }

    /**
     * Each call uses a new host. The helper waits for the first answer and then requires exactly
     * one, so a second answer that has already arrived fails the test.
     */
    private List<Object> call(String name, Object argument) {
        new CacheHost().onMethodCall(name, argument, answer);
        StorageExample.awaitMainLooper(() -> !answers.isEmpty());
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    @Test
    public void availableStorageIsAnsweredOnTheMainLooper() {
        // 384 blocks × 4096 bytes = 1,572,864 bytes, which is 1.5 MiB.
        assertEquals(List.of("success", 1.5, true), call("availableStorage", null));
    }

    @Test
    public void totalStorage() {
        // 2048 blocks × 4096 bytes = 8 MiB.
        assertEquals(List.of("success", 8.0, true), call("totalStorage", null));
    }

    @Test
    public void availableStorageOfPathReadsThatPath() {
        // The path argument selects the /data/media stats: 256 × 4096 bytes = 1 MiB.
        assertEquals(List.of("success", 1.0, true), call("availableStorageOfPath", "/data/media"));
    }

    @Test
    public void aFailingCallIsAnsweredAsAnErrorNamedForTheCall() {
        // Casting the Integer argument to a String throws a ClassCastException. Its message
        // becomes the error message, and the call's name becomes the code.
        List<Object> error = call("availableStorageOfPath", 42);
        assertEquals("error", error.get(0));
        assertEquals("availableStorageOfPath", error.get(1));
        assertTrue(((String) error.get(2)).startsWith("class java.lang.Integer cannot be cast"));
        // Element 4 is the main-looper flag; the details at element 3 are not checked.
        assertEquals(true, error.get(4));
    }

    @Test
    public void aWrappedErrorReachesItsDelegateThroughTheHandler() {
        Object details = new Object();
        // Answer is an inner class, so it needs a host instance. Its error is posted to the host's
        // handler, so nothing is recorded until the looper runs.
        new CacheHost().new Answer(answer).error("code", "message", details);
        assertTrue(answers.isEmpty());
        // Idling runs the posted error on the main looper, which passes code, message and details
        // through unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of("error", "code", "message", details, true)), answers);
    }

    @Test
    public void dataStoreFileLiesUnderTheApplicationFilesDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(new File(context.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb"),
                new ProbeTask(1, context, new PreferencesDataStore()).invoke());
        // A null DataStore makes the probe throw a NullPointerException instead of returning a
        // file.
        assertThrows(NullPointerException.class, () -> new ProbeTask(1, context, null).invoke());
    }

    @Test
    public void streamUseCasesAreSupportedOnlyWhenTheCameraListsEveryOne() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraInfo camera = new CameraInfo(new CameraCharacteristicsCompat(characteristics));
        // With no use cases requested, and the key not yet set, the probe gives false.
        assertEquals(false, new ProbeTask(2, camera, List.of()).invoke());
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {0, 1, 3});
        assertEquals(true, new ProbeTask(2, camera, List.of(new RequestedStream(() -> 1L), new RequestedStream(() -> 3L))).invoke());
        // 2 is not among 0, 1 and 3, so one missing use case makes the whole check false.
        assertEquals(false, new ProbeTask(2, camera, List.of(new RequestedStream(() -> 1L), new RequestedStream(() -> 2L))).invoke());
    }

    @Test
    public void captureEventsAreForwardedByTheExecutor() {
        List<Object> events = new ArrayList<>();
        CameraCaptureSession.CaptureCallback wrapped = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
                events.addAll(List.of(s, r, result));
            }

            @Override
            public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult result) {
                events.addAll(List.of(s, r, result));
            }

            @Override
            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
                events.addAll(List.of(s, r, failure));
            }
        };
        List<Runnable> queued = new ArrayList<>();
        // queued::add stores the tasks instead of running them, which shows that the forwarder
        // does no work inline.
        CaptureCallbackForwarder forwarder = new CaptureCallbackForwarder(queued::add, wrapped);
        // CameraCaptureSession is abstract, so the test creates an instance of a concrete session
        // class by name.
        CameraCaptureSession session = (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl");
        CaptureRequest request = Shadow.newInstanceOf(CaptureRequest.class);
        TotalCaptureResult completed = TotalCaptureResultBuilder.newBuilder().build();
        CaptureResult progressed = ShadowCaptureResult.newCaptureResult();
        CaptureFailure failure = Shadow.newInstanceOf(CaptureFailure.class);
        forwarder.onCaptureCompleted(session, request, completed);
        forwarder.onCaptureProgressed(session, request, progressed);
        forwarder.onCaptureFailed(session, request, failure);
        assertTrue(events.isEmpty());
        // Running the tasks in queue order must deliver the three events in the order they were
        // reported, each with its own arguments.
        queued.forEach(Runnable::run);
        assertEquals(List.of(session, request, completed, session, request, progressed, session, request, failure), events);
    }
}
