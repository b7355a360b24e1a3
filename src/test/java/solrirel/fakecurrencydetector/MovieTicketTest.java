/*
 * Robolectric checks of both ticket forms: one helper fills the seven fields and taps Done,
 * another opens the started view activity with that intent and checks each extra and line, and the
 * rest cover required fields, back, up and which network's interstitial the shared MyApp holds.
 */
package solrirel.fakecurrencydetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieTicketTest {

    /**
     * FIELDS[i] gets VALUES[i], and in assertShows key i must carry VALUES[i], so field, value and
     * key order have to match.
     */
    static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
            R.id.editText5, R.id.editText6, R.id.editText7};
    static final String[] VALUES = {"Rex", "Up", "6 PM", "1 Jan", "Hall 3", "Rs 200", "Last Dec"};

    /**
     * MyApp holds the forms' interstitials, so the tests read their load state from it.
     */
    MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    static <T extends AppCompatActivity> T open(Class<T> form) {
        return Robolectric.buildActivity(form).setup().get();
    }

    /** Types the values into the form's fields, taps Done in its bar and returns what it started. */
    static Intent done(AppCompatActivity form, String... values) {
        // Fills fields in order, only as many as values are given.
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
        ((Toolbar) form.findViewById(R.id.appbar)).getMenu().performIdentifierAction(R.id.done, 0);
        // null when the form started nothing, which is how a refused submit shows.
        return shadowOf(form).getNextStartedActivity();
    }

    static void assertShows(Class<? extends Activity> view, Intent sent, String... keys) {
        assertEquals(view.getName(), sent.getComponent().getClassName());
        // The view activity is built from the very intent the form sent, so its ticket text comes
        // from those extras.
        Activity shown = Robolectric.buildActivity(view, sent).setup().get();
        String ticket = ((TextView) shown.findViewById(R.id.ticket)).getText().toString();
        for (int i = 0; i < keys.length; i++) {
            assertEquals(VALUES[i], sent.getStringExtra(keys[i]));
            assertTrue(ticket.contains(VALUES[i]));
        }
    }

    @Test
    public void form1DoneShowsTicketAndInterstitial() {
        MovieTicketCreateActivity form = open(MovieTicketCreateActivity.class);
        // show clears the loaded flag, so false after Done means Done showed the interstitial.
        assertTrue(app.interstitialAd3.isLoaded());
        assertShows(MovieTicketViewActivity.class, done(form, VALUES),
                "tname", "mtitle", "stime", "sdate", "hno", "tprice", "pdate");
        assertFalse(app.interstitialAd3.isLoaded());
    }

    @Test
    public void form2DoneShowsTicket() {
        assertShows(MovieTicketViewActivity2.class, done(open(MovieTicketCreateActivity2.class), VALUES),
                "tname", "mtitle", "stime", "sdate", "screensize", "tprice", "movierate");
    }

    @Test
    public void emptyFieldIsRequiredAndOpensNothing() {
        // The fifth field, Hall Number, is empty; the seventh is filled so only one field is
        // missing.
        assertNull(done(open(MovieTicketCreateActivity.class), "Rex", "Up", "6 PM", "1 Jan", "", "Rs 200", "x"));
        assertEquals("Hall Number is Required..!", ShadowToast.getTextOfLatestToast());
        // For form 2 the seventh field is the movie rating, left empty here.
        assertNull(done(open(MovieTicketCreateActivity2.class), "Rex", "Up", "6 PM", "1 Jan", "2D", "Rs 200", ""));
        assertEquals("Movie Ratting is Required..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensMainAndShowsLoadedInterstitial() {
        MovieTicketCreateActivity2 form = open(MovieTicketCreateActivity2.class);
        assertTrue(app.interstitialAd3.isLoaded());
        form.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertFalse(app.interstitialAd3.isLoaded());
    }

    @Test
    public void upLeadsToMain() {
        MovieTicketCreateActivity form = open(MovieTicketCreateActivity.class);
        // clickMenuItem returns true when the home item was handled; the parent intent must then
        // name MainActivity.
        assertTrue(shadowOf(form).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), form.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void secondNetworkServesWhenNotGoogle() {
        // With isGoogle off and isSecond still on, only the second network's interstitial should
        // be built.
        app.adClass.isGoogle = false;
        MovieTicketCreateActivity form = open(MovieTicketCreateActivity.class);
        assertNull(app.interstitialAd3);
        assertTrue(app.finterstitialAd3.isLoaded());
        form.onBackPressed();
        assertFalse(app.finterstitialAd3.isLoaded());
    }

    @Test
    public void noAdWithoutSecond() {
        // With isSecond off neither interstitial is created, even though isGoogle stays on.
        app.adClass.isSecond = false;
        open(MovieTicketCreateActivity2.class).onBackPressed();
        assertNull(app.interstitialAd3);
        assertNull(app.finterstitialAd3);
    }
}
