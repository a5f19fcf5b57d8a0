/*
 * Fetches this app's store listing page in the background and returns the text of the first
 * element tagged as the software version.
 */
package mobile.en.com.educationalnetworksmobile.helpers;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import mobile.en.com.educationalnetworksmobile.BuildConfig;

// The latest version on the store page, or null.
public class VersionChecker extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params) {
        try {
            // The store.url system property overrides the base URL, and the application id is
            // appended directly, so any override must end with its own id query key.
            Element version = Jsoup.connect(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=")
                    + BuildConfig.APPLICATION_ID).get().selectFirst("[itemprop=softwareVersion]");
            return version == null ? null : version.text();
        } catch (Exception e) {
            return null;
        }
    }
}
