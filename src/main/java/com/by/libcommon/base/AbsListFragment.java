/*
 * Fragment version of the list screen. It inflates its root once, keeps it in rootView and returns
 * it from every onCreateView, detached from any old parent. loadDatas wires up the refresh layout,
 * RecyclerView and adapter, attaches the view model observers and requests page 1 under a
 * 10-second timeout. Refresh results reset page to 1, more results advance it, and colse only ends
 * the indicator. Pending timeouts are removed by dismissLoding, closeRefresh or onDestroy.
 */
package com.by.libcommon.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.by.libcommon.R;
import com.by.libcommon.databinding.FramentAbssBinding;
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

public abstract class AbsListFragment<T, VM extends AbsViewModel<T>, VB extends ViewBinding> extends BaseFrament implements OnRefreshListener, OnLoadMoreListener {
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public LodingDataView loadingView;
    public VM mViewModel;
    public FramentAbssBinding binding;
    public BaseAdapter<T, VB> adapter;
    public FrameLayout zong;
    /**
     * Chooses a two-column grid over a vertical list when loadDatas runs.
     */
    public boolean isFalls = false;
    public boolean isRanking = false;
    /**
     * Cached root view, reused across view recreation so the binding and its state persist.
     */
    private View rootView;
    /**
     * Set to 1 after each refresh result and increased by 1 after each more result. load-more asks
     * for page + 1.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before loadDatas, so subclasses can set flags such as isFalls here.
        startInit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time, and later calls reuse the same binding.
        if (rootView == null) {
            binding = FramentAbssBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
        }
        // A reused root may still be attached to its previous container. Android rejects adding a
        // view that already has a parent, so it is removed first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void loadDatas() {
        mRecyclerView = binding.recyclerView;
        mRefreshLayout = binding.refreshLayout;
        loadingView = binding.loading;
        zong = binding.zong;

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more does not trigger while the items do not fill the visible area.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //初始化RecyclerView
        if (isFalls) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        // Keeps up to 20 off-screen item views cached for reuse.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(null);

        adapter = getAdapter();
        mRecyclerView.setAdapter(adapter);

        initview();
        genericViewModel();
        rootView = binding.getRoot();
        // First-load timeout. dismissLoding cancels it when the refresh result arrives.
        handler.postDelayed(fisrtRunnable, 10 * 1000);
        mViewModel.load(1);
    }

    public void startInit() {


    }

    public void initview() {

    }

    public void genericViewModel() {
        //创建ViewModel
        mViewModel = createViewModel();
        modelCreated();

        //设置加载更多数据监听
        mViewModel.moreListData.observe(this, new Observer<ArrayList<T>>() {
            @Override
            public void onChanged(ArrayList<T> newData) {

                //追加数据
                if (newData != null && newData.size() > 0) {
                    ArrayList<T> olader = adapter.getData();
                    olader.addAll(newData);
                    adapter.setList(olader);
                } else {
                    binding.refreshLayout.setNoMoreData(true);
                }
                // Advanced after every more result, empty or not. For example, page 1 becomes 2
                // even when the batch had no items.
                page += 1;
                closeRefresh();
            }
        });
        //设置刷新数据监听
        mViewModel.refreshListData.observe(AbsListFragment.this, new Observer<ArrayList<T>>() {
            @Override
            public void onChanged(ArrayList<T> newData) {
                loadingView.getLoadingDing().setVisibility(View.GONE);
                loadingView.getNo_net().setVisibility(View.GONE);
                dismissLoding();
                if (newData != null && newData.size() > 0) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                    adapter.setList(newData);
                    binding.refreshLayout.setNoMoreData(false);
                    loadingView.getNo_data().setVisibility(View.GONE);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                    adapter.setList(new ArrayList<>());
                    binding.refreshLayout.setNoMoreData(true);
                    loadingView.getNo_data().setVisibility(View.VISIBLE);
                }

                // Reset after every refresh result, including an empty one.
                page = 1;
                closeRefresh();
            }
        });
        //关闭刷新标志
        mViewModel.colse.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                //关闭刷新标记的
                closeRefresh();
            }
        });
    }

    /**
     * 创建数据管理 ViewModel 对象
     */
    public abstract VM createViewModel();

    public abstract void modelCreated();

    public abstract BaseAdapter<T, VB> getAdapter();

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        handler.postDelayed(runnable, 10 * 1000);
        mViewModel.load(page + 1);
    }

    /**
     * Cancels the load timeout and finishes the footer or header indicator that is currently
     * opening, if either is.
     */
    public void closeRefresh() {
        handler.removeCallbacks(runnable);
        RefreshState e = binding.refreshLayout.getState();
        if (e.isFooter && e.isOpening) {
            binding.refreshLayout.finishLoadMore();
        } else if (e.isHeader && e.isOpening) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (CheckUtils.INSTANCE.isClick5m()) {
            closeRefresh();
            return;
        }
        handler.postDelayed(runnable, 10 * 1000);
        mViewModel.load(1);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Load timeout. Unless the host activity is finishing, it closes the dialog, shows the no_net
     * toast when "isShoToast" is true (the default) and ends the indicator.
     */
    private final Runnable runnable = () -> {
        if (!getActivity().isFinishing()) {
            dismissLoding();
            if (SPUtils.INSTANCE.getBoolean("isShoToast", true)) {
                ZToast.INSTANCE.showToast(requireContext(), getString(R.string.no_net));
            }
            closeRefresh();
        }
    };
    /**
     * First-load timeout. It hides the spinner, shows the no-network view only if the list is
     * empty, then closes the dialog and the indicator.
     */
    private final Runnable fisrtRunnable = () -> {
        if (!getActivity().isFinishing()) {

            loadingView.getLoadingDing().setVisibility(View.GONE);

            if (adapter.getData().size() < 1) {
                loadingView.getNo_net().setVisibility(View.VISIBLE);
            }
            dismissLoding();

            if (SPUtils.INSTANCE.getBoolean("isShoToast", true)) {
                ZToast.INSTANCE.showToast(requireContext(), getString(R.string.no_net));
            }
            closeRefresh();
        }
    };

    private AppLoadingDialog mLoadingDialog = null;

    /**
     * Builds the dialog lazily from requireContext(). Every call posts fisrtRunnable again, and
     * the dim is removed.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AppLoadingDialog(requireContext(), R.style.AppLoadingDialog);
        }
        handler.postDelayed(fisrtRunnable, 10 * 1000);
        mLoadingDialog.show();
        mLoadingDialog.getWindow().setDimAmount(0f);
        mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Also removes all pending posts of fisrtRunnable.
     */
    public void dismissLoding() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        handler.removeCallbacks(fisrtRunnable);
    }


    @Override
    public void onDestroy() {
        handler.removeCallbacks(fisrtRunnable);
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
