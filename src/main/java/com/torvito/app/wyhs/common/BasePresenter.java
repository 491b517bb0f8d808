package com.torvito.app.wyhs.common;

import com.torvito.app.common.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the screen a presenter serves and runs its requests: on the io thread, with the answer
 * handed to the main thread. A failed request, or a consumer that throws, reaches
 * onNetworkConnectFailed.
 */
public class BasePresenter<V extends BaseView> {
    private V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Drops the screen and every request still running, so no answer reaches a closed screen.
     */
    public void detachView() {
        mView = null;
        mDisposables.clear();
    }

    public V getView() {
        return mView;
    }

    protected <T> void addTask(Observable<T> observable, Consumer<T> consumer) {
        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.i("请求失败:" + throwable);
                        if (mView != null) {
                            mView.onNetworkConnectFailed();
                        }
                    }
                }));
    }
}
