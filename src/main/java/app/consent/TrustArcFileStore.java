/*
 * Manages files in a "trustarc" folder under the app's internal files directory: it downloads
 * files into the folder, checks for index.html, and clears the folder's contents. downloadFile
 * replaces any file with the same name, returns quietly if the connection cannot be opened, and
 * deletes a partly written file if copying fails.
 */
package app.consent;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class TrustArcFileStore extends ContextWrapper {

	public TrustArcFileStore(Context context) {
		super(context.getApplicationContext());
	}

	public final void downloadFile(String link, String fileName) {
		File trustArcFolder = new File(this.getFilesDir(), "trustarc");
		File file = new File(getFilesDir() + "/trustarc/"+fileName);
		Log.e(fileName, link);

		InputStream input;
		try {
			if (!trustArcFolder.exists()) { trustArcFolder.mkdir(); }
			// The old file is deleted before connecting, so a failed connection leaves no file
			// under that name.
			if (file.exists ()) { file.delete (); }

			URL url = new URL (link);

			URLConnection conn = url.openConnection();
			// Connecting and each read are limited to 5000 ms.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);

			input = conn.getInputStream();
		} catch (Exception e) {
			return;
		}

		// Both streams are closed; a failed copy removes the partial file
		try (InputStream source = input; FileOutputStream output = new FileOutputStream(file)) {
			kotlin.io.ByteStreamsKt.copyTo(source, output, 8192);
		} catch (Exception e) {
			file.delete();
		}
	}

	public final boolean hasIndexFile() {
		File trustArcIndex = new File(this.getFilesDir() + "/trustarc/index.html");
		return trustArcIndex.exists();
	}

	public final void clearFiles() {
		File trustArcFolder = new File(this.getFilesDir() + "/trustarc/");
		if(trustArcFolder.isDirectory()) {
			// Only direct children are deleted; a non-empty subfolder survives, and then deleting
			// the folder itself fails.
			for(File child: trustArcFolder.listFiles()) {
				child.delete();
			}
		}
		trustArcFolder.delete();
	}
}
