/*
 * Replaces the user's avatar: the user picks the camera or the gallery, pans and zooms the image
 * under a fixed frame, and confirms to crop, shrink, save and upload it. initView opens the source
 * dialog, and each choice goes through ChangeheadActivityPermissionsDispatcher, which calls
 * showCamera, showReadAlbum or showReadAlbum_33 once granted, or else the matching denial handler.
 * Those start activities with request code 0 for the camera and 1 for the gallery, and
 * onActivityResult loads the picture into photograph. Cancelling, denying or a non-OK result
 * closes the page. On confirm, a multipart upload runs through mSdkPresenter; on success it posts
 * RefleshHeadEvent, stores the returned login data and finishes.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.RefleshHeadEvent;
import com.garveto.hdbaiting.help.BitmapHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.PermissionPageUtils;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.widget.ImageTouchListener;

import de.greenrobot.event.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 更换头像界面
 *使用拍照/本地相册设置用户头像。检测用户的SD卡读写权限.存储调用的相册照片Uri。拍摄的照片存放到本地后取出路径
 * 使用SnackBar提示用户拍照权限.
 * 可以自己决定头像的剪切区域
 * 再决定是否点击确定上传到服务器。
 *
 */

@RuntimePermissions
public class ChangeheadActivity extends BaseActivity {
    @BindView(R.id.photograph)
    ImageView photograph;
    @BindView(R.id.header_image)
    ImageView header_image;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_choose)
    TextView btn_choose;

    /**
     * Progress dialog shown while the upload runs; both upload callbacks dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Shared intent: showCamera replaces it, while the gallery methods set an action on the
     * current object before wrapping it in a chooser.
     */
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
        setContentView(R.layout.activity_change_head);

    }

    @Override
    public void initView() {
        // The source dialog is shown at once; the progress dialog is built afterwards but only
        // shown on confirm.
        showPhotographDialog();

        dialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setTitle(getString(R.string.dialog_sending));
    }



    @Override
    public void bindEvent() {
        btn_cancel.setOnClickListener(this);
        btn_choose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_choose:
                // Fixed temp path under the disk cache dir, overwritten on each confirm; the same
                // File object is then handed to the upload request below.
                final File file = new File(FileUtil.getDiskCacheDir(ChangeheadActivity.this)+ "/temp", "head_temp.png");
                Bitmap ImageBitmap = getImage(photograph, header_image);
                //对图片位图进行压缩，保证最大的范围不超过320
                Bitmap zoom = BitmapHelper.zoom(ImageBitmap,320);
                BitmapHelper.saveBitmap(zoom, file, Bitmap.CompressFormat.PNG);
                // The scaled bitmap is recycled right after saving, because from here on only the
                // saved file is uploaded.
                zoom.recycle();
                dialog.show();

                // The file goes out as the part named headImage, carrying its own file name, with
                // a separate text/plain description part.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("headImage", file.getName(), requestFile);

                // add another part within the multipart request

                RequestBody description =
                        RequestBody.create(MediaType.parse("text/plain"), "这只是个头像");
                mSdkPresenter.changeFace(description,body,new DataCallback<LoginTo>(){


                    @Override
                    public void onNext(LoginTo to) {
                        // The new head value from the response is broadcast, then the whole
                        // returned LoginTo replaces the cached user data, so later reads through
                        // UserInfoDao see the new avatar.
                        dialog.dismiss();
                        //发送事件给我的页面更新头像
                        EventBus.getDefault().post(new RefleshHeadEvent(to.account.head));
                            //保存登录信息
                            UserInfoDao.saveUserData(ChangeheadActivity.this,to);
                        ChangeheadActivity.this.finish();
                    }

                    @Override
                    public void onError(HttpExceptionEntity httpExceptionEntity) {
                        // On failure the page stays open with the positioned image, so the user
                        // can press confirm again.
                        super.onError(httpExceptionEntity);

                        ViewHelp.showTips(ChangeheadActivity.this, "上传失败");
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * @Title: getImage
     * @Description: 截取头像框区域内显示的图片bitmap
     */
    private Bitmap getImage(ImageView photograph, ImageView header_image) {
        // The frame's position and size define the crop; left and top are relative to the frame's
        // parent and are used as offsets into photograph's drawn image, which relies on both views
        // sharing that coordinate origin.
        int left = header_image.getLeft();
        int top = header_image.getTop();
        int width = header_image.getWidth();
        int height = header_image.getHeight();

        //RGB_565更省内存
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // 基于bmp创建画布
        Canvas canvas = new Canvas(bmp);

        // 获取window中所显示的图像
        photograph.setDrawingCacheEnabled(true);
        // 获得一个bitmap对象
        Bitmap cache = photograph.getDrawingCache();
        // White goes down first, because a new RGB_565 bitmap has no alpha and starts black, so
        // frame areas the image does not cover would otherwise stay black. Example: with the frame
        // at left 100 and top 200, 300×300 in size, the cache is drawn at (-100,-200), so cache
        // pixel (100,200) lands at (0,0) and (399,499) at (299,299); everything outside is
        // clipped.
        canvas.drawColor(Color.WHITE);
        //注意，起始点为负值
        canvas.drawBitmap(cache, -left, -top, null);

        canvas.save();
        // 清空
        photograph.setDrawingCacheEnabled(false);
        return bmp;
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // This path must match the one onActivityResult reads in case 0, because the camera writes
        // the photo to this file instead of returning it.
        File out = new File(FileUtil.getDiskCacheDir(ChangeheadActivity.this)+ "/temp", "head_camera_temp.png");

        Uri sourceUri;

        if(Build.VERSION.SDK_INT  >= 24){
            // android 7.0系统解决拍照的问题
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            sourceUri = FileProvider.getUriForFile(this,getPackageName()+".update.fileprovider",out);
        }else{
            intent= new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sourceUri = Uri.fromFile(out);
        }

        if (intent != null) {
            //指定拍照输出文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
            // The chooser with a null title lets the user pick a camera app; request code 0 sends
            // the result to the camera branch.
            intent = Intent.createChooser(intent, null);
            startActivityForResult(intent, 0);
        }
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        ViewHelp.showTips(this, getString(R.string.denied_for_camera_permission)).show();
        finish();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        // Both dialog choices finish the page; confirm first opens the system permission page
        // through PermissionPageUtils so the camera can be allowed there.
        ViewHelp.showAlertDialog(mContext,getString(R.string.go_setting_camera_permission),getString(R.string.confirm),getString(R.string.cancel),new Runnable(){

            @Override
            public void run() {
                new PermissionPageUtils(mContext).jumpPermissionPage();
                finish();
            }
        },new Runnable(){

            @Override
            public void run() {
                finish();
            }
        });
    }

    // 将权限请求结果交给PermissionsDispatcher处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, a grant from the system dialog would never reach showCamera or
        // the album methods, and denials would never reach their handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChangeheadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Builds a non-cancelable source menu, so only an item or the cancel button closes it, and
     * cancel finishes the page. Item 0 leads to the camera and item 1 to the gallery.
     */
    private void showPhotographDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_photograph);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        builder.setItems(getResources().getStringArray(R.array.choose_menu),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                //在拍照时需要给一个提示，提示为什么需要该权限，
                                // 如果用户多次拒绝，下一次提示给引导去设置页面开启权限,因此需要进行拍照权限的申请
                                SnackBarUtil.show(ChangeheadActivity.this,photograph,getString(R.string.camera_instructions),getString(R.string.camera_head));
                                // The snackbar explains the need first; the dispatcher then
                                // requests the camera permission and calls showCamera or one of
                                // the camera denial handlers.
                                ChangeheadActivityPermissionsDispatcher.showCameraWithPermissionCheck(ChangeheadActivity.this);
                                break;
                            case 1:
                                // API 33 replaced READ_EXTERNAL_STORAGE with READ_MEDIA_IMAGES for
                                // reading images, so the request goes to the _33 method set there
                                // and to the older set below it.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    SnackBarUtil.show(ChangeheadActivity.this,photograph,getString(R.string.storage_instructions),getString(R.string.photo_head));
                                    ChangeheadActivityPermissionsDispatcher.showReadAlbum_33WithPermissionCheck(ChangeheadActivity.this);
                                } else {
                                    SnackBarUtil.show(ChangeheadActivity.this,photograph,getString(R.string.storage_instructions), getString(R.string.photo_head));
                                    ChangeheadActivityPermissionsDispatcher.showReadAlbumWithPermissionCheck(ChangeheadActivity.this);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     *  拍照或选择相册图片后，将图片显示出来并允许拖动缩放
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent output) {
        super.onActivityResult(requestCode, resultCode, output);
        // Any other result, such as the user backing out of the camera or the gallery, finishes
        // the page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // 拍照的图片保存在指定的临时文件中
                    Uri mCamTempUri = Uri.fromFile(new File(FileUtil.getDiskCacheDir(ChangeheadActivity.this) + "/temp", "head_camera_temp.png"));
                    // The camera's result intent is not used; the photo is read from the same temp
                    // file that showCamera passed as EXTRA_OUTPUT, through a file Uri because it
                    // is read inside this app.
                    photograph.setImageURI(mCamTempUri);

                    break;

                case 1:
                    // The gallery returns the picked image's content Uri in the result data.
                    photograph.setImageURI(output.getData());
                    break;
            }
            photograph.setScaleType(ImageView.ScaleType.MATRIX);   //required
            // The touch listener lets the user drag and zoom the picture under header_image; the
            // MATRIX scale type set just before is what lets such matrix changes show.
            photograph.setOnTouchListener(new ImageTouchListener());
        } else {
            finish();

        }
    }

    @TargetApi(33)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    void showReadAlbum_33() {
        // Request code 1 sends the picked image to the gallery branch of onActivityResult.
        intent.setAction(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent = Intent.createChooser(intent, null);
        startActivityForResult(intent, 1);
    }

    @TargetApi(33)
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    void onReadAlbumDenied_33() {
        ViewHelp.showTips(this,"请授权").show();
        finish();
    }

    @TargetApi(33)
    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    void onReadAlbumNeverAskAgain_33() {
        // Same two-button flow as the camera case, here for image read access on API 33 and above.
        ViewHelp.showAlertDialog(mContext,"由于系统设置，需要您打开读取相册存储空间权限",getString(R.string.confirm),getString(R.string.cancel),new Runnable(){

            @Override
            public void run() {
                new PermissionPageUtils(mContext).jumpPermissionPage();
                finish();
            }
        },new Runnable(){

            @Override
            public void run() {
                finish();
            }
        });
    }


    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showReadAlbum() {
        // Same as showReadAlbum_33, but granted through READ_EXTERNAL_STORAGE on API levels below
        // 33.
        intent.setAction(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent = Intent.createChooser(intent, null);
        startActivityForResult(intent, 1);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadAlbumDenied() {
        ViewHelp.showTips(this,"请授权").show();
        finish();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadAlbumNeverAskAgain() {
        // Same settings-or-close dialog as on API 33, reached when READ_EXTERNAL_STORAGE is
        // permanently refused.
        ViewHelp.showAlertDialog(mContext,"由于系统设置，需要您打开读取相册存储空间权限",getString(R.string.confirm),getString(R.string.cancel),new Runnable(){

            @Override
            public void run() {
                new PermissionPageUtils(mContext).jumpPermissionPage();
                finish();
            }
        },new Runnable(){

            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public String setVbText() {
        return "更换头像";
    }

}
