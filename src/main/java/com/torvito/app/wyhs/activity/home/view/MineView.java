/*
 * Callbacks for the profile screen, reporting a loaded user or a failure message.
 */
package com.torvito.app.wyhs.activity.home.view;

import com.torvito.app.wyhs.bean.UserInfo;
import com.torvito.app.wyhs.common.BaseView;

public interface MineView extends BaseView {
    void onGetUserInfoSucceed(UserInfo userInfo);

    void onGetUserInfoFailed(String msg);
}
