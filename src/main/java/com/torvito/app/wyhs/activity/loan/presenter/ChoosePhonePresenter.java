/*
 * Fetches a product list and five attribute lists (condition, color, memory capacity, network type
 * and buy channel). Each reply is mapped with Gson and handed to the ChoosePhoneView. The five
 * attribute methods post the same body shape to one getTermInfo endpoint with type 0. They differ
 * only in propertyid, in the bean type the list maps to and in the view callback. No request here
 * sends a token. Loading is shown only by getProductList and hidden only in
 * getProductBuyChannelList's callback, so the indicator stays up until the buy-channel reply has
 * been parsed, whatever order the calls are made in.
 */
package com.torvito.app.wyhs.activity.loan.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvito.app.wyhs.activity.loan.view.ChoosePhoneView;
import com.torvito.app.wyhs.bean.ProductModel;
import com.torvito.app.wyhs.bean.product.ProductBuyChannel;
import com.torvito.app.wyhs.bean.product.ProductColor;
import com.torvito.app.wyhs.bean.product.ProductCondition;
import com.torvito.app.wyhs.bean.product.ProductMemoryCapacity;
import com.torvito.app.wyhs.bean.product.ProductNetworkType;
import com.torvito.app.wyhs.common.BasePresenter;
import com.torvito.app.wyhs.common.RetrofitHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePhonePresenter extends BasePresenter<ChoosePhoneView> {

    /**
     * 获取商品列表 无分类一级
     */
    public void getProductList() {
        // The body is just the client with an empty dynamic object.
        String json = "{\"client\":\"android\",\"dynamic\":{} }";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Shown after the body is built. This method's callback never hides it.
        getView().showLoading();
        addTask(RetrofitHelper.getInstance().getService().getLoanProductList(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // getInt throws JSONException when result is missing or not numeric, which ends
                // the callback with no view call. Any value other than 1 is ignored silently.
                if (jsonObject.getInt("result") == 1) {
                    String productStr = jsonObject.optString("list");
                    Gson gson = new Gson();
                    // The TypeToken subclass keeps the generic element type, so Gson yields
                    // ProductModel objects. A missing list becomes "" from optString, which Gson
                    // maps to null.
                    List<ProductModel> productModelList = gson.fromJson(productStr, new TypeToken<List<ProductModel>>() {
                    }.getType());
                    getView().onGetProductListSucceed(productModelList);
                }
            }
        });
    }

    /**
     * 获取商品成色列表
     */
    public void getProductConditionList() {
        // Every attribute method builds this same two-key object. Only the propertyid value
        // decides which attribute list the server returns.
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("type", 0); //0:表示所有基础字段
            dynamicObj.put("propertyid", 7); //成色 配置信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No token key is included, so the request is not tied to a user.
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                // A missing or non-numeric result throws here, and a non-1 result is dropped, so
                // on failure the view hears nothing.
                if (jsonObject.getInt("result") == 1) {
                    String list = jsonObject.optString("list");
                    // Maps to ProductCondition; an absent list reaches the view as null.
                    List<ProductCondition> productConditionList = new Gson().fromJson(list, new TypeToken<List<ProductCondition>>() {
                    }.getType());
                    getView().onGetProductConditionListSucceed(productConditionList);
                }
            }
        });
    }

    /**
     * 获取商品颜色列表
     */
    public void getProductColorList() {
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("type", 0); //0:表示所有基础字段
            dynamicObj.put("propertyid", 8); //颜色
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Same endpoint as the condition request; the replies are told apart only by the callback
        // that parses each one.
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("result") == 1) {
                    String list = jsonObject.optString("list");
                    // Maps to ProductColor; the list type must match what the view callback
                    // expects.
                    List<ProductColor> productColorList = new Gson().fromJson(list, new TypeToken<List<ProductColor>>() {
                    }.getType());
                    getView().onGetProductColorListSucceed(productColorList);
                }
            }
        });
    }

    /**
     * 获取商品内存容量
     */
    public void getProductMemoryCapacityList() {
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("type", 0); //0:表示所有基础字段
            dynamicObj.put("propertyid", 9); //内存
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The same getTermInfo call again, here with the memory propertyid.
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("result") == 1) {
                    String list = jsonObject.optString("list");
                    // A non-1 result leaves onGetProductMemoryCapacityListSucceed uncalled, with
                    // no failure callback in its place.
                    List<ProductMemoryCapacity> productMemoryCapacityList = new Gson().fromJson(list, new TypeToken<List<ProductMemoryCapacity>>() {
                    }.getType());
                    getView().onGetProductMemoryCapacityListSucceed(productMemoryCapacityList);
                }
            }
        });
    }

    /**
     * 获取商品网络类型
     */
    public void getProductNetworkTypeList() {
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("type", 0); //0:表示所有基础字段
            dynamicObj.put("propertyid", 10); //网络类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The network-type request follows the same pattern and the same failure behavior as the
        // others.
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("result") == 1) {
                    String list = jsonObject.optString("list");
                    List<ProductNetworkType> productNetworkTypeList = new Gson().fromJson(list, new TypeToken<List<ProductNetworkType>>() {
                    }.getType());
                    // Delivers the ProductNetworkType list. Like the other attribute callbacks
                    // except the last, it does not touch loading.
                    getView().onGetProductNetworkTypeListSucceed(productNetworkTypeList);
                }
            }
        });
    }

    /**
     * 获取商品购买渠道
     */
    public void getProductBuyChannelList() {
        JSONObject dynamicObj = new JSONObject();
        try {
            dynamicObj.put("type", 0); //0:表示所有基础字段
            dynamicObj.put("propertyid", 11); //购买渠道
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = "{\"client\":\"android\",\"dynamic\":" + dynamicObj.toString() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The buy-channel request is the only attribute call whose callback ends loading.
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("result") == 1) {
                    String list = jsonObject.optString("list");
                    List<ProductBuyChannel> productBuyChannelList = new Gson().fromJson(list, new TypeToken<List<ProductBuyChannel>>() {
                    }.getType());
                    getView().onGetProductBuyChannelListSucceed(productBuyChannelList);
                }
                // Runs for any parsed result, success or not. It is the only hideLoading in the
                // class and closes the loading opened by getProductList. It is skipped if this
                // reply is not valid JSON or lacks a numeric result.
                getView().hideLoading();
            }
        });
    }

}
