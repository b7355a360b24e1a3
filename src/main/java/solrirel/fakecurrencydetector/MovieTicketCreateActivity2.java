/*
 * Collects seven movie-ticket fields, including screen size and movie rating, and, once all are
 * filled, passes them as string extras to MovieTicketViewActivity2. Ads go through the same MyApp
 * fields as the other ticket form, interstitialAd3 and finterstitialAd3, so both screens share one
 * interstitial. loadInterstitial runs in onCreate to prepare the ad, and showInterstitial shows it
 * after the user moves forward or back, but only if it has loaded.
 */
package solrirel.fakecurrencydetector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dontopen.InterstitialAdWrapper;

public class MovieTicketCreateActivity2 extends AppCompatActivity {
    String tname,mtitle,stime,sdate,screensize,tprice,movierate;
    EditText e1, e2, e3,e4,e5,e6,e7;
    ImageButton ibtn1;
    ProgressDialog progressDialog;

    /**
     * Set from getApplication in onCreate; every ad method reads through it, so none may run
     * before that assignment.
     */
    private MyApp myApp = null;


    private void loadInterstitial() {

        // Both flags must be set for the Google ad; with only isSecond the wrapper is used, and
        // with isSecond false no ad work happens.
        if (myApp.adClass.isGoogle && myApp.adClass.isSecond) {

            // Lazily builds one shared request and ad object on MyApp, so the work is not repeated
            // when either ticket form opens again.
            if (myApp.mAdRequest == null) {
                myApp.mAdRequest = new AdRequest.Builder().build();
            }

            if (myApp.interstitialAd3 == null) {
                myApp.interstitialAd3 = new InterstitialAd(getApplicationContext());
                myApp.interstitialAd3.setAdUnitId(getResources().getString(R.string.full));

            }

            // A new load starts only when none is running and none is ready, so reopening the
            // screen keeps the ad already fetched.
            if (!myApp.interstitialAd3.isLoading() && !myApp.interstitialAd3.isLoaded()) {
                myApp.interstitialAd3.loadAd(myApp.mAdRequest);
            }
        } else if (myApp.adClass.isSecond) {
            if (myApp.finterstitialAd3 == null) {
                myApp.finterstitialAd3 = new InterstitialAdWrapper(getApplicationContext(), "YOUR_PLACEMENT_ID");
            }
            // The wrapper is checked only for isLoaded, so a load is requested whenever no ad is
            // ready.
            if (!myApp.finterstitialAd3.isLoaded()) {
                myApp.finterstitialAd3.loadAd();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // The form is closed and MainActivity started before the interstitial is tried, so any ad
        // appears over the main screen.
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        finish();
        startActivity(i);
        showInterstitial();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_movie_ticket_2);
        myApp = (MyApp) getApplication();
        // Called immediately after myApp is set, which starts loading early enough for the ad to
        // be ready when the user finishes the form.
        loadInterstitial();

        Toolbar toolbar = (Toolbar) findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Create Movie Ticket");

        e1 = (EditText)findViewById(R.id.editText1);
        e2 = (EditText)findViewById(R.id.editText2);
        e3 = (EditText)findViewById(R.id.editText3);
        e4 = (EditText)findViewById(R.id.editText4);
        e5 = (EditText)findViewById(R.id.editText5);
        e6 = (EditText)findViewById(R.id.editText6);
        e7 = (EditText)findViewById(R.id.editText7);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean flag = true;
        int itemID = item.getItemId();
        // The seven fields are checked in order and the first empty one stops processing with its
        // own toast. For example, if only the movie rating is blank, the rating toast shows and no
        // intent is sent. Whitespace counts as content because only a length of zero is rejected.
        if (itemID == R.id.done) {
            try{
                if(e1.getText().toString().length() == 0  ){
                    Toast.makeText(getApplicationContext(), "Theater Name is Required..!", Toast.LENGTH_LONG).show();
                }else if(e2.getText().toString().length() == 0){
                    Toast.makeText(getApplicationContext(), "Movie Title is Required..!", Toast.LENGTH_LONG).show();
                }else if(e3.getText().toString().length() == 0){
                    Toast.makeText(getApplicationContext(), "Show Timing is Required..!", Toast.LENGTH_LONG).show();
                }else if(e4.getText().toString().length() == 0){
                    Toast.makeText(getApplicationContext(), "Show Date is Required..!", Toast.LENGTH_LONG).show();
                }else if(e5.getText().toString().length() == 0){
                    Toast.makeText(getApplicationContext(), "Screen Size is Required..!", Toast.LENGTH_LONG).show();
                }else if(e6.getText().toString().length() == 0){
                    Toast.makeText(getApplicationContext(), "Ticket Price is Required..!", Toast.LENGTH_LONG).show();
                }else if(e7.getText().toString().length() == 0){
                    Toast.makeText(getApplicationContext(), "Movie Ratting is Required..!", Toast.LENGTH_LONG).show();
                }else{
                    tname = e1.getText().toString();
                    mtitle = e2.getText().toString();
                    stime = e3.getText().toString();
                    sdate = e4.getText().toString();
                    screensize = e5.getText().toString();
                    tprice = e6.getText().toString();
                    movierate = e7.getText().toString();

                    // These keys, including screensize and movierate, must match what
                    // MovieTicketViewActivity2 reads; the values stay unparsed strings.
                    Intent intent = new Intent(this,MovieTicketViewActivity2.class);
                    intent.putExtra("tname", tname);
                    intent.putExtra("mtitle", mtitle);
                    intent.putExtra("stime", stime);
                    intent.putExtra("sdate", sdate);
                    intent.putExtra("screensize", screensize);
                    intent.putExtra("tprice", tprice);
                    intent.putExtra("movierate", movierate);
                    startActivity(intent);
                    showInterstitial();
                }
            }catch(NumberFormatException e){
                e.printStackTrace();
            }catch(NoSuchMethodError e){
                e.printStackTrace();
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }catch(NullPointerException e){
                e.printStackTrace();
            }catch(Exception e){
                e.printStackTrace();
            }

        }else {
            // Items other than done fall through to the superclass, such as the up button; done
            // returns true whether or not the form passed.
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * Shows the ad only if one has finished loading and never requests a load itself. It creates
     * missing ad objects with the same flag choice as loadInterstitial.
     */
    public void showInterstitial() {
        if (myApp.adClass.isGoogle && myApp.adClass.isSecond) {
            if (myApp.mAdRequest == null) {
                myApp.mAdRequest = new AdRequest.Builder().build();
            }

            if (myApp.interstitialAd3 == null) {
                myApp.interstitialAd3 = new InterstitialAd(getApplicationContext());
                myApp.interstitialAd3.setAdUnitId(getResources().getString(R.string.full));

            }

            if (myApp.interstitialAd3.isLoaded()) {
                myApp.interstitialAd3.show();
            }
        }

        else if (myApp.adClass.isSecond){
            if (myApp.finterstitialAd3 == null) {
                myApp.finterstitialAd3 = new InterstitialAdWrapper(getApplicationContext(), "YOUR_PLACEMENT_ID");
            }
            if (myApp.finterstitialAd3.isLoaded()) {
                myApp.finterstitialAd3.show();
            }
        }

    }
}
