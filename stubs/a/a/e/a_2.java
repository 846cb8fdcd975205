// Stand-in for ActivityResult: the result Intent of a started activity (null when it gave none).
package a.a.e;

import android.content.Intent;

public class a_2 {
    public final Intent h;

    public a_2(Intent data) {
        h = data;
    }
}
