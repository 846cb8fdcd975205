/*
 * Checks that the launcher intent opens Main3Activity and that its options menu holds four items
 * once the looper has run. It then checks that the points and result-files items start
 * ReferralActivity and ResultFolderActivity. SelectFile_Activity and MainActivity are built
 * directly, and each screen is checked for one of its views.
 */
package com.melvalin.splitpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Starts the app as its launcher does, then opens each of the other four screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMain3ActivityAndEachScreenShows() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melvalin.splitpdf");
        assertEquals(Main3Activity.class.getName(), launch.getComponent().getClassName());
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class, launch).setup().get();
        assertNotNull(main.findViewById(R.id.buttonSelectPDF));
        // Runs the main-looper tasks due within the next second, after which optionsMenu is
        // expected to be set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Menu menu = main.optionsMenu;
        assertNotNull(menu);
        for (int id : new int[] {R.id.rate_app, R.id.result_files, R.id.my_points, R.id.remove_ads}) {
            assertNotNull(menu.findItem(id));
        }

        // Each menu item starts a screen; the started intent is handed to show, which checks it
        // and builds that screen.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.my_points));
        show(ReferralActivity.class, shadowOf(main).getNextStartedActivity(), R.id.btn_get_referral_code);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.result_files));
        show(ResultFolderActivity.class, shadowOf(main).getNextStartedActivity(), R.id.fileList);
        // These two screens are built from empty intents, which show accepts because they name no
        // component.
        show(SelectFile_Activity.class, new Intent(), R.id.toolbar_select_file);
        show(MainActivity.class, new Intent(), R.id.et_select_page);
    }

    private static void show(Class<? extends Activity> screen, Intent intent, int viewId) {
        // An intent with no component passes; one with a component must name the expected screen.
        assertTrue(intent.getComponent() == null || intent.getComponent().getClassName().equals(screen.getName()));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertNotNull(activity.findViewById(viewId));
    }
}
