/* Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, not served): the chooser kinds the app names. */
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY,
    CAMERA_AND_DOCUMENTS
}
