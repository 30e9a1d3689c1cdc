/*
 * A Runnable that calls success on a ResultCallback with a fixed double; CallbackRunnable posts it
 * to a handler so the result is delivered on that handler's thread.
 */
package app.storage;

import channel.ResultCallback;

public final class ResultPoster implements Runnable {

    public final ResultCallback callback;
    public final double value;

    public ResultPoster(ResultCallback callback, double value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        callback.success(value);
    }
}
