/*
 * Sends the two steps of identity certification through RetrofitHelper's service and reports each
 * reply to IdCardCertView as success or failure, with the server's message. certTrueName sends the
 * name and ID number and shows the loading dialog. IdCardCert sends the face result without
 * showing a dialog. Neither reply handler hides the dialog, so that is left to the view's
 * callbacks.
 */
package com.torvito.app.wyhs.activity.certification.presenter;

import com.google.gson.Gson;
import com.torvito.app.wyhs.activity.certification.view.IdCardCertView;
import com.torvito.app.wyhs.bean.FaceModel;
import com.torvito.app.wyhs.common.BasePresenter;
import com.torvito.app.wyhs.common.RetrofitHelper;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the real-name check, then the face check's result.
 */
public class IdCardCertPresenter extends BasePresenter<IdCardCertView> {

    public void certTrueName(String token, String trueName, String cardId) {
        getView().showLoading();
        // Built as a JSONObject so that the name and card number are quoted and escaped inside the
        // dynamic object.
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("truename", trueName);
            dynamicObj.put("cardno", cardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"token\":\"" + token + "\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().trueNameCert(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // A missing or non-numeric result reads as 0 and is reported as a failure.
                if (jsonObject.optInt("result") == 1) {
                    getView().onTrueNameCertSucceed(jsonObject.optString("message"));
                } else {
                    getView().onTrueNameCertFailed(jsonObject.optString("message"));
                }
            }
        });
    }

    /**
     * Submits the face result as it came from the face SDK.
     */
    public void IdCardCert(String token, FaceModel faceModel) {
        // Every field that Gson serializes from the FaceModel goes into the dynamic object as it
        // is.
        String json = "{\"client\":\"android\",\"token\":\"" + token + "\",\"dynamic\":" + new Gson().toJson(faceModel) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().idCardCert(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // Same rule as the name check: only a result of 1 counts as success.
                if (jsonObject.optInt("result") == 1) {
                    getView().onIdCardCertSucceed(jsonObject.optString("message"));
                } else {
                    getView().onIdCardCertFailed(jsonObject.optString("message"));
                }
            }
        });
    }
}
