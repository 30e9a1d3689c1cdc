/*
 * Five untyped fields are cast differently in each branch of run, so every constructor call must
 * place its objects in the slots its kind reads. Kind 0 runs on a background thread and hands its
 * outcome back through the host's handler using ResultPoster or ErrorPoster. Kinds 1 to 3 forward
 * camera capture events, and kind 4 comes only from the second constructor.
 */
package app.storage;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.camera.CaptureCallbackForwarder;

import channel.ResultCallback;

import kotlin.jvm.functions.Function0;

// Deferred call chosen by kind: 0 computes a value and posts the result or the error to the host's handler,
// 1-3 forward capture events to the wrapped capture callback, any other kind reports an error to the
// wrapped result callback.
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object name;
    public final Object second;
    public final Object argument;

    /**
     * The parameter order differs from the field order: name is the last argument, and for kinds 1
     * to 3 it carries the capture result or failure.
     */
    public CallbackRunnable(Object owner, Object second, Object argument, Object name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.argument = argument;
        this.name = name;
    }

    /**
     * Always kind 4, so run() takes the default branch and hands the error to the callback's delegate.
     */
    public CallbackRunnable(ResultCallback callback, String code, String message, Object details) {
        kind = 4;
        this.owner = callback;
        this.name = code;
        this.second = message;
        this.argument = details;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Function0 producer = (Function0) this.owner;
                CacheHost host = (CacheHost) this.second;
                ResultCallback callback = (ResultCallback) this.argument;
                try {
                    // The producer must return a Number. A ProbeTask or StorageSpace that returns
                    // a Double fits here, and the value is converted to a primitive double.
                    double result = ((Number) producer.invoke()).doubleValue();
                    // Posting to the handler runs the callback on the handler's thread rather than
                    // on the thread running this task.
                    host.handler.post(new ResultPoster(callback, result));
                } catch (Exception e) {
                    // Any Exception is caught, including a ClassCastException from the Number
                    // cast, and it is posted together with name and the value 7 instead of being
                    // thrown on this thread.
                    host.handler.post(new ErrorPoster(callback, (String) name, e, 7));
                }
                break;
            case 1:
                CaptureCallbackForwarder holder = (CaptureCallbackForwarder) this.owner;
                holder.wrapped.onCaptureCompleted(
                        (CameraCaptureSession) this.second,
                        (CaptureRequest) this.argument,
                        (TotalCaptureResult) this.name
                );
                break;
            case 2:
                CaptureCallbackForwarder progressedHolder = (CaptureCallbackForwarder) this.owner;
                progressedHolder.wrapped.onCaptureProgressed(
                        (CameraCaptureSession) this.second,
                        (CaptureRequest) this.argument,
                        (CaptureResult) this.name
                );
                break;
            case 3:
                CaptureCallbackForwarder failedHolder = (CaptureCallbackForwarder) this.owner;
                failedHolder.wrapped.onCaptureFailed(
                        (CameraCaptureSession) this.second,
                        (CaptureRequest) this.argument,
                        (CaptureFailure) this.name
                );
                break;
            default:
                // The error goes to the callback's delegate field, cast to ResultCallback, not to
                // the callback itself.
                ResultCallback target = (ResultCallback) ((ResultCallback) this.owner).delegate;
                String message = (String) this.second;
                Object details = this.argument;
                target.error((String) this.name, message, details);
                break;
        }
    }
}
