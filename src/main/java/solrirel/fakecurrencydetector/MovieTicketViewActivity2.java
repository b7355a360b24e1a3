package solrirel.fakecurrencydetector;

/**
 * Shows the ticket that MovieTicketCreateActivity2 passes, with screen size and movie rating.
 */
public class MovieTicketViewActivity2 extends MovieTicketViewActivity {

    {
        keys = new String[] {"tname", "mtitle", "stime", "sdate", "screensize", "tprice", "movierate"};
        labels = new String[] {"Theater Name", "Movie Title", "Show Timing", "Show Date", "Screen Size",
                "Ticket Price", "Movie Rating"};
    }
}
