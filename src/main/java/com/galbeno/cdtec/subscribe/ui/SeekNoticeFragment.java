/*
 * Searches notices by the typed text and shows the results in the inherited list. A text change,
 * debounced by 500 ms, and the Enter key both reset pageIndex to 1. Non-empty text then goes to
 * loadData, which asks ConditionPresenter.searchNotice for a page, and empty text passes an empty
 * list to onDataLoaded. onListSuccess feeds SEARCH_NOTICE results into onDataLoaded, and tapping
 * an item opens its details through ModelSupportActivity. While the fragment is registered on
 * EventBus, from initData to onDestroy, each ReadCountEvent updates the read state and count of
 * the matching rows.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;

import util.EditTextUtils;
import util.PrefFlagUtil;

import adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.NoticeDetailsAdapter;

import presenter.ConditionPresenter;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import event.ReadCountEvent;

import listener.ItemClickListener;

/**
 * 搜索公告
 */
public class SeekNoticeFragment extends BaseSubListFragment<NoticeDetailsBean> {

    /**
     * Search input. A search runs only when the input is not empty.
     */
    @BindView(R.id.et_input)
    EditText etInput;
    // 搜索
    ConditionPresenter searchPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seek_notice;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Created after the base presenters; loadData uses it without a null check, so this must
        // run before any search.
        searchPresenter = new ConditionPresenter(getActivity(), this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // Focuses the input and opens the keyboard after a 200 ms delay instead of at once.
        etInput.postDelayed(this::focusSearchInput, 200);
        etInput.setOnKeyListener(this::onInputKey);
        // Typing "abc" quickly yields one call, 500 ms after the last key. debounce emits off the
        // main thread, so observeOn brings onInputChanged back to the main thread before it
        // touches views.
        RxTextView.textChangeEvents(etInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInputChanged);
    }

    //初始化搜索输入框
    public void initSearchInput(EditText input) {
        // The IME search action only hides the keyboard; searches come from the debounced text
        // changes or from Enter.
        input.setOnEditorActionListener(this::onEditorAction);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(input, 0);
    }

    @Override
    protected void initData() {
        // Registers only if not already registered, so running initData again does not register
        // twice. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.initData();
        mTitleBar.setTitle("搜索公告");
    }

    /**
     * Returning true consumes the search action; any other action is left to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard();
            return true;
        }
        return false;
    }

    private void focusSearchInput() {
        initSearchInput(etInput);
    }

    @Override
    public void onTitleBarBack() {
        hideSoftKeyboard();
        super.onTitleBarBack();
    }

    //监听回车按压事件
    private boolean onInputKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN makes one press act once rather than on both down and up. Returning
        // false lets the key still reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            hideSoftKeyboard();
            if (EditTextUtils.getText(etInput).length() != 0) {
                pageIndex = 1;
                loadData();
            } else {
                pageIndex = 1;
                onDataLoaded(new ArrayList<>());
            }
        }
        return false;
    }

    //编辑框内容改变事件
    private void onInputChanged(TextViewTextChangeEvent event) throws Exception {
        if (EditTextUtils.getText(etInput).length() > 0) {
            pageIndex = 1;
            loadData();
        } else {
            pageIndex = 1;
            onDataLoaded(new ArrayList<>());
        }
    }

    @Override
    protected void loadData() {
        // Any caller of loadData with text that PrefFlagUtil.isEmpty reports as empty gets a toast
        // and a finished refresh, and no request is made.
        if (PrefFlagUtil.isEmpty(EditTextUtils.getText(etInput))) {
            showToast("请输入项目名称进行搜索");
            refreshLayout.finishRefresh();
            return;
        }
        // Sends the current page, the page size and the text, with empty strings for the two
        // remaining parameters.
        searchPresenter.searchNotice(pageIndex, pageSize, EditTextUtils.getText(etInput), "", "");
    }

    @Override
    public void onListSuccess(int requestCode, List data) {
        super.onListSuccess(requestCode, data);
        // Only search results reach the list; other request codes go no further than the base
        // handling.
        if (requestCode == ConditionPresenter.SEARCH_NOTICE) {
            onDataLoaded(data);
        }
    }

    @Override
    public void onError(int requestCode, String description) {
        super.onError(requestCode, description);
        // On any error, ends a load-more in progress and passes false.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected ItemAdapter createAdapter() {
        // An item tap maps the position to that item's id in dataList, and the activity must be a
        // ModelSupportActivity.
        NoticeDetailsAdapter adapter = new NoticeDetailsAdapter(getContext(), dataList);//详情列表
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(View view, int position) {
                ((ModelSupportActivity) getActivity()).showSubDetails(dataList.get(position).getId());
            }
        });
        return adapter;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. The loop does not stop at the first
     * match, so every row with the event's id is set to "01", gets the new count and is redrawn on
     * its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReadCount(ReadCountEvent eventBean) {
        if (dataList != null && dataList.size() > 0) {
            // 详情页读过的那条公告：标为已读并更新阅读数
            for (int i = 0; i < dataList.size(); i++) {
                if (eventBean.getId().equals(dataList.get(i).getId())) {
                    dataList.get(i).setIsRead("01");
                    dataList.get(i).setCountNum(eventBean.getCountNum());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initData, so a destroyed fragment receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
