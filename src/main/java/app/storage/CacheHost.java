package app.storage;

import android.os.Handler;
import android.os.Looper;

import channel.ResultCallback;

import kotlin.jvm.functions.Function0;

/**
 * The storage plug-in's side of the method channel: each call is computed off the main thread and
 * answered on the main looper through handler.
 */
public final class CacheHost {

    public final Handler handler = new Handler(Looper.getMainLooper());

    // name is the call's name, argument its argument and answer the host's answer to it.
    public final void onMethodCall(String name, Object argument, ResultCallback answer) {
        Function0 producer;
        switch (name) {
            case "availableStorage": producer = new StorageSpace(this, 0); break;
            case "totalStorage": producer = new StorageSpace(this, 1); break;
            case "availableStorageOfPath": producer = new ProbeTask(0, this, argument); break;
            default:
                answer.error(name, "Unknown call " + name, null);
                return;
        }
        new Thread(new CallbackRunnable(producer, this, new Answer(answer), name, 0)).start();
    }

    // Wraps the host's answer: a success goes straight on, an error through the handler.
    public final class Answer extends ResultCallback {

        public Answer(ResultCallback delegate) {
            super(delegate);
        }

        @Override
        public final void success(Object result) {
            ((ResultCallback) delegate).success(result);
        }

        @Override
        public final void error(String code, String message, Object details) {
            handler.post(new CallbackRunnable(this, code, message, details));
        }
    }
}
