/*
 * Declares the server's endpoints as Retrofit POST calls that return RxJava Observables, each
 * taking a request body built by the caller. Every path is relative, so Retrofit resolves it
 * against RetrofitHelper.BASE_URL, which ends in a slash. The String results stay text because
 * RetrofitHelper adds ScalarsConverterFactory before Gson, and callers parse that text themselves.
 */
package com.torvito.app.wyhs.common;

import com.torvito.app.wyhs.bean.ResponseMsg;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API server's calls. Each posts a JSON body of client, token and dynamic parameters; the
 * answer is the raw JSON text, except for member info, which comes parsed.
 */
public interface ApiService {
    /**
     * Gson turns this answer into ResponseMsg, whose isSuccess is true only when result is 1.
     */
    @POST("getMemberInfo")
    Observable<ResponseMsg> getMemberInfo(@Body RequestBody body);

    /**
     * No request goes out until the Observable is subscribed, which BasePresenter.addTask does on
     * the io thread.
     */
    @POST("trueNameCert")
    Observable<String> trueNameCert(@Body RequestBody body);

    @POST("idCardCert")
    Observable<String> idCardCert(@Body RequestBody body);

    @POST("commitMemberInfo")
    Observable<String> commitMemberInfo(@Body RequestBody body);

    @POST("getTermInfo")
    Observable<String> getTermInfo(@Body RequestBody body);

    @POST("getProvinceArea")
    Observable<String> getProvinceArea(@Body RequestBody body);

    @POST("getBankInfo")
    Observable<String> getBankInfo(@Body RequestBody body);

    @POST("getMyBankInfo")
    Observable<String> getMyBankInfo(@Body RequestBody body);

    @POST("getBankCertCode")
    Observable<String> getBankCertCode(@Body RequestBody body);

    @POST("bankCert")
    Observable<String> bankCert(@Body RequestBody body);

    @POST("bankCertPay")
    Observable<String> bankCertPay(@Body RequestBody body);

    @POST("youPayStatus")
    Observable<String> youPayStatus(@Body RequestBody body);

    @POST("getLoanTime")
    Observable<String> getLoanTime(@Body RequestBody body);

    @POST("getSinglePage")
    Observable<String> getSinglePage(@Body RequestBody body);

    @POST("getLoanMoneyInfo")
    Observable<String> getLoanMoneyInfo(@Body RequestBody body);

    @POST("loanApplyRenew")
    Observable<String> loanApplyRenew(@Body RequestBody body);

    /**
     * Like every call here, it posts to its own path under the same base URL.
     */
    @POST("getLoanProductList")
    Observable<String> getLoanProductList(@Body RequestBody body);
}
