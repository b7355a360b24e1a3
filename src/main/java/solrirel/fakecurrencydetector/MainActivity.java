/*
 * Shows the ticket menu and starts one of the two ticket forms for the button tapped; each form
 * opens as its own activity over this one.
 */
package solrirel.fakecurrencydetector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The ticket menu: opens either ticket form.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The View parameter is the shape a layout click handler needs; StartTest taps R.id.ticket1 to
     * reach this.
     */
    public void openTicket1(View view) {
        startActivity(new Intent(this, MovieTicketCreateActivity.class));
    }

    public void openTicket2(View view) {
        startActivity(new Intent(this, MovieTicketCreateActivity2.class));
    }
}
