// Stand-in for the Google Play services Task implementation: always complete, with a result or an
// exception; success listeners run on the executor they are given.
package b.b.b.c.j;

import java.util.concurrent.Executor;

public class y<T> extends f<T> {
    private final T result;
    private final Exception exception;

    public y(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public <X extends Throwable> T e(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    // addOnSuccessListener(Executor, OnSuccessListener)
    public y<T> b(Executor executor, d<? super T> listener) {
        if (exception == null) {
            executor.execute(() -> listener.a(result));
        }
        return this;
    }
}
