package com.torvito.app.wyhs.activity.certification.view;

import com.torvito.app.wyhs.bean.EducationInfo;
import com.torvito.app.wyhs.bean.ProfessionInfo;
import com.torvito.app.wyhs.bean.ProvinceInfo;
import com.torvito.app.wyhs.common.BaseView;

import java.util.List;

/**
 * Callbacks of the member form: the three lists it loads in turn and the result of submitting.
 */
public interface MemberInfoView extends BaseView {
    void onGetZhiYeInfoSucceed(List<ProfessionInfo> professionInfoList);

    void onGetProvinceAreaSucceed(List<ProvinceInfo> provinceInfoList);

    void onGetXueLiInfoSucceed(List<EducationInfo> educationInfoList);

    void onCertSucceed(String msg);

    void onCertFailed(String msg);

    void onCommitSucceed(String msg);

    void onCommitFailed(String msg);
}
