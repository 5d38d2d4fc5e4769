// Stand-in for the banner slider's ImageSlideViewHolder (ss.com.bannerslider, not served): one
// slide's image view, filled through the slider's image loading service.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    public void bindImageSlide(String url) {
        if (Slider.getImageLoadingService() != null && url != null)
            Slider.getImageLoadingService().loadImage(url, imageView);
    }
}
