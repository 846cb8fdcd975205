// Stand-in for ToolbarActionBar: makes the toolbar the activity's framework action bar with the given title.
// The window callback c is the one the framework installs, so the up button reaches Activity.onNavigateUp.
package a.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class u extends a_2 {
    public Window.Callback c;
    private final ActionBar bar;

    public u(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        Activity activity = (Activity) callback;
        activity.setActionBar(toolbar);
        toolbar.setTitle(title);
        bar = activity.getActionBar();
        c = activity.getWindow().getCallback();
    }

    @Override
    public void h() {
        // nothing is held that needs releasing
    }

    @Override
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void n(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
