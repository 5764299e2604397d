/*
 * Shows one image passed in by intent extras, sized to keep its aspect ratio, and reacts to it: a
 * tap follows the extra link into a browser or an in-app screen, and a long press opens a bottom
 * sheet whose save button puts the image in the gallery. initView reads the extras and starts the
 * Glide load into Transformation, which resizes the view once the bitmap arrives. Saving checks
 * storage permission on newer systems, then loads the image again as bytes. It writes them through
 * MediaStore or straight to a file, depending on the Android version.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DailyBookMarkActivity extends BaseActivity {
    private static final int REQUEST_PERMISSION_CODE = 2;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img)
    ImageView img;

    private String tag = DailyBookMarkActivity.class.getSimpleName();
    /**
     * Intent extras read in initView: image is the picture URL and also supplies the saved file's
     * extension, time builds the saved file name, and link decides where a tap leads.
     */
    String image, time, link;
    private Dialog dialog;
    private View inflate;
    private PermissionsChecker permissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones and larger screens use different layouts, and the same check picks the sizing
        // rule in Transformation.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_daily_book_mark);
        } else {
            setContentView(R.layout.activity_daily_book_mark_hd);
        }
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void initView() {
        image = getIntent().getStringExtra("image");
        time = getIntent().getStringExtra("time");
        link = getIntent().getStringExtra("link");
        // Loaded as a Bitmap so Transformation gets pixel sizes; the placeholder shows until the
        // bitmap arrives.
        Glide.with(mContext)
                .load(image)
                .asBitmap()
                .placeholder(R.drawable.ic_bitmap_loading)
                .into(new Transformation(img));

        // Created here and used later by checkPermissionAndSave, so initView must have run before
        // any save.
        permissionsChecker = new PermissionsChecker(mContext);
    }
    /**
     * Glide target that shows the loaded bitmap, then sets the ImageView's layout size so its
     * aspect ratio matches the bitmap's.
     */
    public class Transformation extends ImageViewTarget<Bitmap> {
        private ImageView target;

        public Transformation(ImageView view) {
            super(view);
            target = view;
        }

        @Override
        protected void setResource(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
            //根据图片大小，动态设置ImageView宽高比
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int imgWidth, imgHeight;
            if (!MyApplication.getIsPhone(mContext)) {
                // On larger screens the height is the screen height less 180 pixels, and the width
                // follows the ratio; the 0.1 factors cancel. Example: a screen height of 1200
                // gives 1020, and a 600x800 bitmap then gets width 600 * 1020 / 800 = 765.
                imgHeight = dm.heightPixels - 180;
                imgWidth = (int) (bitmapWidth * ((float) (imgHeight * 0.1) / (float) (bitmapHeight * 0.1)));
            } else {
                // On phones the width is the screen width less 50dp, and the height follows the
                // ratio. Example: 1080 px wide at density 3 gives 930, so a 600x800 bitmap gets
                // height 930 / 600 * 800 = 1240.
                imgWidth = (int) (dm.widthPixels - 50 * dm.density);
                imgHeight = (int) ((float) (imgWidth * 0.1) / (float) (bitmapWidth * 0.1) * bitmapHeight);
                // If that height would exceed the screen, the width falls back to the view's
                // current width and the height is recomputed with the same ratio.
                if (imgHeight > dm.heightPixels) {
                    imgWidth = target.getWidth();
                    imgHeight = (int) (bitmapHeight * ((float) (imgWidth * 0.1) / (float) (bitmapWidth * 0.1)));
                }
            }
            // Writing the sizes back through setLayoutParams makes the view lay out again at the
            // new size.
            ViewGroup.LayoutParams param = target.getLayoutParams();
            param.height = imgHeight;
            param.width = imgWidth;
            target.setLayoutParams(param);
        }
    }

    @Override
    public void bindEvent() {
        // Both taps go to this activity's onClick; the long press returns true, so no click
        // follows it.
        img.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                show();
                return true;
            }
        });
    }

    private void checkPermissionAndSave() {
        // The permission check only runs above API 21. At 21 or lower, the image is saved directly.
        if (Build.VERSION.SDK_INT > 21) {
            String[] permissionsImage = PermissionsStorageChoose.getPermissionsImage();
            // If any image permission is missing, the user sees an explanation and the permission
            // screen starts with request code 0; no save happens in this call.
            if (permissionsChecker.lacksPermissions(permissionsImage)) {
                SnackBarUtil.show(mContext, img, getString(R.string.storage_instructions),
                        getString(R.string.storage_down));
                PermissionsActivity.startActivityForResult(mContext, 0,
                        permissionsImage);
            } else {
                saveImage(image);
            }
        } else {
            saveImage(image);
        }
    }

    /**
     * Builds a new bottom-sheet dialog on each long press, replacing the one held in dialog.
     */
    public void show() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.fast_trade_view, null);
        // 获取自定义Dialog布局中的控件
        View tv_save = inflate.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed as soon as the save starts; the download and write
                // finish later in Glide's callback.
                checkPermissionAndSave();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom with no decor padding and stretches it to the full
        // window width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                // Tapping the picture follows its link; the close icon only finishes the activity.
                goLink();
                break;
            case R.id.img_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Routes by what link contains. An empty link just closes the activity, and a link containing
     * http opens in a browser. Otherwise the segment after /books/, /bundles/, /booklists/ or
     * /events/ picks an in-app screen. Any exception here, such as from substring on a link
     * without the expected slashes, is caught and nothing further happens.
     */
    private void goLink() {
        try {
            if ("".equals(link)) {
                finish();
            } else if (link.contains("http") || link.contains("https")) {
                TmallCouponUtil.goBrowser(mContext, link);
                finish();
            } else if (!link.contains("http") && !link.contains("https")) {
                if (link.contains("books")) {//内链地址
                    if (link.contains("sections")) {
                        // Example: /books/123/sections/456/ gives bookID 123 (after /books/,
                        // before the last /sections) and sectionID 456 (after /sections/, before
                        // the last slash), so the link must end with a slash.
                        String bookID = link.substring(link.indexOf("/books/") + 7, link.lastIndexOf("/sections"));
                        String sectionID = link.substring(link.indexOf("/sections/") + 10, link.lastIndexOf("/"));
                        Log.e("--sectionID-", bookID + "--" + sectionID);
                        goPlay(bookID, sectionID);
                        finish();
                    } else {
                        // Without sections, the ID runs from after /books/ to the last slash, so
                        // /books/123/ gives 123.
                        String bookID = link.substring(link.indexOf("/books/") + 7, link.lastIndexOf("/"));
                        Log.e("--bookID-", bookID);
                        ActivityRequest.goBookDetailActivity(mContext, false, bookID, "tsg");
                        finish();
                    }
                }

                // These are separate ifs, not else-ifs, so a link containing several keywords
                // starts each matching screen in turn.
                if (link.contains("bundles")) {
                    String bundleId = link.substring(link.indexOf("/bundles/") + 9, link.lastIndexOf("/"));
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, bundleId, "详情", "tsg");
                    Log.e("--bundleId-", bundleId + "");
                    finish();
                }
                if (link.contains("booklists")) {
                    String booklists = link.substring(link.indexOf("/booklists/") + 11, link.lastIndexOf("/"));
                    ActivityRequest.goBookListDetailActivity(mContext, booklists, "tsg");
                    Log.e("--booklists-", booklists + "");
                    finish();
                }
                if (link.contains("events")) {
                    String events = link.substring(link.indexOf("/events/") + 8, link.lastIndexOf("/"));
                    Log.e("--events-", events + "");
                    ActivityRequest.goActivityDetails(mContext, events);
                    finish();
                }
            }
        } catch (Exception e) {
        }
    }

    private void goPlay(String bookId, String sectionId) {
        ActivityRequest.goPlayActivity(mContext, bookId, sectionId, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void saveImage(String url) {
        // Loads url again, transcoded by Glide into a byte array; the failure callback does
        // nothing.
        Glide.with(mContext).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                // The extension is whatever follows the last dot of image; with no dot,
                // lastIndexOf gives -1 and the whole URL is used. Spaces and colons in time become
                // underscores, so time "12 34:56" with a png URL gives baiting_12_34_56.png.
                String suffixes = image.substring(image.lastIndexOf(".") + 1);
                String filename = "baiting_" + time.replaceAll(" ", "_") + "." + suffixes;
                String filenames = filename.replaceAll(":", "_");
                // Only versions after Q use MediaStore; Q itself and older versions write to a
                // file path directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    insertImage(filenames, resource);
                } else {
                    savaBitmap(filenames, resource);
                }
            }
        });
    }

    //文件路径保存
    public void savaBitmap(String filename, byte[] data) {
        //判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String savePath = null;
            File file = null;
            savePath = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/Camera";  //保存照片到系统相册
            file = new File(savePath);
            // The folder is created first because FileOutputStream cannot create a missing parent
            // directory.
            if (!file.exists()) file.mkdirs();
            FileOutputStream fos = null;
            try {
                //拼接文件名
                String fileName = savePath + "/" + filename;
                // A file with the same name is overwritten, so saving an image with the same time
                // value replaces the earlier file.
                fos = new FileOutputStream(fileName);
                fos.write(data);
                Toast.makeText(mContext, "图片已保存到" + savePath,
                        Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //更新图库
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(savePath + "/" + filename))));
        } else {
            Toast.makeText(mContext, "请检查SD卡是否可用",
                    Toast.LENGTH_SHORT).show();
        }
    }

    //MediaStore保存
    public void insertImage(String filename, byte[] data) {
        //判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // The row goes under DCIM/Camera with MIME type image/jpeg whatever the file's
            // extension, and the bytes are then written through the URI the insert returns.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                OutputStream out = getContentResolver().openOutputStream(uri);
                out.write(data);
                out.close();
                Toast.makeText(this, "图片保存到相册", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

}
