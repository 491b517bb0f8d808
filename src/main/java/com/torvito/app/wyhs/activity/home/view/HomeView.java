/*
 * Callbacks through which a home-screen presenter hands results back to its view: product list,
 * the user's current loan application and its status, loan detail and repayment amounts, message
 * count, tips, version check, banner, and the outcome of a repayment request.
 */
package com.torvito.app.wyhs.activity.home.view;

import com.torvito.app.wyhs.bean.ApplyLoanModel;
import com.torvito.app.wyhs.bean.LoanMoneyInfo;
import com.torvito.app.wyhs.bean.LoanRecord;
import com.torvito.app.wyhs.bean.ProductModel;
import com.torvito.app.wyhs.bean.TipsBean;
import com.torvito.app.wyhs.bean.UpdateInfo;
import com.torvito.app.wyhs.common.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void onGetProductListSucceed(List<ProductModel> productModels);

    void onGetMyApplyLoanSucceed(ApplyLoanModel applyLoanModel);

    /**
     * Delivers a bare status code together with the loan id it belongs to, rather than a whole
     * model.
     */
    void onGetApplyLoanStatus(int status, int loanID);

    void onGetProductDetailSucceed(LoanRecord record);

    void onGetLoanBackMoneyInfoSucceed(LoanMoneyInfo info);

    /**
     * Called instead of a record callback when the user has no loan record to show.
     */
    void onNoLoanRecord();

    void onCheckedTheLatestMessage(int count);

    void onGetTipsInfoSucceed(TipsBean tipsBean);

    void onCheckedNewVersion(UpdateInfo updateInfo);

    /**
     * Success and failure of a repayment request come through this pair: success carries the two
     * ids, failure only a message.
     */
    void onCommitRepaymentLoanApplySucceed(String repayid, String cardId);

    void onCommitRepaymentLoanApplyFailed(String msg);

    void onGetBannerSucceed(String s);
}
