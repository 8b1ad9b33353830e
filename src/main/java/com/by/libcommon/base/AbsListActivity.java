/*
 * Base class for list screens. It inflates a shared layout that holds a title bar, a
 * SmartRefreshLayout, a RecyclerView and a loading view, and subclasses supply the title, the
 * adapter and an AbsViewModel. The first onResume requests page 1. refreshListData then replaces
 * the list and resets the page counter, and moreListData appends items and advances it. Each
 * request posts a 10-second timeout on a main-thread Handler, and arriving data cancels it. If the
 * timeout fires first, it shows a no-network toast and stops the refresh indicator.
 */
package com.by.libcommon.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.by.libcommon.R;
import com.by.libcommon.databinding.ActivityAbsBinding;
import com.by.libcommon.utils.CheckUtils;
import com.by.libcommon.utils.SPUtils;
import com.by.libcommon.utils.ZToast;
import com.by.libcommon.view.AppLoadingDialog;
import com.by.libcommon.view.LodingDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 带有标题的列表页面Activity，处理了大多数页面的公用代码，数据由AbsViewModel提供
 */
public abstract class AbsListActivity<T, M extends AbsViewModel<T>, VB extends ViewBinding> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    public SmartRefreshLayout mRefreshLayout;

    public RecyclerView mRecyclerView;
    public LodingDataView loadingView;
    public M mViewModel;

    public ActivityAbsBinding mDataBinding;

    public BaseAdapter<T, VB> adapter;
    /**
     * Read once in initData to choose between a two-column grid and a vertical list. A subclass
     * must set it before that point, for example in startInit.
     */
    public boolean isFalls = false;
    /**
     * Makes the initial load(1) and its timeout happen on the first onResume only, not on later
     * resumes.
     */
    private Boolean isFistrt = true;
    /**
     * Last page loaded. It is reset to 1 by a non-empty refresh and increased by 1 for each
     * non-empty more batch. For example, after a refresh page is 1, so load-more asks for 2, and a
     * non-empty reply sets page to 2.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBinding = ActivityAbsBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.getRoot());

        // Runs before any view field is assigned or the layout manager is chosen, so subclasses
        // can change isFalls here.
        startInit();

        //绑定布局 和对象
        mRecyclerView = mDataBinding.recyclerView;
        mRefreshLayout = mDataBinding.refreshLayout;
        loadingView = mDataBinding.loading;
        //初始化RefreshLayout
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        //初始化RecyclerView
        if (isFalls) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        }

        adapter = getAdapter();
        mRecyclerView.setAdapter(adapter);
        // A null item animator means setList and appends redraw without item animations.
        mRecyclerView.setItemAnimator(null);
        initView();

        // Called after the adapter is set, because the observers write straight into it.
        genericViewModel();

    }

    @Override
    public void onResume() {
        super.onResume();
        // loadResume runs on every resume, and on the first one it runs before the initial
        // request.
        loadResume();
        if (isFistrt) {
            // Arms the first-load timeout, 10 * 1000 ms. dismissLoding cancels it when
            // refreshListData arrives in time.
            handler.postDelayed(fisrtRunnable, 10 * 1000);
            mViewModel.load(1);
            isFistrt = false;
        }
    }

    public void startInit(){};

    public abstract void loadResume();

    public void initView() {
        mDataBinding.titel.titel.setText(getTitleText());
        mDataBinding.titel.back.setOnClickListener((View v) -> {
            finish();
        });
    }

    public abstract String getTitleText();

    /**
     * 创建ViewModel并监听列表数据
     */
    public void genericViewModel() {
        //创建ViewModel
        mViewModel = createViewModel();
        // modelCreated runs after mViewModel is assigned but before any observer is attached.
        modelCreated();

        //设置加载更多数据监听
        mViewModel.moreListData.observe(this, new Observer<ArrayList<T>>() {
            @Override
            public void onChanged(ArrayList<T> newData) {
                //追加数据
                if (newData != null && newData.size() > 0) {
                    // Adds the batch to the list from adapter.getData() and hands that list back
                    // to setList.
                    ArrayList<T> olader = adapter.getData();
                    olader.addAll(newData);
                    adapter.setList(olader);
                    page += 1;
                } else {
                    // A null or empty batch marks the footer as having no more data, and page is
                    // not advanced.
                    mDataBinding.refreshLayout.setNoMoreData(true);
                }
                closeRefresh();
            }
        });
        //设置刷新数据监听
        mViewModel.refreshListData.observe(AbsListActivity.this, new Observer<ArrayList<T>>() {
            @Override
            public void onChanged(ArrayList<T> newData) {
                // Any refresh result, empty or not, hides the spinner and the no-network view and
                // closes the dialog. That also cancels the first-load timeout.
                loadingView.getLoadingDing().setVisibility(View.GONE);
                loadingView.getNo_net().setVisibility(View.GONE);
                dismissLoding();
                if (newData != null && newData.size() > 0) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                    page = 1;
                    adapter.setList(newData);
                    mDataBinding.refreshLayout.setNoMoreData(false);
                    loadingView.getNo_data().setVisibility(View.GONE);
                } else {
                    // An empty result clears the list, shows the no-data view and turns both
                    // gestures off again.
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                    adapter.setList(new ArrayList<>());
                    mDataBinding.refreshLayout.setNoMoreData(true);
                    loadingView.getNo_data().setVisibility(View.VISIBLE);
                }
                closeRefresh();
            }
        });
        mViewModel.noSearch.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {

            }
        });
    }

    /**
     * 创建数据管理 ViewModel 对象
     */
    public abstract M createViewModel();

    public abstract void modelCreated();

    public abstract BaseAdapter<T, VB> getAdapter();

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Arms the load timeout before asking for the next page. The moreListData observer calls
        // closeRefresh, which cancels it.
        handler.postDelayed(runnable, 10 * 1000);
        mViewModel.load(page + 1);
    }

    /**
     * Cancels the load timeout, then finishes whichever indicator is opening, the footer or the
     * header. If neither is opening, the layout is left as is.
     */
    private void closeRefresh() {
        handler.removeCallbacks(runnable);
        RefreshState e = mDataBinding.refreshLayout.getState();
        if (e.isFooter && e.isOpening) {
            mDataBinding.refreshLayout.finishLoadMore();
        } else if (e.isHeader && e.isOpening) {
            mDataBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When CheckUtils.isClick5m() returns true, the pull ends at once and no request is sent.
        if (CheckUtils.INSTANCE.isClick5m()) {
            closeRefresh();
            return;
        }
        handler.postDelayed(runnable, 10 * 1000);
        mViewModel.load(1);
    }

    /**
     * Bound to the main looper, so both timeouts touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Load timeout. Unless the activity is finishing, it closes the dialog, shows the no_net toast
     * unless the "isShoToast" preference is false (default true), and ends the indicator.
     */
    private final Runnable runnable = () -> {
        if (!isFinishing()) {
            dismissLoding();
            if (SPUtils.INSTANCE.getBoolean("isShoToast", true)) {
                ZToast.INSTANCE.showToast(this, getString(R.string.no_net));
            }

            closeRefresh();
        }
    };
    /**
     * First-load timeout. It shows the no-network view only when the adapter holds no items, so
     * content that is already loaded stays visible.
     */
    private final Runnable fisrtRunnable = () -> {
        if (!isFinishing()) {

            loadingView.getLoadingDing().setVisibility(View.GONE);

            if (adapter.getData().size() < 1) {
                loadingView.getNo_net().setVisibility(View.VISIBLE);
            }
            if (SPUtils.INSTANCE.getBoolean("isShoToast", true)) {
                ZToast.INSTANCE.showToast(this, getString(R.string.no_net));
            }

            closeRefresh();
        }
    };

    private AppLoadingDialog mLoadingDialog = null;

    /**
     * The dialog is built once, cannot be cancelled and swallows the search key. Every call posts
     * fisrtRunnable again, and the dim behind the window is removed.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AppLoadingDialog(this, R.style.AppLoadingDialog);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    //屏蔽搜索键
                    if (i == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        }
        handler.postDelayed(fisrtRunnable, 10 * 1000);
        mLoadingDialog.show();
        mLoadingDialog.getWindow().setDimAmount(0f);
        mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Also removes every pending post of fisrtRunnable, so the no-network notice cannot appear
     * after data has arrived.
     */
    private void dismissLoding() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        handler.removeCallbacks(fisrtRunnable);
    }


    @Override
    public void onDestroy() {
        // Pending timeouts are removed here, so neither one runs after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(fisrtRunnable);
        }
        super.onDestroy();
    }
}
