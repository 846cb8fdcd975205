// Stand-in for the Google Play services Task: a result or an exception.
package b.b.b.c.j;

public abstract class f<T> {
    // getResult(Class): the result, or the exception when it is of that class
    public abstract <X extends Throwable> T e(Class<X> exceptionType) throws X;
}
