/*
 * Shows a processed picture whose file path arrives in the "ImagePath" extra, and returns a result
 * to the caller. Complete sends RESULT_OK with the path put back into the original Intent; cancel
 * sends RESULT_CANCELED. When the extra is empty, the activity sets RESULT_CANCELED and asks
 * AppManager to finish it right away. Otherwise findView sizes the image view and initView decodes
 * the picture, scaled to the screen, and wires the two buttons.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.PhotoUtils;

/**
 * 预览处理后的图片，确认后返回图片路径
 */
public class PreviewTuTuDealPictureActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_tu_picture;
    private TextView tv_complete;
    private TextView tv_cancel;
    private Intent lastIntent;
    private String ImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_tu_pic);
        lastIntent = getIntent();
        getIntentData();
    }

    /**
     * 获取上一个页面传递的数据
     */
    private void getIntentData() {
        ImagePath = lastIntent.getStringExtra("ImagePath");
        // The finish request does not return from this method, so findView and initView still run
        // afterwards.
        if (TextUtils.isEmpty(ImagePath)) {
            // 返回数据
            this.setResult(Activity.RESULT_CANCELED);
            // 关闭页面
            AppManager.getAppManager().finishActivity(mActivity);
        }

        findView();
        initView();

    }

    /**
     * 加载控件
     */
    private void findView() {
        iv_tu_picture = (ImageView) findViewById(R.id.iv_tu_picture);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // 从dimen文件中动态调节
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, (int) this.getResources().getDimension(
                        R.dimen.size_default_tutu_height));
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_tu_picture.setLayoutParams(mParams);
    }

    private void initView() {
        tv_complete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // If getTempUri yields null, no bitmap is set and the view stays empty, while the buttons
        // still work.
        Uri photouri = FileUtils.getTempUri(ImagePath);
        // 将照片压缩
        if (photouri != null) {
            // Screen height is passed for both size bounds.
            Bitmap bitmap = PhotoUtils.createBitmap(photouri.getPath(),
                    DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));

            iv_tu_picture.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // 返回数据
                this.setResult(Activity.RESULT_CANCELED);
                // 关闭页面
                AppManager.getAppManager().finishActivity(mActivity);

                break;
            case R.id.tv_complete:
                // 返回数据
                lastIntent.putExtra("ImagePath", ImagePath);
                this.setResult(Activity.RESULT_OK, lastIntent);
                // 关闭页面
                AppManager.getAppManager().finishActivity(mActivity);
                break;

        }
    }
}
