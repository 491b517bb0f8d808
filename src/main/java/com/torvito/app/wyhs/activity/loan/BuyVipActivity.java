/*
 * Screen for buying a privilege package that renews a loan. It takes the loan record and the
 * apply-loan model from the intent and shows the apply date. It then loads the available package
 * terms, defaulting to the first one and offering the rest in a bottom sheet, and after that loads
 * the service protocol text. Submitting needs a chosen term and the ticked protocol box. It
 * fetches the money figures, sends a renewal request with interest plus service cost as the amount
 * to pay, and on success opens RepaymentActivity with the renewal id. A local "finish_activity"
 * broadcast closes the screen once payment completes elsewhere.
 */
package com.torvito.app.wyhs.activity.loan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvito.app.R;
import com.torvito.app.common.utils.LogUtil;
import com.torvito.app.common.utils.TimeUtils;
import com.torvito.app.common.widget.CustomDialog;
import com.torvito.app.wyhs.activity.MyWebViewActivity;
import com.torvito.app.wyhs.activity.loan.presenter.BuyVipPresenter;
import com.torvito.app.wyhs.activity.loan.view.BuyVipView;
import com.torvito.app.wyhs.bean.ApplyLoanModel;
import com.torvito.app.wyhs.bean.LoanMoneyInfo;
import com.torvito.app.wyhs.bean.LoanRecord;
import com.torvito.app.wyhs.bean.LoanTime;
import com.torvito.app.wyhs.common.BaseMvpActivity;
import com.torvito.app.wyhs.config.Global;
import com.torvito.app.wyhs.config.UserManager;
import com.torvito.app.wyhs.receiver.FinishActivityReceiver;
import com.torvito.app.wyhs.tools.NumberTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuyVipActivity extends BaseMvpActivity<BuyVipView, BuyVipPresenter> implements BuyVipView {

    @BindView(R.id.tv_tequan_time)
    TextView mTvTeQuanTime;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.tv_chushouri)
    TextView mTvChuShouRi;
    @BindView(R.id.tv_dao_qi_ri)
    TextView mTvDaoQiRi;
    @BindView(R.id.tv_tequan_price)
    TextView mTvPrice;

    /**
     * Intent keys used by getIntent() and read back in onCreate().
     */
    private static final String EXTRA_LOAN = "loan_records";
    private static String EXTRA_APPLY_LOAN= "apply_loan";
    LoanRecord mLoanRecord;
    private LoanMoneyInfo mLoanMoneyInfo;
    private List<LoanTime> mLoanTimeList;
    private BottomSheetDialog mDialogChooseDay;
    private LoanTime mCurrentLoanTime;
    /**
     * Listens for the local "finish_activity" broadcast; registered in onCreate and unregistered
     * in onDestroy.
     */
    private FinishActivityReceiver mFinishActivityReceiver;
    /**
     * Formats the computed due date as year-month-day.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String mProtocolContent;
    private ApplyLoanModel mApplyLoanModel;
    /**
     * Interest plus service cost from the last money-info response, kept so the renewal success
     * callback can store it on the record.
     */
    double paymoney;

    /**
     * Both models go in as serializable extras; onCreate casts them back and dereferences the
     * record straight away, so it must not be null.
     */
    public static Intent getIntent(Context context, LoanRecord record, ApplyLoanModel applyLoanModel) {
        Intent intent = new Intent(context, BuyVipActivity.class);
        intent.putExtra(EXTRA_LOAN, record);
        intent.putExtra(EXTRA_APPLY_LOAN, applyLoanModel);
        return intent;
    }
    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_buy_vip;
    }

    @Override
    protected void initView() {

    }
    @OnClick(R.id.tv_user_service_protocol)
    public void openUserServiceProtocol() {
        startActivity(MyWebViewActivity.getIntent(this, "用户服务协议", mProtocolContent));
    }
    @Override
    protected void initData() {
        requestTranslucentStatusBar(Color.parseColor("#FFFFFF"), true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFinishActivityReceiver = new FinishActivityReceiver(this);
        // The action string matches the broadcast sent by BankCardPaymentActivity after a
        // successful payment.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFinishActivityReceiver, new IntentFilter("finish_activity"));

        mLoanRecord = (LoanRecord) getIntent().getSerializableExtra(EXTRA_LOAN);
        mApplyLoanModel = (ApplyLoanModel) getIntent().getSerializableExtra(EXTRA_APPLY_LOAN);
        String applyTime = mLoanRecord.getApplyTime();
        // Only the date part of the apply time is shown as the start day.
        applyTime = TimeUtils.onlyDate(applyTime);
        mTvChuShouRi.setText(applyTime);

        // Loading terms starts the chain that also fetches the protocol text.
        getPresenter().getLoanTime();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishActivityReceiver);
        super.onDestroy();
    }

    @Override
    protected BuyVipPresenter setPresenter() {
        return new BuyVipPresenter();
    }

    @OnClick(R.id.ll_tequan_time)
    public void chooseTeQuanTime() {
        // Until the terms have loaded, the dialog is null and tapping does nothing.
        if (mDialogChooseDay != null) {
            mDialogChooseDay.show();
        }
    }

    public boolean checkWorkDone() {
        // Both a selected term and the ticked protocol box are required.
        return mCurrentLoanTime != null && mCbProtocol.isChecked();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (checkWorkDone()) {
            // The renewal length is the chosen term's day count; the time sent is taken from the
            // apply-loan model.
            getPresenter().getLoanMoneyInfo(UserManager.getInstance().getToken(), mLoanRecord.getID(),
                    mLoanRecord.getProductID(), mCurrentLoanTime.getNum(), mApplyLoanModel.getTime());

        } else {
            Toast.makeText(this, "请检查选项是否选择完整并且已同意协议", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
            }
        }, 100);
    }

    @Override
    public void onNetworkConnectFailed() {
        // Only the loading dialog is closed, so the user stays on the screen and can retry.
        hideLoading();
    }

    @Override
    public void onGetLoanTimeSucceed(List<LoanTime> loanTimeList) {
        mLoanTimeList = loanTimeList;
        // The first term is chosen by default; an empty list throws here, because get(0) has no
        // element to return.
        mCurrentLoanTime = mLoanTimeList.get(0);
        updateTextInfo();

        List<String> loanTimeStrList = new ArrayList<>();
        for (LoanTime loanTime : mLoanTimeList) {
            // Labels follow the list order, so a tapped position maps straight back to the same
            // LoanTime.
            loanTimeStrList.add(loanTime.getNum() + "天");
        }

        mDialogChooseDay = Global.generateBottomDialog(this, "请选择特权包期限", loanTimeStrList, new Global.RAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCurrentLoanTime = mLoanTimeList.get(position);
                updateTextInfo();
                mDialogChooseDay.dismiss();
            }
        });

        // The protocol is fetched only after the terms succeed, so until it arrives the protocol
        // link opens with null content.
        getPresenter().getUserServiceProtocol();
    }


    @Override
    public void onGetLoanMoneyInfoSucceed(LoanMoneyInfo loanMoneyInfo) {
        mLoanMoneyInfo = loanMoneyInfo;
        // For example, interest 12.5 and service cost 30 give a pay amount of 42.5, which is sent
        // along with the separate interest and cost figures.
        paymoney = loanMoneyInfo.getInterest()
                + loanMoneyInfo.getServiceCost();
        getPresenter().loanApplyRenew(UserManager.getInstance().getToken(), mLoanRecord.getID(),  mCurrentLoanTime.getNum(),
               loanMoneyInfo.getMoney(), paymoney, loanMoneyInfo.getInterest(),
                loanMoneyInfo.getServiceCost(), loanMoneyInfo.getBackMoney(), mApplyLoanModel.getTime());
    }

    @Override
    public void onGetLoanMoneyInfoFailed(String msg) {

        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setContent(msg)
                .setSingleBtn(true)
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).build().show();

    }

    @Override
    public void onLoanApplyRenewSucceed(String renewid) {
        // The record's service cost is overwritten with the total pay amount before it goes to the
        // repayment screen, so that screen sees interest plus cost.
        mLoanRecord.setServiceCost(paymoney);
        // The leading 0 is the mode argument RepaymentActivity expects; the renewal id ties the
        // payment to this request.
        startActivity(RepaymentActivity.getIntent(0, this, mLoanRecord, renewid));
    }

    @Override
    public void onLoanApplyRenewFailed(String msg) {
        LogUtil.i(msg);
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setContent(msg)
                .setSingleBtn(true)
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).build().show();
    }

    @Override
    public void onGetUserServiceProtocolSucceed(String content) {
        mProtocolContent = content;
    }

    private void updateTextInfo() {
        mTvTeQuanTime.setText(mCurrentLoanTime.getNum() + "天");
        // The price is the chosen term's fee, rounded to two decimals for display.
        mTvPrice.setText(NumberTools.doubleTo2PointText(mCurrentLoanTime.getApplyfee()) + "元");

        try {
            Date date = TimeUtils.StringToDate(mLoanRecord.getApplyTime());
            // The due date is the apply time plus the term in days. 24L keeps the product in long
            // arithmetic: in int, 25 days (2,160,000,000 ms) would overflow past 2,147,483,647. A
            // 7-day term adds 604,800,000 ms.
            Date newDate = new Date(date.getTime() + mCurrentLoanTime.getNum() * 24L * 60 * 60 * 1000);
            mTvDaoQiRi.setText(mDateFormat.format(newDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
