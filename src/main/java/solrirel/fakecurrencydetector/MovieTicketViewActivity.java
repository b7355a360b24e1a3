/*
 * Lists the ticket carried by the launching intent, writing each string extra after the label at
 * the same index, one per line.
 */
package solrirel.fakecurrencydetector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the ticket that MovieTicketCreateActivity passes as string extras, one field a line.
 */
public class MovieTicketViewActivity extends Activity {

    /**
     * Parallel to labels, index for index; the subclass replaces both before onCreate reads them.
     */
    String[] keys = {"tname", "mtitle", "stime", "sdate", "hno", "tprice", "pdate"};
    String[] labels = {"Theater Name", "Movie Title", "Show Timing", "Show Date", "Hall Number",
            "Ticket Price", "Purchase Date"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_ticket_view);
        StringBuilder ticket = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            // A missing extra appends the text null.
            ticket.append(labels[i]).append(": ").append(getIntent().getStringExtra(keys[i])).append('\n');
        }
        ((TextView) findViewById(R.id.ticket)).setText(ticket);
    }
}
