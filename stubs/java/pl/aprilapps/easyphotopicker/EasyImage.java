/*
 * Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, not served): opens the device's camera
 * (ACTION_IMAGE_CAPTURE) or gallery (ACTION_GET_CONTENT) from a Fragment, and in
 * handleActivityResult copies the returned image into a file of the app's cache folder.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    static final int REQ_TAKE_PICTURE = 34961;
    static final int REQ_PICK_PICTURE_FROM_GALLERY = 34962;

    private final Context context;
    private final ChooserType chooserType;
    private final boolean copyImagesToPublicGalleryFolder;
    private final String folderName;
    private final boolean allowMultiple;

    private EasyImage(Context context, ChooserType chooserType, boolean copyImagesToPublicGalleryFolder,
                      String folderName, boolean allowMultiple) {
        this.context = context;
        this.chooserType = chooserType;
        this.copyImagesToPublicGalleryFolder = copyImagesToPublicGalleryFolder;
        this.folderName = folderName;
        this.allowMultiple = allowMultiple;
    }

    public void openCameraForImage(Fragment fragment) {
        // No EXTRA_OUTPUT is passed, so the camera hands back only its small preview Bitmap, taken
        // by the Bitmap branch of handleActivityResult; EasyImage instead has the camera write the
        // full picture to a file it provides.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_TAKE_PICTURE);
    }

    public void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        fragment.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     DefaultCallback callback) {
        if (requestCode != REQ_TAKE_PICTURE && requestCode != REQ_PICK_PICTURE_FROM_GALLERY) return;
        MediaSource source = requestCode == REQ_TAKE_PICTURE ? MediaSource.CAMERA_IMAGE : MediaSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    files.add(new MediaFile(uri, copyUri(activity, uri)));
                }
            } else if (data != null && data.getData() != null) {
                files.add(new MediaFile(data.getData(), copyUri(activity, data.getData())));
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The camera without EXTRA_OUTPUT returns its picture as a Bitmap extra
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = newFile(activity, ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                files.add(new MediaFile(Uri.fromFile(file), file));
            }
            if (files.isEmpty()) {
                callback.onImagePickerError(new IOException("No image returned"), source);
                return;
            }
            if (copyImagesToPublicGalleryFolder && source == MediaSource.CAMERA_IMAGE) {
                for (MediaFile f : files) {
                    try {
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                f.getFile().getAbsolutePath(), f.getFile().getName(), folderName);
                    } catch (Exception ignored) {
                        // the copy in the public gallery is optional
                    }
                }
            }
            callback.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (Throwable e) {
            callback.onImagePickerError(e, source);
        }
    }

    private File newFile(Context ctx, String ext) throws IOException {
        File dir = new File(ctx.getCacheDir(), folderName != null ? folderName : "EasyImage");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return new File(dir, "ei_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ext);
    }

    private File copyUri(Context ctx, Uri uri) throws IOException {
        File file = newFile(ctx, ".jpg");
        try (InputStream in = ctx.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
        return file;
    }

    public static class Builder {
        private final Context context;
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private boolean copyImagesToPublicGalleryFolder = false;
        private String folderName = "EasyImage";
        private boolean allowMultiple = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            this.copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, chooserType, copyImagesToPublicGalleryFolder, folderName, allowMultiple);
        }
    }
}
