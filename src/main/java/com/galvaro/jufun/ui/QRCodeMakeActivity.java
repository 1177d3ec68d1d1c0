/*
 * Turns a code typed by the user into a QR image. On a tap of the make button, the input is
 * checked, embedded as the code parameter of a fixed URL, encoded by QRImageUtil, scaled by
 * ImageTools and shown in the image view. Empty input or any exception ends with a toast instead
 * of an image.
 */
package com.galvaro.jufun.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.QRImageUtil;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;

/**
 * 二维码生成界面
 */
public class QRCodeMakeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_coder = null;
    private Button btn_make = null;
    private EditText et_code = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodemake);
        swipeBackFlag = false;
        ensureUi();
    }

    /**
     * 获取控件
     */
    private void ensureUi() {
        et_code = (EditText) findViewById(R.id.et_code);
        btn_make = (Button) findViewById(R.id.btn_make);
        iv_coder = (ImageView) findViewById(R.id.iv_coder);
        btn_make.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_make:
                try {
                    // The old image is cleared first, so an empty input or a failed generation
                    // leaves a blank view rather than a stale code.
                    iv_coder.setImageBitmap(null);
                    UIHelper.hideInputMethod();
                    String strcode = et_code.getText().toString();
                    if (TextUtils.isEmpty(strcode)) {
                        ToastManager.showToast("请输入编码");
                        return;
                    }
                    String strCode = "http://qr.example/ma?type=1&" + "code=" + strcode;

                    // 生成二维码
                    Bitmap coder = QRImageUtil.createQRImage(strCode);

                    // 压缩图片
                    Bitmap bitmap = ImageTools.compressWithSize(coder, 300, 300);
                    if (bitmap != null) {
                        iv_coder.setImageBitmap(bitmap);
                    }

                } catch (Exception e) {
                    // Any exception from encoding or scaling lands here and shows a failure toast.
                    e.printStackTrace();
                    ToastManager.showToast("生成二维码失败");
                }

                break;

        }
    }

}
