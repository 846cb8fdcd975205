// Stand-in for Google Play services' ApiException: a failed Status as a checked exception.
package b.b.b.c.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super(status.code + ": ");
        this.status = status;
    }
}
