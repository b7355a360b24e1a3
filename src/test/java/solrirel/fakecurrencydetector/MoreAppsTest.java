/*
 * Robolectric checks of the More Apps list against a local server: each test sets what the server
 * returns, opens the activity with background loads run inline, then checks the list, the ad view,
 * a toast or the activity it starts.
 */
package solrirel.fakecurrencydetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import moreapps.MoreAppsServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /** The code's URL reaches it through the hosts file that surefire hands the JVM. */
    static MoreAppsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; each test only swaps the records through serve.
        server = new MoreAppsServer(80);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loadInline() {
        // Runs AsyncTask background work on the calling thread, so the fetch finishes during
        // activity setup instead of on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds one record with the server's field names; the store link ends with the arrange id, so
     * the link a tap opens shows which record was hit.
     */
    static String record(String arrangeId, String accountNo, String name) {
        return "{\"at_app_name\":\"" + name + "\",\"at_store_link\":\"market://details?id=" + arrangeId
                + "\",\"at_arrange_id\":\"" + arrangeId + "\",\"at_account_no\":\"" + accountNo
                + "\",\"at_banner\":\"b.png\",\"at_description\":\"d\",\"at_attachment\":\"a.png\"}";
    }

    static MoreAppsActivity open() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Drains the main looper so work the load posted back, such as filling the list or a
        // toast, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsKeptAppsInArrangeIdOrderAndTapOpensLink() {
        // Of five records the test expects three kept: the one with account 2 and the one named
        // Fake Id Generator are dropped, and 9, 10, 11 come out in numeric order, where text order
        // would put 10 before 9.
        server.serve("[" + record("10", "1", "Ten") + "," + record("9", "1", "Nine") + ","
                + record("2", "2", "Other Account") + "," + record("1", "1", "Fake Id Generator") + ","
                + record("11", "1", "Eleven") + "]");
        MoreAppsActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        ListView list = activity.findViewById(R.id.listapp);
        ListAdapter apps = list.getAdapter();
        assertEquals(3, apps.getCount());
        String[] names = {"Nine", "Ten", "Eleven"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) apps.getView(i, null, list)).getText().toString());
        }
        // Position 1 is Ten, so the opened link must end in id=10.
        shadowOf(list).performItemClick(1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=10", view.getDataString());
    }

    @Test
    public void failedLoadSaysUnableToFetch() {
        // null makes the server answer 404; the second round gets a 200 but with at_banner
        // renamed, and a record lacking that field must give the same toast.
        server.serve(null);
        open();
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        server.serve("[" + record("1", "1", "One").replace("\"at_banner\"", "\"banner\"") + "]");
        open();
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineLoadsNothingAndHidesAd() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad view must be gone and no adapter set at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        MoreAppsActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertNull(((ListView) activity.findViewById(R.id.listapp)).getAdapter());
    }

    @Test
    public void backOpensStart() {
        server.serve("[]");
        MoreAppsActivity activity = open();
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
