// Stand-in for the youth Banner library's ImageLoader (com.youth.banner, not served here): the app
// fills each page's ImageView through it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
