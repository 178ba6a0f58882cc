/*
 * A form for adding or editing one subscription, described by a SubscribeBean that initData parses
 * from the JSON in the "bundle_object" argument and fillForm displays. Tapping area or industry
 * opens a selector fragment with this fragment as its callback; onSelected then writes the chosen
 * code and name back into the bean and the label. Submit validates the form, joins up to three
 * keywords and sends everything through SubscribePresenter. onSuccess stores the status "01",
 * tells the listener and goes back. When the stored status is "00", a chain of three guides runs,
 * each one shown when the previous one is dismissed.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.ClearEditText;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.google.gson.Gson;

import util.EditTextUtils;
import util.PrefFlagUtil;
import util.SpUtils;

import guide.GroupNameGuideComponent;
import guide.KeywordGuideComponent;
import guide.OtherGuideHighlight;
import guide.OtherGuideText;

import java.util.List;

import callback.DialogCallback;
import contract.SubscribeView;

import presenter.SubscribePresenter;

/**
 * 添加订阅
 */
public class AddSubscribeFragment extends BaseModelFragment implements DialogCallback {

    @BindView(R.id.et_group_name)
    ClearEditText etGroupName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindViews({R.id.et_keyword1, R.id.et_keyword2, R.id.et_keyword3})
    List<ClearEditText> editList;
    @BindView(R.id.et_keyword1)
    ClearEditText et1;
    @BindView(R.id.et_keyword2)
    ClearEditText et2;
    @BindView(R.id.et_keyword3)
    ClearEditText et3;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.ll_keyword)
    LinearLayout llKeyword;
    @BindView(R.id.v_other)
    View vOther;
    /**
     * Set through setListFragment; onSuccess calls onResult(0, null) on it after a save.
     */
    private SubscribeView listener;
    private SubscribeBean subscribeBean;
    /**
     * Read from preferences in initData. "00" lets fillForm start the guide chain, and a
     * successful save writes "01".
     */
    private String subscribeStatus;
    private Guide groupNameGuide;
    private Guide keywordGuide;
    private Guide otherGuide;
    /**
     * Created on the first submit that passes validation, then reused for later submits.
     */
    private SubscribePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_subscribe;
    }

    /**
     * The title depends on isNow. The keyword loop stops at the shorter of the array and the three
     * fields: 5 keys fill only the first three fields, and 2 keys leave the third field untouched.
     */
    private void fillForm() {
        mTitleBar.setTitle(subscribeBean.isNow() ? "新增订阅" : "编辑订阅");
        etGroupName.setText(subscribeBean.getGroupName());
        tvArea.setText(subscribeBean.getAreaNameStr());
        tvIndustry.setText(subscribeBean.getIndustryNameStr());
        for (int i = 0; i < subscribeBean.getKeyArray().length && i < 3; i++) {
            editList.get(i).setText(subscribeBean.getKeyArray()[i]);
        }
        // Queues the status check on the view's message queue instead of running it inside
        // initData, so the guide starts after the current setup has finished.
        llGroupName.post(new Runnable() {
            @Override
            public void run() {
                if ("00".equals(subscribeStatus)) {
                    showGroupNameGuide();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each guide exists only once its step has been reached, so each is null-checked before
        // dismiss() is called, ahead of super.onDestroy().
        if (groupNameGuide != null) {
            groupNameGuide.dismiss();
        }
        if (keywordGuide != null) {
            keywordGuide.dismiss();
        }
        if (otherGuide != null) {
            otherGuide.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires a "bundle_object" argument holding the bean's JSON, because fillForm
        // dereferences the parsed result straight away.
        subscribeBean = new Gson().fromJson(arguments.getString("bundle_object"), SubscribeBean.class);
        subscribeStatus = SpUtils.getString(mContext, "sp_user_subscribeStatus");
        fillForm();
    }

    @Override
    public void onTitleBarBack() {
        hideSoftKeyboard();
        super.onTitleBarBack();
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add://提交
                //验证基本信息
                if (!EditTextUtils.checkInput(mContext, etGroupName, tvArea)) {
                    return;
                }
                //获取关键字
                StringBuffer keyWord = new StringBuffer();
                // Empty fields are skipped and "|" goes only between non-empty keywords: the
                // fields "a", "" and "c" give "a|c", and three empty fields give "".
                for (ClearEditText editText : editList) {
                    if (PrefFlagUtil.isEmptyText(editText)) {
                        continue;
                    }
                    if (keyWord.length() > 0) {
                        keyWord.append("|");
                    }
                    keyWord.append(EditTextUtils.getText(editText));
                }
                // The area is checked through checkInput on tvArea's text, while the industry is
                // required by its code in the bean.
                if (TextUtils.isEmpty(subscribeBean.getIndustryNo())) {
                    showToast("请选择采购类别");
                } else {
                    showLoadingDialog("", true);
                    if (presenter == null) {
                        presenter = new SubscribePresenter(getActivity(), this);
                    }
                    // The group name comes from the edit text, and the area and industry values
                    // come from the bean as onSelected last set them.
                    presenter.saveSubscribe(subscribeBean.getId(), EditTextUtils.getText(etGroupName), keyWord.toString(), subscribeBean.getPlatformCode(), subscribeBean.getPlatformName(),
                            subscribeBean.getAreaNo(), subscribeBean.getAreaName(), subscribeBean.getIndustryNo(), subscribeBean.getIndustryName());
                }
                break;
        }
    }

    @OnClick({R.id.tv_area, R.id.tv_industry})
    public void onSelectClick(View view) {
        hideSoftKeyboard();
        Bundle bundle = new Bundle();
        // Each selector receives the current code so it can preselect it. The type string is the
        // key that onSelected switches on.
        switch (view.getId()) {
            case R.id.tv_area://地区
                SelectConditionFragment select = new SelectConditionFragment();
                bundle.putString("bundle_Type", "地区");
                bundle.putString("bundle_code", subscribeBean.getAreaNo());
                select.setArguments(bundle);
                select.setCallback(this);
                ((ModelSupportActivity) getActivity()).addFragment(select);
                break;
            case R.id.tv_industry://采购类别
                SelectIndustryFragment fragment = new SelectIndustryFragment();
                fragment.setCallback(this);
                bundle.putString("bundle_Type", "采购类别");
                bundle.putString("bundle_code", subscribeBean.getIndustryNo());
                fragment.setArguments(bundle);
                ((ModelSupportActivity) getActivity()).addFragment(fragment);
                break;
        }
    }

    @Override
    public void onSelected(String type, String name, String code) {
        switch (type) {
            case "地区":
                subscribeBean.setAreaNo(code);
                subscribeBean.setAreaName(PrefFlagUtil.isEmpty(code) ? "" : name);
                tvArea.setText(subscribeBean.getAreaNameStr());
                break;
            case "采购类别":
                subscribeBean.setIndustryNo(code);
                subscribeBean.setIndustryName(PrefFlagUtil.isEmpty(code) ? "" : name);
                tvIndustry.setText(subscribeBean.getIndustryNameStr());
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            // 2101 is the save result. listener must have been set through setListFragment before this
            // point, or the call fails.
            case SubscribePresenter.SAVE_SUBSCRIBE:
                // Writing "01" stops fillForm from starting the guides on later visits. The
                // listener is notified before the fragment leaves.
                showToast("添加成功");
                SpUtils.putString(getActivity(), "sp_user_subscribeStatus", "01");
                listener.onResult(0, null);
                onTitleBarBack();
                break;
        }
    }
//名称引导图
    public void showGroupNameGuide() {
        // Returns early unless PrefFlagUtil.isFirstTime reports a first time for the key formed
        // from the stored user id plus "addSubscribe", so the check runs per user.
        if (!PrefFlagUtil.isFirstTime(getActivity(), SpUtils.getString(mContext, "sp_user_id") + "addSubscribe")) {
            return;
        }
        // First guide, which highlights the group name row; its onDismiss starts showKeywordGuide.
        groupNameGuide = new GuideBuilder()
                .setTargetView(llGroupName)
                .setAlpha(150)
                .setHighTargetCorner(80)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showKeywordGuide();
                    }
                })
                .addComponent(new GroupNameGuideComponent())
                .createGuide();
        groupNameGuide.show(getActivity());
    }
//关键字引导图
    public void showKeywordGuide() {
        // Second guide, on the keyword row; its onDismiss starts showOtherGuide.
        keywordGuide = new GuideBuilder()
                .setTargetView(llKeyword)
                .setAlpha(150)
                .setHighTargetCorner(40)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showOtherGuide();
                    }
                })
                .addComponent(new KeywordGuideComponent())
                .createGuide();
        keywordGuide.show(getActivity());
    }
//其他条件引导图
    public void showOtherGuide() {
        // Last guide, built from two components; its onDismiss does nothing, so the chain ends
        // here.
        otherGuide = new GuideBuilder()
                .setTargetView(vOther)
                .setAlpha(150)
                .setHighTargetCorner(40)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .addComponent(new OtherGuideHighlight())
                .addComponent(new OtherGuideText())
                .createGuide();
        otherGuide.show(getActivity());
    }

    /**
     * Must be called before a save succeeds, because onSuccess uses listener without a null check.
     */
    public void setListFragment(SubscribeView listener) {
        this.listener = listener;
    }
}
