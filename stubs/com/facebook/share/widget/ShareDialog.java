// Stand-in for Facebook's Android SDK, served only as AARs that need Android's own build tools.
// There is no Facebook here: show logs one line with the link, the quote and the image.
package com.facebook.share.widget;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    /**
     * The activity is ignored, while the SDK's dialog is shown over it.
     */
    public ShareDialog(Activity activity) {
    }

    public boolean canShow(ShareLinkContent content) {
        Uri link = content.getContentUrl();
        return link != null && !link.toString().isEmpty();
    }

    public void show(ShareLinkContent content) {
        Log.i("ShareDialog", content.getContentUrl() + " " + content.getQuote() + " " + content.getImageUrl());
    }
}
