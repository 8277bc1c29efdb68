/*
 * Wraps one url string, exposed read-only through getUrl.
 */
package net.telvanor.news.api.model;

public class Site {

	private String url;

	public String getUrl() {
		return url;
	}

}
