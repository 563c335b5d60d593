/*
 * Carries share requests from Lua to Android. The single instance holds the activity set by wrap,
 * so wrap must run before share or shareOnFB, since both dereference it. Each request posts its
 * work to the UI thread, tries either a plain-text chooser or a Facebook link dialog, then tells
 * the given Lua callback id whether anything was shown.
 */
package clc.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import clc.CommonWrapper;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Calls from Lua come off the UI thread. Lua gets "1" when the share is shown, "0" when it can't be.
 */
public class ShareManager {
    private static final ShareManager instance = new ShareManager();
    private Activity activity;

    public static ShareManager getInstance() {
        return instance;
    }

    public void wrap(Activity activity) {
        this.activity = activity;
    }

    public void share(String text, String url, int callback) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
            // resolveActivity gives null when no installed app accepts a text/plain send, and then
            // nothing is started.
            boolean canShare = intent.resolveActivity(activity.getPackageManager()) != null;
            if (canShare) activity.startActivity(Intent.createChooser(intent, null));
            // Lua is called on the UI thread after every attempt, shown or not, with the callback
            // id passed through unchanged.
            CommonWrapper.getLuaProxy().callLua(callback, canShare ? "1" : "0");
        });
    }

    public void shareOnFB(String href, String quote, String imageUrl, int callback) {
        activity.runOnUiThread(() -> {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(href))
                    .setQuote(quote)
                    .setImageUrl(Uri.parse(imageUrl))
                    .build();
            ShareDialog dialog = new ShareDialog(activity);
            boolean canShow = dialog.canShow(content);
            if (canShow) dialog.show(content);
            CommonWrapper.getLuaProxy().callLua(callback, canShow ? "1" : "0");
        });
    }
}
