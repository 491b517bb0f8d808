/*
 * Fetches loan terms, a single-page protocol text and a money breakdown for a loan, and submits a
 * renewal application. Each call posts a JSON body with client "android" and a "dynamic" object
 * through the shared Retrofit service, then hands the parsed reply to the BuyVipView. Token
 * handling differs by call: getLoanTime sends an empty token field, getUserServiceProtocol sends
 * no token key, and the last two take the token as an argument. The loading shown by getLoanTime
 * is hidden only when another method's callback calls hideLoading, such as the protocol reply.
 */
package com.torvito.app.wyhs.activity.loan.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvito.app.common.utils.LogUtil;
import com.torvito.app.wyhs.activity.loan.view.BuyVipView;
import com.torvito.app.wyhs.bean.LoanMoneyInfo;
import com.torvito.app.wyhs.bean.LoanTime;
import com.torvito.app.wyhs.common.BasePresenter;
import com.torvito.app.wyhs.common.RetrofitHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVipPresenter extends BasePresenter<BuyVipView> {

    /**
     * 获取会员借款期限
     */
    public void getLoanTime() {
        getView().showLoading();
        // The token key is present but empty, and UserManager is not consulted.
        String json = "{\"token\":\"\",\"client\":\"android\",\"dynamic\":{}}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getLoanTime(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // A reply whose result is not 1 leaves the view uncalled.
                if (jsonObject.optInt("result") == 1) {
                    String list = jsonObject.optString("list");
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the List<LoanTime> element type past erasure,
                    // so Gson builds LoanTime objects. If list is missing, optString gives "" and
                    // Gson returns null, which the view then receives.
                    List<LoanTime> loanTimeList = gson.fromJson(list, new TypeToken<List<LoanTime>>() {
                    }.getType());
                    getView().onGetLoanTimeSucceed(loanTimeList);
                }
                // Logs the raw reply whatever the result was. This callback does not hide the
                // loading shown above.
                LogUtil.i("获取借款期限成功:" + s);
            }
        });
    }

    /**
     * 拉取用户服务协议
     */
    public void getUserServiceProtocol() {
        JSONObject dynamicObj = new JSONObject();
        try {
            // pageid is sent as the string "6", not as a number.
            dynamicObj.put("pageid", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getSinglePage(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    String d = jsonObject.optString("data");
                    // data is read as a string and parsed again, which works whether the server
                    // sends a nested object or a JSON-encoded string. A missing data field yields
                    // "", and the constructor then throws, which skips hideLoading.
                    String content = new JSONObject(d).optString("content");
                    getView().onGetUserServiceProtocolSucceed(content);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Asks for the money breakdown of a loan for a product, a number of days and a time. The
     * caller supplies the token.
     */
    public void getLoanMoneyInfo(String token, int loanId, int productId, int days, int time) {
        getView().showLoading();
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("loanid", loanId);
            dynamicObj.put("id", productId);
            dynamicObj.put("days", days);
            dynamicObj.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"token\":\"" + token + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getLoanMoneyInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // A non-1 result sends the server message to onGetLoanMoneyInfoFailed, and both
                // outcomes then hide loading.
                if (jsonObject.optInt("result") == 1) {
                    String data = jsonObject.optString("data");
                    LoanMoneyInfo loanMoneyInfo = new Gson().fromJson(data, LoanMoneyInfo.class);
                    getView().onGetLoanMoneyInfoSucceed(loanMoneyInfo);
                } else {
                    String message = jsonObject.optString("message");
                    getView().onGetLoanMoneyInfoFailed(message);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Submits a renewal for loanId with amounts and a token all supplied by the caller.
     */
    public void loanApplyRenew(String token, int loanId, int days, double money, double paymoney, double interest, double servicecost, double backm, int time) {
        getView().showLoading();
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("loanid", loanId);
            // put throws JSONException for NaN or infinite doubles. Because every key shares this
            // try, such a money value would also drop days and every key put after it.
            dynamicObj.put("money", money);
            dynamicObj.put("days", days);
            dynamicObj.put("servicecost", servicecost);
            dynamicObj.put("backm", backm);
            dynamicObj.put("time", time);
            dynamicObj.put("paymoney", paymoney);
            dynamicObj.put("interest", interest);
            // applyfee, userfee and couponid are always sent as 0 by this method.
            dynamicObj.put("applyfee", 0);
            dynamicObj.put("userfee", 0);
            dynamicObj.put("couponid", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"token\":\"" + token + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().loanApplyRenew(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    //借款申请成功
                    String renewid = jsonObject.optString("data");
                    getView().onLoanApplyRenewSucceed(renewid);
                } else {
                    String message = jsonObject.optString("message");
                    getView().onLoanApplyRenewFailed(message);
                }
                getView().hideLoading();
            }
        });
    }

}
