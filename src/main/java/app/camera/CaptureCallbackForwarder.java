/*
 * Moves each capture event of a camera session off the thread that reports it. Every override
 * packs the session, the request and the result or failure into a CallbackRunnable and hands it to
 * executor. The wrapped callback sees the event only when executor runs that task. With
 * Runnable::run the forwarding happens at once; with an executor that queues, nothing reaches
 * wrapped until the queue is drained, in whatever order executor runs it.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.storage.CallbackRunnable;

import java.util.concurrent.Executor;

// Capture callback that forwards each event to the wrapped callback, run by the executor.
public final class CaptureCallbackForwarder extends CameraCaptureSession.CaptureCallback {

    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback wrapped;

    public CaptureCallbackForwarder(Executor executor, CameraCaptureSession.CaptureCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        executor.execute(new CallbackRunnable(this, session, request, result, 1));
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        executor.execute(new CallbackRunnable(this, session, request, partialResult, 2));
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        executor.execute(new CallbackRunnable(this, session, request, failure, 3));
    }
}
