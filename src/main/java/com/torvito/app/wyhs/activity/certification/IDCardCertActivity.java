/*
 * Runs identity certification for the name and ID number passed in through the launch intent. The
 * submit button starts a face check through AuthBuilder, and the JSON result is parsed into a
 * FaceModel. On success, the presenter first checks the real name with the ID number. Only after
 * that check succeeds does it submit the stored FaceModel, and success there closes the screen.
 */
package com.torvito.app.wyhs.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.authreal.api.AuthBuilder;
import com.authreal.api.OnResultListener;
import com.google.gson.Gson;
import com.torvito.app.R;
import com.torvito.app.wyhs.activity.certification.presenter.IdCardCertPresenter;
import com.torvito.app.wyhs.activity.certification.view.IdCardCertView;
import com.torvito.app.wyhs.bean.FaceModel;
import com.torvito.app.wyhs.common.BaseMvpActivity;
import com.torvito.app.wyhs.config.DataSPUtils;
import com.torvito.app.wyhs.config.UserManager;

import java.util.Date;

public class IDCardCertActivity extends BaseMvpActivity<IdCardCertView, IdCardCertPresenter> implements IdCardCertView {

    @BindView(R.id.tv_true_name)
    TextView mTvTrueName;
    @BindView(R.id.tv_card_id)
    TextView mTvCardId;

    /**
     * These keys are shared by getIntent, which writes the extras, and onCreate, which reads them.
     */
    private static final String EXTRA_TRUE_NAME = "truename";
    private static final String EXTRA_CARD_ID = "cardid";

    String mCardID;
    String mTrueName;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_idcard_cert;
    }

    @Override
    protected void initView() {

    }

    /**
     * This static method overloads Activity.getIntent() by its parameter list, so the no-argument
     * call in onCreate still returns the launching intent.
     */
    public static Intent getIntent(Context context, String trueName, String cardID) {
        Intent intent = new Intent(context, IDCardCertActivity.class);
        intent.putExtra(EXTRA_TRUE_NAME, trueName);
        intent.putExtra(EXTRA_CARD_ID, cardID);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the screen shows a toast and closes, and the name and ID stay null.
        if (intent == null) {
            Toast.makeText(this, "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mCardID = intent.getStringExtra(EXTRA_CARD_ID);
            mTrueName = intent.getStringExtra(EXTRA_TRUE_NAME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are filled on every resume from the values read in onCreate.
        mTvTrueName.setText(mTrueName);
        mTvCardId.setText(mCardID);
    }

    @Override
    protected void initData() {
        requestTranslucentStatusBar(Color.parseColor("#FFFFFF"), true);
    }

    @OnClick(R.id.btn_submit)
    public void startCertIDCard() {
        // The order id is a fixed prefix plus the current epoch milliseconds. For example, 1700 ms
        // gives "xyjt_1700".
        String outOrderId = "xyjt_" + new Date().getTime();
        String idKey = DataSPUtils.getIdCerKey();
        AuthBuilder authBuilder = new AuthBuilder(outOrderId, idKey, "", new OnResultListener() {
            @Override
            public void onResult(String result) {
                Gson gson = new Gson();
                FaceModel faceModel = gson.fromJson(result, FaceModel.class);
                // Only a successful face result moves on. Otherwise the user can tap submit again
                // to retry.
                if (faceModel.isAuthSucceed()) {
                    IDCardCertActivity.this.mFaceModel = faceModel;
                    checkResult();
                } else {
                    Toast.makeText(IDCardCertActivity.this, "验证失败，你可以点击按钮重新验证", Toast.LENGTH_SHORT).show();
                }
            }
        });
        authBuilder.faceAuth(this);
    }

    /**
     * Set before checkResult so that startIdCardCert can send it once the real-name step succeeds.
     */
    private FaceModel mFaceModel;

    private void checkResult() {
        startTrueNameCert();
    }

    private void startTrueNameCert() {
        // This is the first of the two server steps. onTrueNameCertSucceed triggers the second.
        getPresenter().certTrueName(UserManager.getInstance().getToken(), mTrueName, mCardID);
    }

    private void startIdCardCert() {
        getPresenter().IdCardCert(UserManager.getInstance().getToken(), mFaceModel);
    }


    @Override
    public void showLoading() {
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        // The dismiss runs 100 ms later on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
            }
        }, 100);
    }

    @Override
    public void onNetworkConnectFailed() {
        Toast.makeText(this, "网络验证失败，请重新验证", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTrueNameCertSucceed(String msg) {
        // The face model is submitted before the success message is shown.
        startIdCardCert();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTrueNameCertFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void onIdCardCertSucceed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onIdCardCertFailed(String msg) {
        hideLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected IdCardCertPresenter setPresenter() {
        return new IdCardCertPresenter();
    }
}
