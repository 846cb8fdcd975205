// Stand-in for Gson's JsonIOException: an unchecked JSON I/O failure.
package b.b.d;

public class p extends RuntimeException {
    public p(Throwable cause) {
        super(cause);
    }
}
