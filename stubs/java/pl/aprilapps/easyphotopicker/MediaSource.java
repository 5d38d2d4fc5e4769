/* Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, not served): where a picked file came from. */
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE,
    GALLERY
}
