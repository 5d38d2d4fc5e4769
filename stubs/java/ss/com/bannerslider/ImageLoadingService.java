// Stand-in for the banner slider's ImageLoadingService (ss.com.bannerslider, not served): how the
// slider loads a slide's image from its URL.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
