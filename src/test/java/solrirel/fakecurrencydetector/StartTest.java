/*
 * Robolectric checks of navigation from the launcher: the package's launch intent must resolve to
 * StartActivity, and each menu button must start the activity it is meant for.
 */
package solrirel.fakecurrencydetector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher: run alone, this is the app's start in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Clicks the button and returns the class of the activity it started; if nothing started,
     * getNextStartedActivity gives null and this throws.
     */
    static String opened(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherReachesTicketMenuAndMoreApps() {
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager, as a home screen would, which activity the manifest marks as
        // the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), opened(start, R.id.tickets));
        assertEquals(MoreAppsActivity.class.getName(), opened(start, R.id.moreapps));
    }

    @Test
    public void ticketMenuOpensBothForms() {
        // The menu is built directly with no intent, since the start intent plays no part in what
        // its buttons open.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MovieTicketCreateActivity.class.getName(), opened(menu, R.id.ticket1));
        assertEquals(MovieTicketCreateActivity2.class.getName(), opened(menu, R.id.ticket2));
    }
}
