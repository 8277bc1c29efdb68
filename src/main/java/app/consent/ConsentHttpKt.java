/*
 * Downloads the body at a URL, parses it as a JSON array and returns the first element as a
 * string. fetchFirstItem wraps readFirstItem and rethrows every exception, checked ones included,
 * without declaring them, so callers must catch Exception.
 */
package app.consent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.json.JSONArray;

public final class ConsentHttpKt {

	public static final String fetchFirstItem(String urlString) {
		try {
			return readFirstItem(urlString);
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	private static final String readFirstItem(String urlString) throws Exception {
		BufferedReader reader = (BufferedReader) null;
		try {
			URL url = new URL(urlString);
			reader = new BufferedReader((Reader) (new InputStreamReader(url.openStream())));
			String text = kotlin.io.TextStreamsKt.readText(reader).toString();
			// An empty array makes get(0) throw JSONException, and a body that is not an array
			// makes the constructor throw; in both cases the finally block still closes the
			// reader.
			return (new JSONArray(text)).get(0).toString();
		}
		finally {
			if (reader != null) { reader.close(); }
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
