/*
 * Launches other activities through intents: a map search, a web search, the dialer, an SMS draft,
 * the wallpaper picker, an image viewer, file and image pickers, the camera and an image cropper.
 * Each helper builds one intent, starts it from the given Context, Activity or Fragment, and
 * swallows any exception. The boolean ones return true only when the start call returned without
 * throwing, and false when it threw, such as when no activity matches the intent. Results of the
 * ForResult launches come back to the caller's onActivityResult under the given requestCode.
 */
package com.fendabex.comlib.si;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.fendabex.comp.image_select.ui.SelectImageActivity;

public class ExtendsApp {

    /**
     * 利用第三方应用打开地图
     *
     * @param ctx
     * @param name
     * @return
     */
    public static boolean startMap(final Context ctx, String name) {
        boolean mSet = false;
        try {
            // name is concatenated without URL encoding; the 0,0 coordinates plus q ask the map
            // app to search for that text.
            Uri mUri = Uri.parse("geo:0,0?q=" + name);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            ctx.startActivity(mIntent);
            mSet = true;
        } catch (Exception e) {
        }
        return mSet;
    }

    /**
     * 利用百度搜索
     *
     * @param ctx
     * @param key
     * @return
     */
    public static boolean startBaiduSearch(final Context ctx, CharSequence key) {
        boolean mSet = false;
        try {
            // key is put into the query without encoding, so reserved characters in it change the
            // query.
            Uri uri = Uri.parse("http://www.baidu.com/s?wd=" + key);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            ctx.startActivity(it);
            mSet = true;
        } catch (Exception e) {
        }

        return mSet;
    }

    /**
     * @param ctx
     * @param Phone
     */
    public static boolean startTel(final Context ctx, CharSequence Phone) {
        boolean mSet = false;
        try {
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            ctx.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Phone)));
            mSet = true;
        } catch (Exception e) {
        }
        return mSet;
    }

    /**
     * @param ctx
     * @param Phone
     * @param content
     */
    public static boolean startSendMsg(final Context ctx, CharSequence Phone, CharSequence content) {
        boolean mSet = false;
        try {
            Uri uri = Uri.parse("smsto:" + Phone);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // A null content becomes an empty body, so the extra is always present.
            intent.putExtra("sms_body", content == null ? "" : content);
            ctx.startActivity(intent);
            mSet = true;
        } catch (Exception e) {
        }
        return mSet;
    }

    /**
     * 进入壁纸选择
     *
     * @param ctx
     */
    public static boolean startWallpaperChanged(Context ctx) {
        boolean mSet = false;
        try {
            Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
            ctx.startActivity(intent);
            mSet = true;
        } catch (Exception e) {
        }
        return mSet;
    }

    public static boolean startImageApp(Context mContext, Uri mUri) {
        boolean Set = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            // setDataAndType sets the URI again together with the image MIME type, letting image
            // viewers match the intent.
            intent.setDataAndType(mUri, "image/*");
            mContext.startActivity(intent);
            Set = true;
        } catch (Exception e) {
        }
        return Set;
    }

    public static boolean startFileChooseApp(Activity activaty, int requestCode) {
        boolean Set = false;
        try {
            // Accepts any MIME type, limited to content that can be opened as a stream.
            Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
            getImage.addCategory(Intent.CATEGORY_OPENABLE);
            getImage.setType("*/*");
            activaty.startActivityForResult(getImage, requestCode);
            Set = true;
        } catch (Exception e) {
        }
        return Set;
    }

    /**
     * 调用相册
     *
     * @param activaty
     * @param Max_Choose 最多选几个
     * @return
     */
    public static boolean startImageChooseApp(Activity activaty, int requestCode, final int Max_Choose) {
        boolean Set = false;
        try {
            // Opens the app's own SelectImageActivity and passes the selection limit as the
            // "Max_Choose" extra.
            Intent getImage = new Intent(activaty, SelectImageActivity.class);
            getImage.putExtra("Max_Choose", Max_Choose);

            activaty.startActivityForResult(getImage, requestCode);
            Set = true;
        } catch (Exception e) {
        }
        return Set;
    }

    public static boolean startImageChooseApp(Fragment fragment, int requestCode, final int Max_Choose) {
        boolean Set = false;
        try {
            // Unlike the Activity version, this uses the system content picker filtered to images
            // and sends no Max_Choose extra.
            Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
            getImage.addCategory(Intent.CATEGORY_OPENABLE);
            getImage.setType("image/*");
            fragment.startActivityForResult(getImage, requestCode);
            Set = true;
        } catch (Exception e) {
        }
        return Set;
    }

    /**
     * 启动拍照
     *
     * @param activaty
     * @param intlUUri
     * @param requestCode
     * @return
     */
    public static boolean startAmeraApp(Activity activaty, Uri intlUUri, int requestCode) {
        boolean Set = false;
        try {
            // 启动拍照
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the photo to intlUUri, so the caller reads the
            // image from that URI after the result arrives.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, intlUUri);
            activaty.startActivityForResult(intent, requestCode);
            Set = true;
        } catch (Exception e) {
        }
        return Set;
    }

    public static boolean startAmeraApp(Fragment fragment, Uri intlUUri, int requestCode) {
        boolean Set = false;
        try {
            // 启动拍照
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // Same as the Activity version, but the result goes to the fragment's
            // onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, intlUUri);
            fragment.startActivityForResult(intent, requestCode);
            Set = true;
        } catch (Exception e) {
        }
        return Set;
    }

    /**
     * 剪裁图片
     *
     * @param uri
     * @param requestCode
     */
    public static void startPhotoZoom(Activity activaty, Uri uri, int requestCode) {
        // Returns nothing, so a failed launch is silent; the caller only notices that no result
        // arrives.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            // With return-data set, the cropped 150 x 150 image is expected in the result intent's
            // extras rather than in a file.
            intent.putExtra("return-data", true);

            activaty.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
        }
    }

    public static void startPhotoZoom(Fragment fragment, Uri uri, int requestCode) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("return-data", true);
            // Same crop settings as the Activity version; the result goes to the fragment.
            fragment.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
        }
    }
}
