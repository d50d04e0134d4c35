/*
 * Runs a pick-then-crop flow over several activity results: a cropAvatar method starts the camera
 * or gallery, and onActivityResult, given each result the fragment receives, either starts the
 * crop screen or delivers the image. What must survive between those results lives in static
 * fields: the camera's target file, the crop's output file and which source began the flow. So one
 * flow runs at a time, and a second started before the first ends overwrites them. The
 * package-level helpers are shared with PicCropnew, which keeps its own codes and fields.
 */
package com.selvanor.zhifu.loan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像选取并裁剪 (from a Fragment): camera or gallery, then the system crop screen, then
 * CropHandler gets a file:// Uri of the cropped image. Where no crop screen is installed the
 * picked image is handed over uncropped. Results with other request codes are ignored.
 */
public class PicCrop {
    /**
     * Codes in the 21xx range; PicCropnew uses 22xx, so each class ignores the other's results.
     */
    public static final int REQUEST_CODE_CAMERA = 2101;
    public static final int REQUEST_CODE_GALLERY = 2102;
    public static final int REQUEST_CODE_CROP = 2103;

    // 头像：正方形
    private static final CropConfig sConfig = new CropConfig();
    /**
     * Set before the camera starts; pickedUri checks this file, not the result intent, for a
     * camera image.
     */
    private static File sCameraFile;
    /**
     * A new file for each pick, named by time; deliverCropped reads it once the crop screen
     * returns.
     */
    private static File sCropFile;
    /**
     * Remembers camera or gallery across the crop round trip and reaches the handler as its tag.
     */
    private static int sFrom;

    public interface CropHandler {
        /**
         * @param uri file:// Uri of the image; its getPath() is the file's path
         * @param tag the request code the image came from, REQUEST_CODE_CAMERA or REQUEST_CODE_GALLERY
         */
        void handleCropResult(Uri uri, int tag);

        void handleCropError(Intent data);
    }

    /**
     * 裁剪参数；0 leaves that value free.
     */
    public static class CropConfig {
        public int aspectX = 1;
        public int aspectY = 1;
        public int outputX = 300;
        public int outputY = 300;
    }

    public static void cropAvatarFromGalley(Context context, Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_CODE_GALLERY);
    }

    public static void cropAvatarFromCamera(Context context, Fragment fragment) {
        sCameraFile = newImageFile(context, "camera");
        fragment.startActivityForResult(cameraIntent(sCameraFile), REQUEST_CODE_CAMERA);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context,
                                        Fragment fragment, CropHandler handler) {
        // A cancelled camera, gallery or crop ends the flow quietly, with no handler call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
            // For the camera, a missing file means nothing was captured.
            Uri source = pickedUri(requestCode == REQUEST_CODE_CAMERA, sCameraFile, data);
            if (source == null) {
                handler.handleCropError(data);
                return;
            }
            // Stored only once a source exists, so a failed pick leaves the earlier value.
            sFrom = requestCode;
            sCropFile = newImageFile(context, "crop");
            Intent crop = cropIntent(context, source, sCropFile, sConfig);
            if (crop != null) {
                fragment.startActivityForResult(crop, REQUEST_CODE_CROP);
            } else {
                deliverUncropped(context, source, sCropFile, data, sFrom, handler);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            // A crop result with no pick before it finds sCropFile null, which deliverCropped
            // reports as an error.
            deliverCropped(sCropFile, data, sFrom, handler);
        }
    }

    // ---- shared with PicCropnew ----

    static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    static Intent cameraIntent(File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image into the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return intent;
    }

    /**
     * The camera writes into its file; the gallery answers with the picked image's Uri.
     */
    static Uri pickedUri(boolean fromCamera, File cameraFile, Intent data) {
        if (fromCamera) {
            return cameraFile != null && cameraFile.exists() ? Uri.fromFile(cameraFile) : null;
        }
        return data != null ? data.getData() : null;
    }

    /**
     * 图片文件放在外部缓存目录，相机和裁剪程序可以写入; the internal cache when there is none.
     */
    static File newImageFile(Context context, String prefix) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Named prefix_<millis>.jpg; nothing here deletes these files.
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The system crop screen writing into output, or null when no app offers one.
     */
    static Intent cropIntent(Context context, Uri source, File output, CropConfig config) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Both parts must be positive; one zero drops the pair from the intent.
        if (config.aspectX > 0 && config.aspectY > 0) {
            intent.putExtra("aspectX", config.aspectX);
            intent.putExtra("aspectY", config.aspectY);
        }
        if (config.outputX > 0 && config.outputY > 0) {
            intent.putExtra("outputX", config.outputX);
            intent.putExtra("outputY", config.outputY);
        }
        intent.putExtra("scale", true);
        // With return-data false the image comes back only through the output file, so
        // deliverCropped checks the file's length rather than the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Lets the crop app read the source and write the output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Tested after building so the caller can fall back to deliverUncropped.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }

    static void deliverCropped(File cropFile, Intent data, int tag, CropHandler handler) {
        // A missing or empty file means nothing was written; data goes to the error call as
        // received, possibly null.
        if (cropFile != null && cropFile.length() > 0) {
            handler.handleCropResult(Uri.fromFile(cropFile), tag);
        } else {
            handler.handleCropError(data);
        }
    }

    /**
     * 没有裁剪程序时，原图复制到 output 后交回.
     */
    static void deliverUncropped(Context context, Uri source, File output, Intent data, int tag, CropHandler handler) {
        try {
            InputStream in = context.getContentResolver().openInputStream(source);
            OutputStream out = new FileOutputStream(output);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            // A failed open or copy is only logged; deliverCropped then finds an empty or missing
            // file and reports an error.
            e.printStackTrace();
        }
        deliverCropped(output, data, tag, handler);
    }
}
