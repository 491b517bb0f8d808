/*
 * Drives bank-card payment calls for a BankCardPaymentView. Each method builds a JSON body holding
 * client "android", the stored user token and a "dynamic" parameter object, posts it through the
 * shared Retrofit service with addTask, and passes the parsed reply to the view. Loading is not
 * paired within each method: getMemberInfo, getCode and bankCertPay call showLoading, but
 * hideLoading runs only in the callbacks of getMyBankCardInfo and getCode. getCode and bankCertPay
 * post to the same bankCertPay endpoint, and the second one adds a code field. youPayStatus asks
 * for the outcome of a payment by loan id and type.
 */
package com.torvito.app.wyhs.activity.loan.presenter;

import com.google.gson.Gson;
import com.torvito.app.wyhs.activity.loan.view.BankCardPaymentView;
import com.torvito.app.wyhs.bean.BankCardInfo;
import com.torvito.app.wyhs.bean.ResponseMsg;
import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BasePresenter;
import com.torvito.app.wyhs.common.RetrofitHelper;
import com.torvito.app.wyhs.config.UserManager;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardPaymentPresenter extends BasePresenter<BankCardPaymentView> {

    public void getMemberInfo() {
        //增加加载提示框
        getView().showLoading();
        // The only content is the token; dynamic is sent as an empty object.
        String json = "{\"token\":\"" + UserManager.getInstance().getToken() + "\",\"client\":\"android\",\"dynamic\":{}}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getMemberInfo(requestBody), new Consumer<ResponseMsg>() {
            @Override
            public void accept(ResponseMsg responseMsg) throws Exception {
                // Only a success reply reaches the view. On failure the view gets no callback at
                // all, neither data nor an error.
                if (responseMsg.isSuccess()) {
                    // This service call already returns a ResponseMsg, so only its data payload
                    // needs mapping to UserInfo.
                    UserInfo userInfo = new Gson().fromJson(responseMsg.getData(), UserInfo.class);
                    getView().onGetMemberInfoSucceed(userInfo);
                }
            }
        });
    }

    public void getMyBankCardInfo() {
        String json = "{\"token\":\"" + UserManager.getInstance().getToken() + "\",\"client\":\"android\",\"dynamic\":{}}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getMyBankInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // optInt yields 0 when result is missing or not numeric, so such a reply is
                // treated like any other non-1 result and skipped.
                if (jsonObject.optInt("result") == 1) {
                    String data = jsonObject.optString("data");
                    BankCardInfo bankCardInfo = new Gson().fromJson(data, BankCardInfo.class);
                    getView().onGetMyBankCardInfoSucceed(bankCardInfo);
                }
                // Runs after either branch and so ends the loading that getMemberInfo started. It
                // is skipped if the reply is not valid JSON, because the JSONObject constructor
                // throws first.
                getView().hideLoading();
            }
        });
    }

    public void getCode(String money, int loanid, int type) {
        getView().showLoading();
        JSONObject dynamicObj = new JSONObject();
        // put declares the checked JSONException, hence the try. If one put threw, the keys after
        // it would be missing too, since they share this block.
        try {
            dynamicObj.put("money", money);
            dynamicObj.put("loanid", loanid);
            dynamicObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dynamic object is embedded as text. For example, money "100", loanid 5 and type 1
        // give a dynamic object with money as the string "100" and loanid and type as numbers.
        String json = "{\"client\":\"android\",\"token\":\"" + UserManager.getInstance().getToken() + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().bankCertPay(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // getInt, unlike optInt, throws when result is absent or not numeric, which ends
                // the callback before hideLoading.
                if (jsonObject.getInt("result") == 1) {
                    String message = jsonObject.optString("message");
                    getView().onGetCodeSucceed(message);
                } else {
                    String message = jsonObject.optString("message");
                    // Every result other than 1 is reported through the shared onGetDataFailed
                    // callback, with the server's message.
                    getView().onGetDataFailed(message);
                }
                getView().hideLoading();
            }
        });
    }

    public void bankCertPay(String money, int loanid, int type, String code) {
        getView().showLoading();
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("money", money);
            dynamicObj.put("loanid", loanid);
            dynamicObj.put("type", type);
            // The same payload as getCode, plus the code argument.
            dynamicObj.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"token\":\"" + UserManager.getInstance().getToken() + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().bankCertPay(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // Unlike getCode, this callback does not call hideLoading on either branch.
                if (jsonObject.getInt("result") == 1) {
                    String message = jsonObject.optString("message");
                    getView().onBankCertPaySucceed(message);
                } else {
                    String message = jsonObject.optString("message");
                    getView().onGetDataFailed(message);
                }
            }
        });
    }

    public void youPayStatus(int loanid, int type) {
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("loanid", loanid);
            dynamicObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"token\":\"" + UserManager.getInstance().getToken() + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().youPayStatus(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // Any non-zero result counts as paid and is passed through. For example, result 2
                // calls onPaySucceed(2, message), and only 0 reaches onPayFailed. This method does
                // not touch the loading state.
                if (jsonObject.getInt("result") != 0) {
                    //支付成功
                    getView().onPaySucceed(jsonObject.optInt("result"), jsonObject.optString("message"));
                } else {
                    //返回信息
                    getView().onPayFailed(jsonObject.optString("message"));
                }
            }
        });
    }

}
