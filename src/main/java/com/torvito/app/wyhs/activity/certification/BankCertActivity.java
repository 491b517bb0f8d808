/*
 * Collects and submits bank-card certification details through a chain of presenter requests,
 * where each success callback triggers the next: member info, then province areas, then the bank
 * list, then the user's existing card. The area and bank choosers are built from the loaded data.
 * mBankCertModel gathers values from the callbacks, the choosers and the text fields.
 * mIsChooseBank and mIsChooseArea are set by a chooser or by the prefill. Together with length
 * checks, they gate both the verification-code request and the final commit.
 */
package com.torvito.app.wyhs.activity.certification;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvito.app.R;
import com.torvito.app.common.widget.CountDownTextView;
import com.torvito.app.wyhs.activity.certification.presenter.BankCertPresenter;
import com.torvito.app.wyhs.activity.certification.view.BankCertView;
import com.torvito.app.wyhs.bean.BankCardInfo;
import com.torvito.app.wyhs.bean.BankCertModel;
import com.torvito.app.wyhs.bean.BankInfo;
import com.torvito.app.wyhs.bean.ProvinceInfo;
import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BaseMvpActivity;
import com.torvito.app.wyhs.config.Global;
import com.torvito.app.wyhs.config.UserManager;
import com.torvito.app.wyhs.widget.ChooseAreaDialog;

import java.util.ArrayList;
import java.util.List;

