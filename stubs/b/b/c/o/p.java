// Stand-in for Firebase Realtime Database's ServerValue: the increment marker the database adds.
package b.b.c.o;

import java.util.Collections;
import java.util.Map;

public class p {
    // increment(delta)
    public static Map<String, Object> a(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
