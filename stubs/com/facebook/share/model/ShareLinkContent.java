// Stand-in for Facebook's Android SDK, served only as AARs that need Android's own build tools.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    /**
     * Keeps the builder itself, so later setter calls change built content, unlike the SDK, which
     * copies the values.
     */
    private final Builder builder;

    private ShareLinkContent(Builder builder) {
        this.builder = builder;
    }

    public Uri getContentUrl() {
        return builder.contentUrl;
    }

    public String getQuote() {
        return builder.quote;
    }

    public Uri getImageUrl() {
        return builder.imageUrl;
    }

    public static class Builder {
        private Uri contentUrl;
        private String quote;
        private Uri imageUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
