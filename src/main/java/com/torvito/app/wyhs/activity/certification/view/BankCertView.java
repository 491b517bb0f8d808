/*
 * Callbacks that BankCertPresenter drives: one for each successful load step, one for a successful
 * code request, and the commit's success or failure, where the failure also carries a refused code
 * request.
 */
package com.torvito.app.wyhs.activity.certification.view;

import com.torvito.app.wyhs.bean.BankCardInfo;
import com.torvito.app.wyhs.bean.BankInfo;
import com.torvito.app.wyhs.bean.ProvinceInfo;
import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BaseView;

import java.util.List;

/**
 * Callbacks of bank card certification: the load chain, the code request and the commit.
 */
public interface BankCertView extends BaseView {
    void onGetProvinceAreaSucceed(List<ProvinceInfo> provinceInfoList);

    void onGetBankCardListSucceed(List<BankInfo> bankInfoList);

    void onGetMemberInfoSucceed(UserInfo userInfo);

    void onCommitBankCertSucceed(String data, String msg);

    void onGetCodeSucceed(String msg);

    /**
     * Also receives the message of a refused code request.
     */
    void onCommitBankCertFailed(String msg);

    void onGetMyBankCardInfoSucceed(BankCardInfo cardInfo);
}
