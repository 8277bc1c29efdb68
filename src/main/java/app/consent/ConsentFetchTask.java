/*
 * Fetches a consent location response in the background, stores it for one domain through
 * ConsentPreferences, and then passes the result to a callback. doInBackground hands off to
 * fetchConsentResponse, and onPostExecute hands off to deliverResponse. The callback must be set
 * before the task finishes, because deliverResponse calls it directly.
 */
package app.consent;

import android.content.Context;
import android.os.AsyncTask;

public final class ConsentFetchTask extends AsyncTask<Void, Void, String> {
	private final String domainName;
	private final ConsentPreferences preferences;
	public ConsentCallback callback;

	public ConsentFetchTask(Context context, String domainName) {
		super();
		this.domainName = domainName;
		this.preferences = new ConsentPreferences(context);
	}

	public final void setCallback(ConsentCallback callback) {
		this.callback = callback;
	}

	@Override
	public String doInBackground(Void[] params) {
		return fetchConsentResponse(params);
	}

	@Override
	public void onPostExecute(String response) {
		deliverResponse(response);
	}

	protected String fetchConsentResponse(Void[] params) {
		String response;
		try {
			response = ConsentHttpKt.fetchFirstItem("https://consent.trustarc.com/iseuhandler/");
		} catch (Exception e) {
			// On any failure the stored location is left as it was and null is returned, which
			// deliverResponse then passes on as the string "null".
			return null;
		}
		// The location is written only after a fetch succeeds, and updateLocation skips the write
		// when the stored value already matches.
		preferences.updateLocation(domainName, response);
		return response;
	}

	protected void deliverResponse(String response) {
		super.onPostExecute(response);
		callback.onResponse(String.valueOf(response));
	}
}
