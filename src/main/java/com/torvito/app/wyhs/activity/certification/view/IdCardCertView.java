package com.torvito.app.wyhs.activity.certification.view;

import com.torvito.app.wyhs.common.BaseView;

/**
 * Callbacks of ID card certification: the real-name check, then the face result.
 */
public interface IdCardCertView extends BaseView {
    void onTrueNameCertSucceed(String msg);

    void onTrueNameCertFailed(String msg);

    void onIdCardCertSucceed(String msg);

    void onIdCardCertFailed(String msg);
}
