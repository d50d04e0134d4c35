package com.selvanor.zhifu.loan.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selvanor.zhifu.loan.utils.GenericUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.squareup.picasso.Picasso;

/**
 * desc :  带 presenter 的基础 Fragment
 * P is read from the first type argument of the subclass through GenericUtil, so subclasses must
 * declare a concrete presenter type there.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment, before onCreateView runs the init hooks that use it.
        mPresenter = (P) GenericUtil.getObj(this, 0);
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    public void show(String msgToast) {
        ToastUtil.show(msgToast);
    }

    /**
     * Null or empty URLs are skipped and leave the ImageView as it was. The context comes from
     * onCreateView, so call this after it.
     */
    protected void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // RGB_565 has no alpha and uses 2 bytes per pixel. A 1000x1000 image takes about 2 MB
            // instead of 4 MB with ARGB_8888.
            Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).into(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
