// Stand-in for the Umeng share SDK (not served by any registry): an image to share, by URL or resource id.
// Nothing is ever sent, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
