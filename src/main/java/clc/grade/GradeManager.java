/*
 * Opens the Play Store details page for the running app's own package name, using the activity
 * captured by the most recent constructor call.
 */
package clc.grade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import clc.util.R;

public class GradeManager {
    private static GradeManager instance;
    private Activity activity;

    public GradeManager(Activity activity) {
        this.activity = activity;
        instance = this;
    }

    /**
     * A GradeManager must have been constructed first; when no app handles market links, a
     * market_not_found toast is shown on the UI thread instead.
     */
    public static void showGradePage(){
        Uri uri  = Uri.parse("market://details?id=" + instance.activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(intent.resolveActivity(instance.activity.getPackageManager()) != null){
            instance.activity.startActivity(intent);
        }
        else{
            instance.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(instance.activity, R.string.market_not_found,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
