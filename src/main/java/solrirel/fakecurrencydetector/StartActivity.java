/*
 * Launcher screen whose two buttons start the ticket menu or the More Apps list; it keeps no
 * state.
 */
package solrirel.fakecurrencydetector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: opens the ticket menu or the More Apps list.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }

    /**
     * Takes a View so a layout button can use it as its click handler; StartTest taps R.id.tickets
     * to reach it.
     */
    public void openTickets(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    public void openMoreApps(View view) {
        startActivity(new Intent(this, MoreAppsActivity.class));
    }
}
