/*
 * Shows the app version, Android release and device model on a details screen, then runs a version
 * check in the background and shows an update button with a message when the latest version
 * differs from this build. The button's click opens the app's store page, using the store app if
 * one is installed and a web link otherwise.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.ExecutionException;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;
import mobile.en.com.educationalnetworksmobile.helpers.VersionChecker;

public class AppDetailsActivity extends BaseActivity {
    private TextView mtext_app_version;
    private TextView mtext_os_version;
    private TextView mtext_manufacturer;
    private Toolbar toolbar;
    Button button_update;
    TextView mtext_message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow does the same thing as the back button.
        toolbar.setNavigationOnClickListener(v->onBackPressed());
        mtext_app_version = findViewById(R.id.text_app_version);
        mtext_os_version = findViewById(R.id.text_os_version);
        mtext_manufacturer = findViewById(R.id.text_manufacturer);
        button_update = findViewById(R.id.button_update);
        mtext_message = findViewById(R.id.text_message);

        mtext_os_version.setText(Build.VERSION.RELEASE);
        // Only the part before the first hyphen is shown, so a name like "1.2-x" is shown as
        // "1.2".
        mtext_app_version.setText(BuildConfig.VERSION_NAME.split("-")[0]);
        mtext_manufacturer.setText(Build.MODEL);

        // This is final so the anonymous click listener below can capture it.
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        // The anonymous subclass overrides onPostExecute to handle the check's result, and
        // execute() at the end starts the check.
        new VersionChecker() {
            protected void onPostExecute(String result) {
        String latest = null;

        try {
            // This runs when the check ends, so get() returns its result without waiting. If it is
            // interrupted or fails, latest stays null.
            latest = get();
        } catch (InterruptedException e) {
            e.printStackTrace();

        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // An unknown latest version is treated as up to date
        if(latest != null && !latest.equalsIgnoreCase(BuildConfig.VERSION_NAME.replace("-debug",""))) {
            // The comparison ignores case and uses the full version name with only "-debug"
            // removed.
            button_update.setVisibility(View.VISIBLE);
            mtext_message.setVisibility(View.VISIBLE);
            button_update.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // A market URI opens the store app directly.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // If no installed app handles market URIs, the same page is opened as a
                        // web link instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
        }else
        {
            button_update.setVisibility(View.GONE);
            mtext_message.setVisibility(View.GONE);
        }
            }
        }.execute();
    }



}
