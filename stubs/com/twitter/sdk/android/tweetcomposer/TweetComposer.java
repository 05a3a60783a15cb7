// Stand-in for the Twitter kit's TweetComposer: hands the tweet's image to the system share sheet
// (ACTION_SEND, image/*), where the user picks an app or leaves it.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private Uri imageUri;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public void show() {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, imageUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Any app that takes an image is offered here, whereas the Twitter kit's show opens
            // the Twitter app, or its web composer when that app is missing.
            Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }
    }
}
