/*
 * Keeps the Main3Activity passed to its constructor in a final field and defines no methods of its
 * own.
 */
package app.ui;

import com.melvalin.splitpdf.Main3Activity;

public class ActivityCallback implements b.b.b.c.a.w.c_2 {
    public final Main3Activity activity;

    public ActivityCallback(Main3Activity main3Activity) { activity = main3Activity;
    }
}
