/*
 * Lets an Activity get a photo from the camera or the gallery, optionally pass it through the
 * system crop screen, and keep the result as a Bitmap in the public bitmap field. Callers start
 * with showPicturePicker or showPicturePicker2, which launch an intent with a request code, and
 * then forward the Activity's onActivityResult to this class. A CROP result sends the picked image
 * to cropImage, and a CROP_PICTURE result decodes the cropped file into bitmap. Calls share the
 * temporary capture file name through the "temp" SharedPreferences key "tempName", and myname
 * names the crop output file.
 */
package com.selvanor.zhifu.loan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class PhotoUtilsBJ {
	private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";// temp file
	
	/**
	 * bitmap receives the cropped image in onActivityResult and may be set to null there; the
	 * pickers recycle these bitmaps, so callers must not keep using them after starting a new
	 * pick.
	 */
	public Bitmap bitmap,bigbitmap;

    private Context context;

	/**
	 * Fallback Uri used in the crop result when no cropped file can be decoded.
	 */
	Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);

	/**
	 * onActivityResult acts only on CROP and CROP_PICTURE; results with TAKE_PICTURE or
	 * CHOOSE_PICTURE fall to its default case and do nothing here.
	 */
	private static final int CHOOSE_PICTURE = 1;
	private static final int TAKE_PICTURE = 0;

	private static final int CROP = 2;

	private static final int CROP_PICTURE = 3;//截取后返回图片

	private static final int SCALE = 1; // 照片缩放比例
	
	public int type=0;
	
	/**
	 * Crop output file name; showPicturePicker(false) replaces it with the current millisecond
	 * count plus ".jpg".
	 */
	public String myname = "photo.jpg";
	
	private String TAG = "PhotoUtils";

	/**
	 * context must be an Activity, because the picker and crop methods cast it to start activities
	 * for a result.
	 */
	public PhotoUtilsBJ(Context context) {
		super();
		this.context = context;
	}

	/** 
     * 调起相机拍照 
     */  
    public void showPicturePicker2(boolean crop) {  
    	// Recycling frees the old pixel memory before a new capture, and nulling the fields stops
    	// later code from touching a recycled bitmap.
    	if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
    	if (bigbitmap != null) {
    		bigbitmap.recycle();
    		bigbitmap = null;
    	}
    	int REQUEST_CODE = TAKE_PICTURE;
    	Intent openCameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);  
    	String filename = "image.jpg";
    	//crop为true时裁切图片
    	if (crop) {
			// In crop mode the result comes back as CROP, so onActivityResult forwards the
			// captured file to cropImage.
			REQUEST_CODE = CROP;
			SharedPreferences sp = ((Activity)context).getSharedPreferences("temp", Context.MODE_PRIVATE);
			//删除上一次暂存的图
			ImageTools.deletePhotoAtPathAndName(getPath(context), sp.getString("tempName", ""));
			//暂存图命名为毫秒
			filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("tempName", filename);
			// commit writes synchronously, so tempName is stored before the camera starts;
			// onActivityResult reads it back when the camera returns no data.
			editor.commit();
		}
        //存到地址
        Uri uri = Uri.fromFile(new File(getPath(context),filename));
        // EXTRA_OUTPUT asks the camera to write the full-size image to this file instead of
        // returning it in the result intent.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  
        //调起 ACTIVITY  
        ((Activity)context).startActivityForResult(openCameraIntent, REQUEST_CODE);  
    }  
	
	public void showPicturePicker(boolean crop){
		//图片命名为毫秒
		if (!crop) {
			myname = String.valueOf(System.currentTimeMillis()) + ".jpg";
			// The same name is also stored under "filename" through PreferencesUtils.
			PreferencesUtils.putString(context, "filename", myname);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("图片来源");
		builder.setNegativeButton("取消", null);
		builder.setItems(new String[] { "拍照", "相册" },
				new DialogInterface.OnClickListener() {
					// Listener field reassigned on every click, so it always holds the code for
					// the current choice.
					int REQUEST_CODE;
					public void onClick(DialogInterface dialog, int which) {
						if (bigbitmap != null) {
							bigbitmap.recycle();
							bigbitmap = null;
						}
						// which is the index of the tapped item: 0 is the camera, 1 is the
						// gallery.
						switch (which) {
						// 相机
						case 0:
							Intent openCameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							//crop为true时裁切图片
					    	if (crop) {
								// Same temp-file rotation as showPicturePicker2: delete the
								// previous temp image, then store a new millisecond name before
								// launching.
								REQUEST_CODE = CROP;
								//首先从temp获取上次最后一张照片地址
								SharedPreferences sp = ((Activity)context).getSharedPreferences("temp", Context.MODE_PRIVATE);
								//删除上一次暂存的图
								ImageTools.deletePhotoAtPathAndName(getPath(context), sp.getString("tempName", ""));
								//暂存图命名为毫秒
								String filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("tempName", filename);
								editor.commit();
							}else {
								REQUEST_CODE = TAKE_PICTURE;
							}
							//照片保存为暂存图(裁切时)或myname
					        Uri uri = Uri.fromFile(new File(getPath(context), crop
					        		? ((Activity)context).getSharedPreferences("temp", Context.MODE_PRIVATE).getString("tempName", "")
					        		: myname));
					        // In crop mode the file name is re-read from the preference just
					        // committed; otherwise the photo goes to myname.
					        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  
					        //调起 ACTIVITY  
					        ((Activity)context).startActivityForResult(openCameraIntent, REQUEST_CODE);
							break;
						//相册
						case 1:
							// The gallery returns the chosen image's Uri in the result intent,
							// which the CROP branch of onActivityResult reads through
							// data.getData().
							Intent intent = new Intent(Intent.ACTION_PICK);
							String filename;
					    	if (crop) {
								REQUEST_CODE = CROP;
								//首先从temp获取上次最后一张照片地址
								SharedPreferences sp = ((Activity)context).getSharedPreferences("temp", Context.MODE_PRIVATE);
								//删除上一次暂存的图
								ImageTools.deletePhotoAtPathAndName(getPath(context), sp.getString("tempName", ""));
								//暂存图命名为毫秒
								filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("tempName", filename);
								editor.commit();
							}else {
								REQUEST_CODE = CHOOSE_PICTURE;
								filename = "image.jpg";
							}
							Uri uri2 = Uri.fromFile(new File(getPath(context),filename));
							intent.setType("image/*");
							intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
							((Activity)context).startActivityForResult(intent, REQUEST_CODE);
							break;
						default:
							break;
						}
					}
				});
		builder.create().show();
	}
	
    // 裁剪图片  
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode){  
        // Starts the system crop action with a 1:1 frame; onActivityResult asks for 300 by 300
        // output, and the cropped image is written to the file named by myname.
        Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.putExtra("crop", "true");  
        intent.setDataAndType(uri, "image/*");
        // 裁剪框的比例，1：1  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1); 
        // 裁剪后输出图片的尺寸大小  
        intent.putExtra("outputX", outputX);  
        intent.putExtra("outputY", outputY);  
  
        intent.putExtra("noFaceDetection", true);// 关闭人脸识别  
  
        // 将剪切的图片保存到目标Uri中  
        intent.putExtra("output", Uri.fromFile(BitmapUtil.getFile(context, myname)));  
        ((Activity)context).startActivityForResult(intent, requestCode);
    }
	
	/**
	 * 处理拍照/相册返回（进入裁剪）和裁剪返回的结果
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
        // Cancelled or failed results are ignored, so bitmap keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {  
            switch (requestCode) {  
            //拍照或相册返回后进行裁剪
            case CROP: {
                Uri uri;
                // A gallery pick carries its Uri in data; when data is null, the Uri is rebuilt
                // from tempName inside getPath.
                if (data != null) {
                    uri = data.getData();
                    System.out.println("Data");
                } else {
                    //没有返回data时使用暂存图
                    System.out.println("File");
                    String fileName = context.getSharedPreferences("temp", Context.MODE_PRIVATE).getString("tempName", "");
                    uri = Uri.fromFile(new File(getPath(context), fileName));
                }
                // The crop screen reports back with CROP_PICTURE, which is handled in the next
                // case.
                cropImage(uri, 300, 300, CROP_PICTURE);
                break;
            }
            case CROP_PICTURE:  
                Bitmap photo = null;  
                //可能是拍照截取返回的原始图本身或图片uri
                //也可能是相册截取返回的图片uri
                Uri photoUri = data != null ? data.getData() : null;  
                if (photoUri != null) {  
                	// decodeFile uses only the Uri's path, so this step succeeds only when that
                	// path is a readable file.
                	photo = BitmapFactory.decodeFile(photoUri.getPath());
                }  
                // Second attempt: the crop output file named by myname, where cropImage asked for
                // the result to be written.
                if (photo == null) {
                	photoUri = Uri.fromFile(BitmapUtil.getFile(context, myname));
                	photo = BitmapFactory.decodeFile(photoUri.getPath());
                }
                //图片加载失败时使用默认地址
                if (photo == null) {
        			// photo stays null here, so bitmap ends up null at the end of this case.
        			photoUri = imageUri;
        		}
            	
            	String[] pojo = new String[]{MediaStore.Images.Media.DATA};
				Log.e(TAG, "CHOOSE_BIG_PICTURE: uri = " + photoUri.getPath());
				// Queries only the DATA column for logging; calling loadInBackground directly runs
				// the query on the current thread.
				CursorLoader loader = new CursorLoader(context, photoUri,pojo, null, null, null);
				Cursor cursor_b = loader.loadInBackground();
				if (cursor_b != null) {
					cursor_b.moveToFirst();
					String path_b = cursor_b.getString(cursor_b.getColumnIndex(pojo[0]));
					if (path_b!=null && path_b.length() > 0) {
						Log.e(TAG, "CHOOSE_BIG_PICTURE: path = " + path_b);
					}
				}
				
				String tempName = context.getSharedPreferences("temp", Context.MODE_PRIVATE).getString("tempName", "");
				Uri.fromFile(new File(getPath(context), tempName));
				// bitmap may be null when both decode attempts failed.
				bitmap = photo;
                break;  
            default:  
                break;  
            }  
        }  
    }
	
	//获取应用存储图片地址(必须sdcard权限)
		private static String getPath(Context context) {
			// Uses /sdcard/DCIM/ when external storage is mounted, otherwise
			// /data/data/<package>/cach/images/; missing directories are created first.
			boolean sdCardExist = Environment.getExternalStorageState().equals(   
                    Environment.MEDIA_MOUNTED);   //判断sd卡是否存在    
            String path = context.getPackageName()+"/cach/images/";
            if (sdCardExist) {                              
                path = "/sdcard/DCIM/";                  
            } else {                                  
               path = "/data/data/"+path;               
            }
            File destDir = new File(path);
            if (!destDir.exists()) {
				destDir.mkdirs();
			}
			// File.getPath drops the trailing slash, e.g. "/sdcard/DCIM", so callers combine it
			// with a name through new File(dir, name).
			return destDir.getPath();
	}
	
	public byte[] readStream(InputStream inStream) throws Exception { 
        // Reads in 1024-byte chunks until read returns -1, then closes both streams.
        byte[] buffer = new byte[1024]; 
        int len = -1; 
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
         
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len); 
            
        } 
        byte[] data = outStream.toByteArray(); 
        outStream.close(); 
        inStream.close(); 
        
        return data; 
         
    }
	
	//Uri -> Base64 String
	private  String decodeUriAsBitmap2(Uri uri){
        String resultString;
        // Any failure, including a missing file, yields an empty string instead of an exception.
        try {
			resultString = Base64.encodeToString(readStream(context.getContentResolver().openInputStream(uri)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            resultString = "";
        }
        return resultString;
    } 
	
	
	private  Bitmap decodeUriAsBitmap(Uri uri){
        Bitmap bitmap = null;
        // inJustDecodeBounds false decodes the pixels, and RGB_565 uses 2 bytes per pixel instead
        // of 4.
        BitmapFactory.Options op = new BitmapFactory.Options();

		   op.inPurgeable=true;

           op.inJustDecodeBounds = false; 

           op.inPreferredConfig=Bitmap.Config.RGB_565;//降低图片从ARGB888到RGB565

           // BitmapFactory rounds inSampleSize down to a power of two, so 10 acts as 8: a
           // 4000x3000 image decodes to 500x375.
           op.inSampleSize=10; //width，hight设为原来的十分一
        try {
            bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri),null,op);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
	
	private  Bitmap decodeUriAsBitmapbig(Uri uri){
        // This local shadows the bigbitmap field; the result is only returned, never stored in the
        // field.
        Bitmap bigbitmap = null;
        BitmapFactory.Options op = new BitmapFactory.Options();

		   op.inPurgeable=true;

           op.inJustDecodeBounds = false; 

           // Sample size 8 in the default ARGB_8888 config: 4000x3000 becomes 500x375 at 4 bytes
           // per pixel.
           op.inSampleSize=8; 
        try {
        	bigbitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri),null,op);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bigbitmap;
    }
	public String saveBitmap(){
		// Returns the fixed text "bitmap null" when nothing has been picked; otherwise returns
		// BitmapUtil.saveBitmap's result for a new millisecond-named file.
		if (bitmap == null) {
			return "bitmap null";
		}
		return BitmapUtil.saveBitmap(context,String.valueOf(System.currentTimeMillis()) + ".jpg",bitmap);
	}
    
    //删除文件
    private void delFile(String filepath){
    	File file = new File(filepath);
    	// The boolean result of delete is not checked.
    	file.delete();
    }
    
}
