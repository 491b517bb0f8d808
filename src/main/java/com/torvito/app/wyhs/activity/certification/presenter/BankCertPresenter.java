/*
 * Sends bank card certification requests through RetrofitHelper's service and turns each reply
 * into a BankCertView callback. Every request is a JSON envelope of client, token and a dynamic
 * object, and addTask registers it together with the consumer that handles its reply.
 * getMemberInfo shows the loading dialog, the two list loads add none of their own, and
 * getMyBankCardInfo hides it whatever the result code, so one dialog spans the whole load. getCode
 * and commitBankCert each show the dialog themselves and hide it when their reply arrives.
 */
package com.torvito.app.wyhs.activity.certification.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torvito.app.wyhs.activity.certification.view.BankCertView;
import com.torvito.app.wyhs.bean.BankCardInfo;
import com.torvito.app.wyhs.bean.BankCertModel;
import com.torvito.app.wyhs.bean.BankInfo;
import com.torvito.app.wyhs.bean.ProvinceInfo;
import com.torvito.app.wyhs.bean.ResponseMsg;
import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BasePresenter;
import com.torvito.app.wyhs.common.RetrofitHelper;
import com.torvito.app.wyhs.config.UserManager;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Loads what bank card certification shows (member info, provinces, banks, the saved card), asks
 * for an SMS code and commits the card. A refused load step hides the loading dialog and ends the
 * chain.
 */
public class BankCertPresenter extends BasePresenter<BankCertView> {

    public void getMemberInfo(String token) {
        getView().showLoading();
        // The token is written into the JSON text as it stands, and the dynamic object stays empty
        // for this call.
        String json = "{\"token\":\"" + token + "\",\"client\":\"android\",\"dynamic\":{}}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getMemberInfo(requestBody), new Consumer<ResponseMsg>() {
            @Override
            public void accept(ResponseMsg responseMsg) throws Exception {
                if (responseMsg.isSuccess()) {
                    // Unlike the other calls here, this reply arrives as a ResponseMsg, and only
                    // its data part is mapped to UserInfo.
                    UserInfo userInfo = new Gson().fromJson(responseMsg.getData(), UserInfo.class);
                    getView().onGetMemberInfoSucceed(userInfo);
                } else {
                    getView().hideLoading();
                }
            }
        });
    }

    public void getProvinceArea() {
        addTask(RetrofitHelper.getInstance().getService().getProvinceArea(emptyBody("")), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // optInt gives 0 when result is missing or not a number, so such a reply counts as
                // refused.
                if (jsonObject.optInt("result") == 1) {
                    // A missing list makes optString return an empty string, which Gson parses to
                    // null, so the view can receive a null list.
                    List<ProvinceInfo> provinceInfoList = new Gson().fromJson(jsonObject.optString("list"), new TypeToken<List<ProvinceInfo>>() {
                    }.getType());
                    getView().onGetProvinceAreaSucceed(provinceInfoList);
                } else {
                    getView().hideLoading();
                }
            }
        });
    }

    public void getBankInfo() {
        addTask(RetrofitHelper.getInstance().getService().getBankInfo(emptyBody("")), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    List<BankInfo> bankInfoList = new Gson().fromJson(jsonObject.optString("list"), new TypeToken<List<BankInfo>>() {
                    }.getType());
                    getView().onGetBankCardListSucceed(bankInfoList);
                } else {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * The last step of the load chain; a member with no card yet gets an empty form.
     */
    public void getMyBankCardInfo(String token) {
        addTask(RetrofitHelper.getInstance().getService().getMyBankInfo(emptyBody(token)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    BankCardInfo bankCardInfo = new Gson().fromJson(jsonObject.optString("data"), BankCardInfo.class);
                    getView().onGetMyBankCardInfoSucceed(bankCardInfo);
                }
                // Runs after either outcome and closes the dialog that getMemberInfo opened.
                getView().hideLoading();
            }
        });
    }

    /**
     * 获取绑卡验证码
     */
    public void getCode(BankCertModel bankCertModel) {
        getView().showLoading();
        // Gson serializes the model's fields into the dynamic object. The token comes from
        // UserManager, not from a parameter.
        String json = "{\"client\":\"android\",\"token\":\"" + UserManager.getInstance().getToken() + "\",\"dynamic\":" + new Gson().toJson(bankCertModel) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getBankCertCode(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    getView().onGetCodeSucceed(jsonObject.optString("message"));
                } else {
                    // A refused code request is reported through the same failure callback as a
                    // refused commit.
                    getView().onCommitBankCertFailed(jsonObject.optString("message"));
                }
                // Hidden only after the result callback has run.
                getView().hideLoading();
            }
        });
    }

    /**
     * Sends the card together with the SMS code.
     */
    public void commitBankCert(String code, BankCertModel bankCertModel) {
        getView().showLoading();
        // Gson gives the model as a JSON tree so that the code can sit beside its fields. If the
        // model has a field also named code, addProperty replaces it with this value.
        JsonObject dynamicObj = new Gson().toJsonTree(bankCertModel).getAsJsonObject();
        dynamicObj.addProperty("code", code);
        String json = "{\"client\":\"android\",\"token\":\"" + UserManager.getInstance().getToken() + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().bankCert(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // Hidden before the result callback, so the view handles success or failure with
                // the dialog already closed.
                getView().hideLoading();
                if (jsonObject.optInt("result") == 1) {
                    // On success both the reply's data and its message go to the view.
                    getView().onCommitBankCertSucceed(jsonObject.optString("data"), jsonObject.optString("message"));
                } else {
                    getView().onCommitBankCertFailed(jsonObject.optString("message"));
                }
            }
        });
    }

    /**
     * The plain envelope used by the list loads and the saved-card load: the given token and an
     * empty dynamic object.
     */
    private RequestBody emptyBody(String token) {
        String json = "{\"token\":\"" + token + "\",\"client\":\"android\",\"dynamic\":{}}";
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
