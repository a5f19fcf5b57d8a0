/*
 * Robolectric tests of AppDetailsActivity that serve the store page from a MockWebServer, checking
 * the displayed device details, when the update prompt shows, the market intent its button starts,
 * and the up arrow.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import static org.junit.Assert.*;

import android.os.*;
import android.view.*;
import android.widget.TextView;

import mobile.en.com.educationalnetworksmobile.R;
import okhttp3.mockwebserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    /**
     * Only the opening tag; each test appends the element text, and Jsoup's text() trims
     * surrounding spaces.
     */
    private static final String VERSION = "<b itemprop=softwareVersion>";
    private final MockWebServer store = new MockWebServer();

    private AppDetailsActivity open(int code, String page) {
        store.enqueue(new MockResponse().setResponseCode(code).setBody(page));
        // Points VersionChecker at the mock server; the activity's package id is appended, giving
        // the path "/?id=<package>".
        System.setProperty("store.url", store.url("/?id=").toString());
        // Runs AsyncTask work as posts to the main looper rather than on a worker thread, keeping
        // the fetch under Robolectric's control.
        ShadowPausedAsyncTask.overrideExecutor(new Handler(Looper.getMainLooper())::post);
        return Robolectric.setupActivity(AppDetailsActivity.class);
    }

    private static void assertPrompt(int visibility, AppDetailsActivity activity) {
        assertEquals(visibility, activity.findViewById(R.id.text_message).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.button_update).getVisibility());
    }

    @Test
    public void newerVersionPromptsAndOpensStore() throws Exception {
        // " 3.1.0 " trims to "3.1.0", which is newer than the installed "3.0.9.020222", so the
        // prompt should appear.
        AppDetailsActivity activity = open(200, VERSION + " 3.1.0 </b>");
        assertEquals("3.0.9.020222", activity.<TextView>findViewById(R.id.text_app_version).getText());
        assertEquals(Build.VERSION.RELEASE, activity.<TextView>findViewById(R.id.text_os_version).getText());
        assertEquals(Build.MODEL, activity.<TextView>findViewById(R.id.text_manufacturer).getText());
        String id = activity.getPackageName();
        assertEquals("/?id=" + id, store.takeRequest().getPath());
        assertPrompt(View.VISIBLE, activity);
        activity.findViewById(R.id.button_update).performClick();
        assertEquals("market://details?id=" + id, Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameOrUnknownVersionHidesPrompt() {
        // Each open call consumes one queued response: a version equal apart from a suffix, an
        // HTTP 500 that makes the Jsoup fetch throw, and a page with no tagged element.
        assertPrompt(View.GONE, open(200, VERSION + "3.0.9.020222-CIVITAS"));
        assertPrompt(View.GONE, open(500, VERSION + "3.1.0"));
        assertPrompt(View.GONE, open(200, "3.1.0"));
    }

    @Test
    public void upArrowFinishes() {
        AppDetailsActivity activity = open(200, "");
        ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }
}
