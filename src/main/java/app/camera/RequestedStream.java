package app.camera;

import kotlin.jvm.functions.Function0;

// One requested stream: streamUseCase gives its stream use case, a Long.
public final class RequestedStream {

    public final Function0 streamUseCase;

    public RequestedStream(Function0 streamUseCase) {
        this.streamUseCase = streamUseCase;
    }
}
