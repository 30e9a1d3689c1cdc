package n;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.storage.CallbackRunnable;

import java.util.concurrent.Executor;

// Capture callback that forwards each event to the wrapped callback b, run by the executor a.
public final class m_2 extends CameraCaptureSession.CaptureCallback {

    public final Executor a;
    public final CameraCaptureSession.CaptureCallback b;

    public m_2(Executor a, CameraCaptureSession.CaptureCallback b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        a.execute(new CallbackRunnable(this, session, request, result, 1));
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        a.execute(new CallbackRunnable(this, session, request, partialResult, 2));
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        a.execute(new CallbackRunnable(this, session, request, failure, 3));
    }
}
