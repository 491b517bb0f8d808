package com.torvito.app.wyhs.common;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvito.app.R;

/**
 * Base of the screens that work through a presenter. super.onCreate sets the layout, binds the
 * views, attaches the presenter and then runs initView and initData, so a subclass can use its
 * views and presenter right after it.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {
    private P mPresenter;
    private Unbinder mUnbinder;
    private Dialog mDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = setPresenter();
        mPresenter.attachView((V) this);
        initView();
        initData();
    }

    protected abstract int setContentLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract P setPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The loading dialog, made on first use.
     */
    public Dialog getDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.setCancelable(false);
        }
        return mDialog;
    }

    /**
     * Colours the status bar; darkText asks for dark icons on a light bar.
     */
    protected void requestTranslucentStatusBar(int color, boolean darkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mPresenter.detachView();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
