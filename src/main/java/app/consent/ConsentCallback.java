/*
 * Callback that receives the string result of a consent location fetch.
 */
package app.consent;

public interface ConsentCallback {
	void onResponse(String response);
}