public class BankCertActivity extends BaseMvpActivity<BankCertView, BankCertPresenter> implements BankCertView {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_num)
    TextView mTvIdNum;
    @BindView(R.id.tv_kaihu_bank)
    TextView mTvKaiHuBank;
    @BindView(R.id.tv_kaihu_shengshi)
    TextView mTvKaiHuArea;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_phone_num)
    TextView mEtPhoneNum;
    @BindView(R.id.et_bank_card_num)
    TextView mEtBankCardNum;
    @BindView(R.id.tv_count_down)
    CountDownTextView mTvCountDown;
    /**
     * These flags record whether a bank or an area has been chosen, because the label text cannot
     * show that. They are set either by a chooser's callback or by onGetMyBankCardInfoSucceed.
     */
    private boolean mIsChooseBank = false;
    private boolean mIsChooseArea = false;

    /**
     * The fields are checked by length only. The bank name needs at least 3 characters, the phone
     * at least 7 and the card number at least 11, so a 10-digit card number fails.
     */
    public boolean isAllDone() {
        return mIsChooseArea && mIsChooseBank &&
                mEtBankName.length() > 2 &&
                mEtPhoneNum.length() > 6 &&
                mEtBankCardNum.length() > 10;
    }

    private ChooseAreaDialog mDialogChooseArea;

    /**
     * This stays null until the bank list arrives, so chooseBank checks it before showing it.
     */
    BottomSheetDialog mDialogBankInfo;

    private List<BankInfo> mBankInfoList;

    /**
     * Shared by every callback and chooser, and sent whole by both getCode and commitInfo.
     */
    private BankCertModel mBankCertModel = new BankCertModel();

    @Override
    protected BankCertPresenter setPresenter() {
        return new BankCertPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_bank_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the request chain. If any step fails, the later steps never run and the choosers
        // stay null.
        getPresenter().getMemberInfo(UserManager.getInstance().getToken());
    }

    @Override
    protected void initData() {
        requestTranslucentStatusBar(Color.parseColor("#FFFFFF"), true);
    }

    @Override
    public void showLoading() {
        getDialog().show();
    }


    @Override
    public void hideLoading() {
        // The dismiss runs 200 ms later on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
            }
        }, 200);
    }

    @Override
    public void onNetworkConnectFailed() {
        hideLoading();
    }

    @Override
    public void onGetProvinceAreaSucceed(List<ProvinceInfo> provinceInfoList) {
        // On confirm, the dialog writes the three IDs and the address into the model and marks the
        // area as chosen. countryID is stored through setDisID.
        mDialogChooseArea = new ChooseAreaDialog.Builder(this, provinceInfoList)
                .setListener(new ChooseAreaDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(String address, int provinceID, int cityID, int countryID, Dialog dialog) {
                        dialog.dismiss();
                        mBankCertModel.setProvinceID(provinceID);
                        mBankCertModel.setCityID(cityID);
                        mBankCertModel.setDisID(countryID);
                        mBankCertModel.setAddress(address);
                        mTvKaiHuArea.setText(address);
                        mIsChooseArea = true;
                    }
                }).build();

        // The bank list is requested only once the area chooser exists.
        getPresenter().getBankInfo();
    }

    @Override
    public void onGetBankCardListSucceed(List<BankInfo> bankInfoList) {
        this.mBankInfoList = bankInfoList;

        List<String> bankInfoStr = new ArrayList<>();
        for (BankInfo bankInfo : mBankInfoList) {
            bankInfoStr.add(bankInfo.getName());
        }

        mDialogBankInfo = Global.generateBottomDialog(this, "请选择银行", bankInfoStr, new Global.RAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row position indexes mBankInfoList directly. This works because bankInfoStr
                // was built from it in the same order.
                BankInfo bankInfo = mBankInfoList.get(position);
                mTvKaiHuBank.setText(bankInfo.getName());
                mBankCertModel.setBankID(bankInfo.getID());
                mBankCertModel.setBankName(bankInfo.getName());
                mDialogBankInfo.dismiss();
                mIsChooseBank = true;
            }
        });

        // The existing card is requested last, after both choosers exist. Its prefill is set
        // first, and a later choice overwrites it.
        getPresenter().getMyBankCardInfo(UserManager.getInstance().getToken());
    }

    @Override
    public void onGetMemberInfoSucceed(UserInfo userInfo) {
        this.mTvName.setText(userInfo.getTrueName());
        this.mTvIdNum.setText(userInfo.getCardNo());

        this.mBankCertModel.setName(userInfo.getTrueName());
        this.mBankCertModel.setCardno(userInfo.getCardNo());

        // The phone field is filled from the member's mobile number. The card-info prefill does
        // not touch it.
        this.mEtPhoneNum.setText(userInfo.getMobile());

        getPresenter().getProvinceArea();
    }

    @Override
    public void onCommitBankCertSucceed(String data, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onGetCodeSucceed(String msg) {
        // The 60-count countdown starts only once the server accepts the code request.
        mTvCountDown.startCountDown(60);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommitBankCertFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetMyBankCardInfoSucceed(BankCardInfo cardInfo) {
        // The prefill sets both flags, so isAllDone can pass without either chooser being opened.
        mEtBankName.setText(cardInfo.getOpenBankName());

        mBankCertModel.setBankID(cardInfo.getBankID());
        mBankCertModel.setBankName(cardInfo.getBankName());
        mTvKaiHuBank.setText(cardInfo.getBankName());
        mIsChooseBank = true;

        mBankCertModel.setProvinceID(cardInfo.getProvinceID());
        mBankCertModel.setCityID(cardInfo.getCityID());
        mBankCertModel.setDisID(cardInfo.getDisID());
        mIsChooseArea = true;

        // The address joins the province, city and district names, skipping any null city or
        // district. For example, names "A", "B" and null give "AB".
        String address = cardInfo.getProName();
        if (cardInfo.getCityName() != null) {
            address += cardInfo.getCityName();
        }
        if (cardInfo.getDisName() != null) {
            address += cardInfo.getDisName();
        }

        mBankCertModel.setAddress(address);
        mTvKaiHuArea.setText(address);

        mEtBankCardNum.setText(cardInfo.getBankNo());
    }

    @OnClick(R.id.tv_count_down)
    void getCode() {
        if (isAllDone()) {
            // The text fields are copied again in commitInfo, so the commit sends the current text
            // rather than what was typed when the code was requested.
            this.mBankCertModel.setOpenBankName(mEtBankName.getText().toString());
            this.mBankCertModel.setMobile(mEtPhoneNum.getText().toString().trim());
            this.mBankCertModel.setBankNo(mEtBankCardNum.getText().toString());

            getPresenter().getCode(this.mBankCertModel);
        } else {
            Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_submit)
    public void commitInfo() {
        if (isAllDone()) {
            // The code field is checked only after isAllDone passes. An empty code stops the
            // commit.
            if (mEtCode.length() == 0) {
                Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            this.mBankCertModel.setOpenBankName(mEtBankName.getText().toString());
            this.mBankCertModel.setMobile(mEtPhoneNum.getText().toString().trim());
            this.mBankCertModel.setBankNo(mEtBankCardNum.getText().toString());

            getPresenter().commitBankCert(mEtCode.getText().toString(), this.mBankCertModel);
        } else {
            Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ll_kaihu_bank)
    public void chooseBank() {
        // Tapping before the bank list has loaded does nothing.
        if (mDialogBankInfo != null) {
            mDialogBankInfo.show();
        }
    }

    @OnClick(R.id.ll_kaihu_shengshi)
    public void chooseBankArea() {
        // Tapping before the province data has loaded does nothing.
        if (mDialogChooseArea != null) {
            mDialogChooseArea.show();
        }
    }
}
