/*
 * Collects a member's details (education, marriage status, profession, two areas picked from
 * province data, and text fields for address, time, company name and phone) into one UserModel and
 * submits it through the presenter with the current user token. Option data arrives in a fixed
 * chain: onCreate asks for the profession list, its success handler asks for provinces, and that
 * handler asks for the education list. The profession, education and marriage bottom sheets
 * therefore exist only once their step has completed. Each picker writes its IDs into mUserModel
 * and sets its own choose flag, and submitInfo checks those flags and the text fields before
 * sending.
 */
package com.torvito.app.wyhs.activity.certification;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvito.app.R;
import com.torvito.app.common.utils.LogUtil;
import com.torvito.app.common.widget.CustomDialog;
import com.torvito.app.wyhs.activity.certification.presenter.MemberInfoPresenter;
import com.torvito.app.wyhs.activity.certification.view.MemberInfoView;
import com.torvito.app.wyhs.bean.EducationInfo;
import com.torvito.app.wyhs.bean.ProfessionInfo;
import com.torvito.app.wyhs.bean.ProvinceInfo;
import com.torvito.app.wyhs.bean.UserModel;
import com.torvito.app.wyhs.common.BaseMvpActivity;
import com.torvito.app.wyhs.config.Global;
import com.torvito.app.wyhs.config.UserManager;
import com.torvito.app.wyhs.widget.ChooseAreaDialog;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoActivity extends BaseMvpActivity<MemberInfoView, MemberInfoPresenter> implements MemberInfoView {
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.ll_choose_education)
    LinearLayout mLlChooseEducation;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_live_address)
    EditText mEtLiveAddress;
    @BindView(R.id.et_live_time)
    EditText mEtLiveTime;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_company_address)
    EditText mEtCompanyAddress;
    @BindView(R.id.et_company_phone)
    EditText mEtCompanyPhone;
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.tv_live_area)
    TextView mTvLiveArea;
    @BindView(R.id.tv_company_area)
    TextView mTvCompanyArea;

    /**
     * Built only in the load-success callbacks, so each stays null until its step has finished;
     * the click handlers check for that null.
     */
    BottomSheetDialog mDialogChooseEducation;
    BottomSheetDialog mDialogChooseProfession;
    BottomSheetDialog mDialogChooseMarriage;

    /**
     * Kept so item-click callbacks can map the tapped position back to the entry whose ID goes
     * into mUserModel; the position is the same index used to build the label list.
     */
    private List<EducationInfo> mEducationInfoList;
    private List<ProfessionInfo> mProfessionInfoList;
    /**
     * Passed to every ChooseAreaDialog; set when the province step of the load chain succeeds.
     */
    private List<ProvinceInfo> mProvinceInfoList;
    /**
     * One flag per picker, set only when the user confirms a choice and never reset, so isAllDone
     * treats a picker as filled once any choice has been made.
     */
    private boolean mIsEducationChoose = false;
    private boolean mIsMarriageChoose = false;
    private boolean mIsLiveAreaChoose = false;
    private boolean mIsJobChoose = false;
    private boolean mIsCompanyAreaChoose = false;


    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the load chain; the later requests are issued from the success callbacks, not
        // here.
        getPresenter().getProfessionInfoList();
    }

    /**
     * Shared target of every picker and of submitInfo; the same instance stays in use after a
     * failed commit, so earlier choices carry over to the next submit.
     */
    UserModel mUserModel = new UserModel();

    @OnClick(R.id.ll_choose_education)
    public void chooseEducationInfo() {
        // Null until the education list has loaded, so taps before then are ignored.
        if (mDialogChooseEducation != null) {
            mDialogChooseEducation.show();
        }
    }

    @OnClick(R.id.ll_choose_live_area)
    public void chooseLiveArea() {
        // A new dialog is built on each tap from the current province list; confirming writes the
        // three IDs into the JT fields and shows the returned address text.
        new ChooseAreaDialog.Builder(this, mProvinceInfoList).setListener(new ChooseAreaDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(String address, int provinceID, int cityID, int countryID, Dialog dialog) {
                mUserModel.setJTProvinceID(provinceID);
                mUserModel.setJTCityID(cityID);
                mUserModel.setJTDisID(countryID);
                mTvLiveArea.setText(address);
                mIsLiveAreaChoose = true;
                LogUtil.i("pid:" + provinceID + ",cid:" + cityID + ",ctid:" + countryID);
                dialog.dismiss();
            }
        }).build().show();
    }

    @OnClick(R.id.ll_choose_company_area)
    public void chooseCompanyArea() {
        // Works like chooseLiveArea but fills the GZ province, city and district IDs, which are
        // kept apart from the JT ones.
        new ChooseAreaDialog.Builder(this, mProvinceInfoList).setListener(new ChooseAreaDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(String address, int provinceID, int cityID, int countryID, Dialog dialog) {
                mUserModel.setGZProvinceID(provinceID);
                mUserModel.setGZCityID(cityID);
                mUserModel.setGZDisID(countryID);
                mTvCompanyArea.setText(address);
                mIsCompanyAreaChoose = true;
                LogUtil.i("pid:" + provinceID + ",cid:" + cityID + ",ctid:" + countryID);
                dialog.dismiss();
            }
        }).build().show();
    }

    @OnClick(R.id.btn_submit)
    public void submitInfo() {
        // Picker IDs were written as each choice was made, so only the text fields are copied
        // here, just before sending.
        if (isAllDone()) {
            mUserModel.setJTAddress(mEtLiveAddress.getText().toString());
            mUserModel.setJjtime(mEtLiveTime.getText().toString());
            mUserModel.setCompanyName(mEtCompanyName.getText().toString());
            mUserModel.setGZAddress(mEtCompanyAddress.getText().toString());
            mUserModel.setCompanyMobile(mEtCompanyPhone.getText().toString());
            getPresenter().commitMemberInfo(mUserModel, UserManager.getInstance().getToken());
        }else {
            // Nothing is sent while any field is empty or any picker is unchosen; the user only
            // sees a toast.
            Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True only when all five text fields have a length above zero and all five choose flags are
     * set. For example, a blank company phone with every picker chosen still gives false.
     * Whitespace-only text counts as filled because only the length is checked.
     */
    private boolean isAllDone() {
        return mEtLiveAddress.length() != 0 && mEtCompanyAddress.length() != 0 && mEtCompanyPhone.length() != 0
                && mEtLiveTime.length() != 0 && mEtCompanyName.length() != 0
                &&mIsEducationChoose&&mIsMarriageChoose&&mIsLiveAreaChoose&&mIsJobChoose&&mIsCompanyAreaChoose;
    }


    @OnClick(R.id.ll_choose_marriage_status)
    public void chooseMarriageStatus() {
        // The marriage sheet is built at the end of onGetXueLiInfoSucceed, so taps here do nothing
        // until the whole load chain has finished.
        if (mDialogChooseMarriage != null) {
            mDialogChooseMarriage.show();
        }
    }

    @OnClick(R.id.ll_choose_profession)
    public void chooseProfession() {
        // Null until the profession list, the first step of the chain, has loaded.
        if (mDialogChooseProfession != null) {
            mDialogChooseProfession.show();
        }
    }

    @Override
    protected void initData() {

        requestTranslucentStatusBar(Color.parseColor("#FFFFFF"), true);
    }


    @Override
    protected MemberInfoPresenter setPresenter() {
        return new MemberInfoPresenter();
    }

    @Override
    public void showLoading() {
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        getDialog().hide();
    }

    @Override
    public void onNetworkConnectFailed() {
        // Closes the loading dialog before offering a retry. Confirming restarts the whole chain
        // from the profession list, because that is its first request. Declining closes the
        // screen.
        getDialog().dismiss();
        new CustomDialog.Builder(this)
                .setTitle("网络连接失败")
                .setContent("抱歉，网络连接失败，是否尝试重新连接?")
                .setCancelText("不了")
                .setConfirmText("重试")
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        getPresenter().getProfessionInfoList();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }).build().show();
    }

    @Override
    public void onGetZhiYeInfoSucceed(List<ProfessionInfo> professionInfoList) {
        // Stored before the dialog is built so the click callback can look up the tapped entry by
        // position.
        mProfessionInfoList = professionInfoList;
        List<String> zhiYeStr = new ArrayList<>();
        for (ProfessionInfo professionInfo : professionInfoList) {
            zhiYeStr.add(professionInfo.getName());
        }

        // Labels are added in list order, so position n in the sheet is entry n of
        // mProfessionInfoList.
        mDialogChooseProfession = Global.generateBottomDialog(this, "请选择职业", zhiYeStr, new Global.RAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProfessionInfo professionInfo = mProfessionInfoList.get(position);
                mTvProfession.setText(professionInfo.getName());
                mIsJobChoose = true;
                mUserModel.setOccupationID(professionInfo.getID());
                mDialogChooseProfession.dismiss();
            }
        });
        // Next step of the chain: provinces are requested only after professions succeed.
        getPresenter().getProvinceArea();

    }

    @Override
    public void onGetProvinceAreaSucceed(List<ProvinceInfo> provinceInfoList) {
        mProvinceInfoList = provinceInfoList;
        // Last request of the chain; the education callback then builds the remaining dialogs.
        getPresenter().getXueLiInfo();
    }

    @Override
    public void onGetXueLiInfoSucceed(List<EducationInfo> educationInfoList) {
        mEducationInfoList = educationInfoList;
        List<String> xueLiStr = new ArrayList<>();
        for (EducationInfo educationInfo : mEducationInfoList) {
            xueLiStr.add(educationInfo.getName());
        }
        mDialogChooseEducation = Global.generateBottomDialog(this, "请选择学历", xueLiStr, new Global.RAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EducationInfo educationInfo = mEducationInfoList.get(position);
                mTvEducation.setText(educationInfo.getName());
                mUserModel.setEducationID(educationInfo.getID());
                mIsEducationChoose = true;
                mDialogChooseEducation.dismiss();
            }
        });

        // The marriage sheet needs no server data but is built here, so it becomes available
        // together with education.
        initHunYinDialog();

    }

    private void initHunYinDialog() {

        List<String> hunYinStr = new ArrayList<>();
        hunYinStr.add("未婚");
        hunYinStr.add("已婚");
        mDialogChooseMarriage = Global.generateBottomDialog(this, "请选择婚姻状况", hunYinStr, new Global.RAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    mTvMarriage.setText("未婚");
                } else {
                    mTvMarriage.setText("已婚");
                }
                // The tapped index itself is stored as the marriage value: 0 for the first label,
                // 1 for the second.
                mUserModel.setMarriage(position);
                mIsMarriageChoose = true;
                mDialogChooseMarriage.dismiss();
            }
        });
    }


    /**
     * Left empty, so this screen takes no action on certification results.
     */
    @Override
    public void onCertSucceed(String msg) {

    }

    @Override
    public void onCertFailed(String msg) {

    }

    @Override
    public void onCommitSucceed(String msg) {
        // Shows the server message and closes the screen. On failure the screen stays open with
        // its inputs intact for another submit.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCommitFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


}
