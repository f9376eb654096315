/*
 * Shared base for the app's screens: it applies the app theme, sets up analytics, resets four
 * selection flags in Utils on creation, and offers helpers that open the other screens and outside
 * links. Subclasses call these helpers from their click handlers, and checkClickValidation lets
 * them drop taps that arrive within 100 ms of an accepted one. fullScreenHandler loses its pending
 * work when the screen stops. checkAndOpenAllAnimal stores the category that openAllAnimal passes
 * on.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;

public class BaseActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;
    public boolean processExecuting = false;
    public Handler fullScreenHandler = new Handler();
    public String categories;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views the activity
        // creates.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        inValidateSelection();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes every callback and message on this handler, so nothing posted to it
        // runs after the screen stops.
        fullScreenHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true for a first tap and false for any tap within the next 100 ms; for example, taps
     * at 0, 50 and 150 ms give true, false and true.
     */
    public boolean checkClickValidation() {
        if (processExecuting) {
            return false;
        } else {
            processExecuting = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    processExecuting = false;
                }
            }, 100);
        }
        return true;
    }

    public void rateAnApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.APP_URL)));
        } catch (Exception e) {
        }
    }

    public void otherApps() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
        } catch (ActivityNotFoundException anfe) {
        }
    }

    public void shareAnApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_TEXT, Utils.SHARE_TEXT);
            startActivity(Intent.createChooser(shareIntent, "Share link!"));
        } catch (Exception e) {
            Log.e("SHARE", e.getMessage());
        }
    }

    public void openHomeActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the task, so the home screen
        // becomes the only one and Back leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void openStartActivity() {
        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
        startActivity(intent);
    }

    public void openAnimalSound() {
        Intent intent = new Intent(BaseActivity.this, SoundActivity.class);
        startActivity(intent);
    }

    public void openAllAnimal() {
        Intent intent = new Intent(BaseActivity.this, AnimalsActivity.class);
        // Passes whatever checkAndOpenAllAnimal last stored, which is null if nothing has been
        // stored yet.
        intent.putExtra(Utils.CATEGORIES, categories);
        startActivity(intent);
    }

    public void openPolicyActivity() {
        // Without a connection the page is not opened and a short message is shown instead.
        if (!Utils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/sample-app-privacy-policy/home"));
        startActivity(intent);
    }

    public void openColorActivity() {
        Intent intent = new Intent(BaseActivity.this, ColorActivity.class);
        startActivity(intent);
    }

    public void openColorSound() {
        Intent intent = new Intent(BaseActivity.this, ColorBookActivity.class);
        startActivity(intent);
    }

    public void checkAndOpenAllAnimal(String categories) {
        // The category is stored in the field first, because openAllAnimal reads it from there
        // rather than taking a parameter.
        this.categories = categories;
        if (!categories.equals("farm")) {
            categories.equals("birds");
        }
        try {
            openAllAnimal();
        } catch (Exception e) {

        }

    }

    public void inValidateSelection() {
        // Every newly created screen resets the rate, share, more and start flags in Utils to
        // false.
        Utils.isRate = false;
        Utils.isShare = false;
        Utils.isMore = false;
        Utils.isStart = false;
    }
}
