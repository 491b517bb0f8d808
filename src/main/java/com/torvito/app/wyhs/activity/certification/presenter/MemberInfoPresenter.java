/*
 * Loads the lists the member form needs and submits the form, each through RetrofitHelper's
 * service, and reports the replies to MemberInfoView. Professions and educations come from the
 * same getTermInfo call and are told apart by the propertyid that termBody sets; provinces come
 * from getProvinceArea. getProfessionInfoList shows the loading dialog and getXueLiInfo hides it
 * on any reply, so the dialog covers the lists only when those two run first and last.
 * commitMemberInfo shows its own dialog and hides it before it reports.
 */
package com.torvito.app.wyhs.activity.certification.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvito.app.wyhs.activity.certification.view.MemberInfoView;
import com.torvito.app.wyhs.bean.EducationInfo;
import com.torvito.app.wyhs.bean.ProfessionInfo;
import com.torvito.app.wyhs.bean.ProvinceInfo;
import com.torvito.app.wyhs.bean.UserModel;
import com.torvito.app.wyhs.common.BasePresenter;
import com.torvito.app.wyhs.common.RetrofitHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the profession, province and education lists of the member form and submits it. The
 * loading dialog shown by the first list stays up until the last one, or a refused step, ends.
 */
public class MemberInfoPresenter extends BasePresenter<MemberInfoView> {
    /**
     * 获取职业列表
     */
    public void getProfessionInfoList() {
        getView().showLoading();
        // Property id 2 asks for professions.
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(termBody(2)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    List<ProfessionInfo> professionInfoList = new Gson().fromJson(jsonObject.optString("list"), new TypeToken<List<ProfessionInfo>>() {
                    }.getType());
                    getView().onGetZhiYeInfoSucceed(professionInfoList);
                } else {
                    // Only a refused reply hides the dialog here; on success it stays up for the
                    // lists that follow.
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 获取省市区
     */
    public void getProvinceArea() {
        // No token is sent for provinces: the envelope holds only client and an empty dynamic
        // object.
        String json = "{\"client\":\"android\",\"dynamic\":{}}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getProvinceArea(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    List<ProvinceInfo> provinceInfoList = new Gson().fromJson(jsonObject.optString("list"), new TypeToken<List<ProvinceInfo>>() {
                    }.getType());
                    getView().onGetProvinceAreaSucceed(provinceInfoList);
                } else {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 获取学历列表
     */
    public void getXueLiInfo() {
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(termBody(1)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optInt("result") == 1) {
                    // As in the other lists, a missing list becomes an empty string, which Gson
                    // parses to null.
                    List<EducationInfo> educationInfoList = new Gson().fromJson(jsonObject.optString("list"), new TypeToken<List<EducationInfo>>() {
                    }.getType());
                    getView().onGetXueLiInfoSucceed(educationInfoList);
                }
                // Runs after either outcome and closes the dialog that getProfessionInfoList
                // opened.
                getView().hideLoading();
            }
        });
    }

    public void commitMemberInfo(UserModel userModel, String token) {
        getView().showLoading();
        // Gson serializes the UserModel's fields into the dynamic object, and the caller supplies
        // the token.
        String json = "{\"client\":\"android\",\"token\":\"" + token + "\",\"dynamic\":" + new Gson().toJson(userModel) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().commitMemberInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // Hidden before the callback, so either outcome is handled with the dialog already
                // closed.
                getView().hideLoading();
                if (jsonObject.optInt("result") == 1) {
                    getView().onCommitSucceed(jsonObject.optString("message"));
                } else {
                    getView().onCommitFailed(jsonObject.optString("message"));
                }
            }
        });
    }

    /**
     * Asks getTermInfo for one list: 1 is education, 2 is profession.
     */
    private RequestBody termBody(int propertyId) {
        // Example: termBody(1) yields {"client":"android","dynamic":{"type":0,"propertyid":1}},
        // with no token field.
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("type", 0); //0:表示所有基础字段
            dynamicObj.put("propertyid", propertyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
