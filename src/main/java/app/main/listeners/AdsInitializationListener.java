/*
 * Keeps the MainActivity passed to its constructor as the target of this c_2 implementation.
 */
package app.main.listeners;

import com.melvalin.splitpdf.MainActivity;

public class AdsInitializationListener implements b.b.b.c.a.w.c_2 {
    public final MainActivity activity;

    public AdsInitializationListener(MainActivity mainActivity) { activity = mainActivity;
    }
}
