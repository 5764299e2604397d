/*
 * Shows a payment QR code drawn from a URL passed in the starting intent, then waits for the user
 * to confirm. initView reads the url extra, sets a 400-pixel size and renders the code with ZXing
 * into the image view; bindEvent routes the back and next buttons to onClick. Pressing next shows
 * a loading dialog and asks the SDK presenter to sync the account. The returned login data is
 * saved as the user's data, and then the screen closes. When MyApplication.getIsPhone reports
 * false, the activity takes a centred dialog style instead of the app theme.
 */
package com.garveto.hdbaiting.ui.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

import java.util.Hashtable;

import rx.Subscription;

public class WxPayErCodeActivity extends BaseActivity {

    //自定义二维码宽高
    int QR_WIDTH,QR_HEIGHT;

    String url;
    @BindView(R.id.nav_tv_page_name)
    TextView tvTopTitle;

    @BindView(R.id.ercode)
    ImageView ercode;

    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;

    @BindView(R.id.btn_next)
    Button btnNext;

    Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_ercode_way);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+"微信支付";
    }


    @Override
    public void initView() {
        initApi();
        url = getIntent().getStringExtra("url");
        // The size must be set before createImage runs, because createImage reads QR_WIDTH and
        // QR_HEIGHT both for encoding and for the pixel buffer. A missing url or a failed encode
        // yields a null bitmap, which leaves the image view empty.
        QR_WIDTH = 400;
        QR_HEIGHT = 400;
        Bitmap bitmap = createImage(url);
        ercode.setImageBitmap(bitmap);
        tvTopTitle.setText("微信支付");
        nav_tv_back.setVisibility(View.VISIBLE);

    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.btn_next:
                // The loading dialog is hidden only in onNext, where the fresh LoginTo is stored
                // through UserInfoDao before finish closes the screen.
                getSubScription();
                showLoadingDialog("验证中...");
                break;
        }
    }

    private void getSubScription() {
        mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {

            @Override
            public void onNext(LoginTo loginTo) {
                hideLoadingDialog();
                UserInfoDao.saveUserData(mContext,loginTo);
                finish();
            }
        });
    }



    private Bitmap createImage(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            QRCodeWriter writer = new QRCodeWriter();
            writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
            // The UTF-8 character-set hint lets non-ASCII text in the url encode correctly.
            Hashtable<EncodeHintType, String> hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET,"utf-8");// 设置字符编码
            //生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH,
                    QR_HEIGHT, hst);
            // Holds one int per pixel in row-major order at index y*QR_WIDTH+x; with a width of
            // 400, the point x=3, y=2 lands at 2*400+3 = 803.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // Set matrix cells become opaque black and clear ones opaque white, in the
                    // ARGB_8888 form used by the bitmap below.
                    if (matrix.get(x, y)) {
                        pixels[y* QR_WIDTH+x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH+x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH because the rows in pixels are packed with no padding
            // between them.
            bitmap.setPixels(pixels, 0,QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The passed resId is ignored; the theme is chosen only from whether the device counts as a
     * phone.
     */
    @Override
    public void setTheme(int resId) {
        if(!MyApplication.getIsPhone(this)){
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }
}
