/*
 * Shows a list of other apps fetched as JSON over HTTP, plus a native ad when the device is
 * online. onCreate sets up the row click handler and, if a network is active, starts LoadAppsTask.
 * The task fills the shared apps list on a background thread, and onPostExecute binds that list to
 * the ListView through AppGridAdapter on the UI thread. Records are sorted by arrange id before
 * filtering, and tapping a row opens that entry's store link.
 */
package solrirel.fakecurrencydetector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import dontopen.AppGridAdapter;
import dontopen.MoreAppInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends Activity {

	ListView appList;
	/**
	 * Filled by LoadAppsTask.doInBackground and read by the adapter and the click handler; rows
	 * line up with entries only because the adapter is built from this same list.
	 */
	ArrayList<MoreAppInfo> apps;
	AppGridAdapter adapter;
	TextView exit;
	TextView cancel;
	private String url = "http://www.moreapps.example/admin/Apiadver";

	/**
	 * Only checks that an active network exists, not that it is connected; this looser test
	 * decides whether the app list is downloaded.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null;

	}

	/**
	 * Stricter than isNetworkConnected, since the active network must be connected or connecting;
	 * it decides whether the native ad is shown.
	 */
	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes this screen before starting StartActivity, so back leads to the start screen
		// rather than whatever was below.
		Intent i = new Intent(getApplicationContext(), StartActivity.class);
		finish();
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapp_activity);
		appList = (ListView) findViewById(R.id.listapp);
		apps = new ArrayList<MoreAppInfo>();
		NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
		if (isOnline()) {
			mAdView.setVisibility(View.VISIBLE);

			// Request for Ads
			AdRequest adRequest = new AdRequest.Builder().build();

			// Load ads into the ad view
			mAdView.loadAd(adRequest);
		} else {
			mAdView.setVisibility(View.GONE);
		}

		appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// The position indexes apps directly; any failure while parsing or launching,
					// such as no app handling the link, is dropped without feedback.
					Uri marketUri = Uri.parse(apps.get(position)
							.getlink());
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,
							marketUri);
					startActivity(marketIntent);
				}

				catch (Exception e) {
				}

			}
		});

		// With no active network the task never runs, so the list stays empty and no error toast
		// appears.
		if (isNetworkConnected()) {
			new LoadAppsTask().execute(url);
		}

	}

	@SuppressWarnings("rawtypes")
	class LoadAppsTask extends AsyncTask<String, Void, Boolean> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Runs off the UI thread. Returns true only for HTTP 200 with every record parsed. Any
		 * exception returns false, but entries added before it stay in apps.
		 */
		@Override
		protected Boolean doInBackground(String... params) {

			HttpClient httpclient = new DefaultHttpClient();
			try {

				HttpGet httpGet = new HttpGet(params[0]);

				HttpResponse response = httpclient.execute(httpGet);
				int status = response.getStatusLine().getStatusCode();

				if (status == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					// Parse the received data into JSONObject
					JSONObject jsono = new JSONObject(data);

					// Get application info array from data
					JSONArray array = jsono.getJSONArray("attend");
					JSONArray dataArray = new JSONArray();


					// Copied into a plain list so Collections.sort can order the objects, because
					// JSONArray cannot be sorted in place.
					List mJsonValues = new ArrayList();

					for (int i = 0; i < array.length(); ++i) {
						mJsonValues.add(array.getJSONObject(i));
					}
					Collections.sort(mJsonValues, new ArrangeIdComparator());

					// dataArray starts empty and gains one object per pass, so getJSONObject(i)
					// returns the object just added, the i-th in sorted order.
					for (int i = 0; i < array.length(); i++) {

						dataArray.put(mJsonValues.get(i));
						JSONObject jobject = dataArray.getJSONObject(i);

						MoreAppInfo appInfo = new MoreAppInfo();

						appInfo.setName(jobject.getString("at_app_name"));
						appInfo.setlink(jobject.getString("at_store_link"));
						appInfo.setarrangeid(jobject.getString("at_arrange_id"));
						appInfo.setaccountno(jobject.getString("at_account_no"));
						appInfo.setBannerimage(jobject.getString("at_banner"));
						appInfo.setdescription(jobject.getString("at_description"));
						appInfo.setImage(jobject.getString("at_attachment"));

						// Keeps only records whose account number is exactly "1" and whose name
						// differs from the one excluded here; other records are parsed but not
						// added.
						if(!appInfo.getName().equals("Fake Id Generator"))
						{
							if (appInfo.getaccountno().equals("1")) {
								// add bean object to array list
								apps.add(appInfo);
							}
						}
					}

					return true;
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				// Runs on every path, including the early return of true, so the client's
				// connections are released.
				httpclient.getConnectionManager().shutdown();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Built even when result is false, so entries parsed before a failure still appear
			// alongside the toast.
			adapter = new AppGridAdapter(getApplicationContext(),
					R.layout.ad_griditem, apps);
			appList.setAdapter(adapter);

			if (!result)
				Toast.makeText(getApplicationContext(),
						"Unable to fetch data from server", Toast.LENGTH_LONG)
						.show();
		}

	}

	/**
	 * Orders JSON objects by at_arrange_id read as an int, ascending; ids 5, 2, 9 sort to 2, 5, 9.
	 * If either key is missing or cannot be read as an int, the pair compares equal.
	 */
	public class ArrangeIdComparator implements Comparator<JSONObject> {

		@Override
		public int compare(JSONObject obj1, JSONObject obj2) {
			int valA;
			int valB;

			try {
				valA = obj1.getInt("at_arrange_id");
				valB = obj2.getInt("at_arrange_id");
			} catch (JSONException e) {
				e.printStackTrace();
				return 0;
			}

			// Ascending
			if (valA > valB)
				return 1;
			else if (valA < valB)
				return -1;
			else
				return 0;


		}
	}
}
