package channel;

/**
 * The answer to one method channel call. delegate is the answer that this one hands on to, null
 * for the answer that the host hands in.
 */
public abstract class ResultCallback {

    public final Object delegate;

    protected ResultCallback(Object delegate) {
        this.delegate = delegate;
    }

    public abstract void success(Object result);

    public abstract void error(String code, String message, Object details);
}
