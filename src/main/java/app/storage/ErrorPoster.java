package app.storage;

import channel.ResultCallback;

// Answers a call with the exception that its producer threw: the call's name is the code.
public final class ErrorPoster implements Runnable {

    public final ResultCallback callback;
    public final String name;
    public final Exception exception;
    public final int kind;

    public ErrorPoster(ResultCallback callback, String name, Exception exception, int kind) {
        this.callback = callback;
        this.name = name;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.error(name, exception.getMessage(), null);
    }
}
