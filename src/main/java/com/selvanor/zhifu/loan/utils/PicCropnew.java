/*
 * Runs the same pick-and-crop flow as PicCrop, driven from an Activity with PicCrop's helpers, but
 * with its own request codes and static state, so the two flows don't overwrite each other's
 * files. All four crop values are zeroed, so the crop intent carries no aspect ratio or output
 * size.
 */
package com.selvanor.zhifu.loan.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 证件、银行卡照片选取并裁剪 (from an Activity): like PicCrop, with a free crop frame and the
 * image kept at its size. CropHandler gets a file:// Uri whose getPath() the screens upload.
 */
public class PicCropnew {
    public static final int REQUEST_CODE_CAMERA = 2201;
    public static final int REQUEST_CODE_GALLERY = 2202;
    public static final int REQUEST_CODE_CROP = 2203;

    /**
     * A separate config object; the zeroing below leaves PicCrop's square 300x300 avatar settings
     * untouched.
     */
    private static final PicCrop.CropConfig sConfig = new PicCrop.CropConfig();

    static {
        sConfig.aspectX = 0;
        sConfig.aspectY = 0;
        sConfig.outputX = 0;
        sConfig.outputY = 0;
    }

    private static File sCameraFile;
    private static File sCropFile;
    private static int sFrom;

    /**
     * Adds nothing to PicCrop.CropHandler, so it can be passed straight to PicCrop's deliver
     * helpers.
     */
    public interface CropHandler extends PicCrop.CropHandler {
    }

    public static void cropAvatarFromGallery(Activity activity) {
        activity.startActivityForResult(PicCrop.galleryIntent(), REQUEST_CODE_GALLERY);
    }

    public static void cropAvatarFromCamera(Activity activity) {
        sCameraFile = PicCrop.newImageFile(activity, "camera");
        activity.startActivityForResult(PicCrop.cameraIntent(sCameraFile), REQUEST_CODE_CAMERA);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        CropHandler handler) {
        // Any result other than RESULT_OK, a cancelled crop included, calls no handler.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
            Uri source = PicCrop.pickedUri(requestCode == REQUEST_CODE_CAMERA, sCameraFile, data);
            if (source == null) {
                handler.handleCropError(data);
                return;
            }
            // Stored only once a source exists; the crop result later hands this back as the tag.
            sFrom = requestCode;
            sCropFile = PicCrop.newImageFile(activity, "crop");
            Intent crop = PicCrop.cropIntent(activity, source, sCropFile, sConfig);
            if (crop != null) {
                activity.startActivityForResult(crop, REQUEST_CODE_CROP);
            } else {
                PicCrop.deliverUncropped(activity, source, sCropFile, data, sFrom, handler);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            PicCrop.deliverCropped(sCropFile, data, sFrom, handler);
        }
    }
}
