// Stand-in for the banner slider's OnSlideClickListener (ss.com.bannerslider, not served).
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
