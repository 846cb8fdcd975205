// Stand-in for the Google Play services TaskExecutors: MAIN_THREAD posts to the main looper.
package b.b.b.c.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class h {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
