package com.jalnenor.blackviewdrive.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.databinding.ViewBaseBinding;
import com.jalnenor.blackviewdrive.net.IServices;
import com.jalnenor.blackviewdrive.net.NetConfigMsg;
import com.jalnenor.blackviewdrive.view.TitleView;
import com.welmeza.network.business.Net;
import com.welmeza.network.business.Observable;
import com.welmeza.network.interfaces.OnRecvDataListener;

/**
 * Base of every fragment, built like BaseActivity: the fragment's own layout goes into the
 * content frame of its own view_base. onCreateView: getContentView, initHeader, initListener,
 * initData.
 */
public abstract class BaseFragment extends Fragment {
    private ViewBaseBinding rtBinding;
    /**
     * Taken when the fragment is constructed. A fragment is never added to the PageManager.
     */
    private DVTimeController controller = DVTimeController.getInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new view_base is made on every onCreateView, so after the view is recreated, rtBinding
        // refers to the new one.
        rtBinding = initView(R.layout.view_base);
        // Retry calls initData again, so initData must cope with running more than once.
        BaseViews.setUp(rtBinding, getContentView(), new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // The overlay starts hidden, whatever view_base declares.
        hideLoding();
        initHeader(rtBinding.title);
        initListener();
        // This runs each time the view is created, not only once per fragment.
        initData();
        // Unlike BaseActivity, there is no setContentView; the returned root is what gets attached
        // to the container.
        return rtBinding.getRoot();
    }

    /**
     * @return the root of the fragment's own layout, usually from initView
     */
    protected abstract View getContentView();

    protected abstract void initHeader(TitleView title);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Key events the activity hands on to the fragment in front.
     *
     * @return true when the fragment used the event
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The default is false, so the activity goes on handling the event.
        return false;
    }

    /**
     * Inflates a layout with no parent and returns its binding; for the fragment, dialogs and
     * list items.
     */
    public <T extends ViewDataBinding> T initView(int layoutId) {
        // Null parent, so the caller decides where the root goes.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    public ViewBaseBinding getRtBinding() {
        return rtBinding;
    }

    public DVTimeController getController() {
        return controller;
    }

    public IServices getService() {
        return NetConfigMsg.Companion.getService();
    }

    public <T> void startRequestNetData(Observable<T> observable, OnRecvDataListener<T> listener) {
        Net.startRequestData(observable, listener);
    }

    /**
     * Shows the loading overlay over a dimmed fragment.
     *
     * @param noTouch whether the overlay takes the touches meant for the views under it
     */
    public void showLoading(boolean noTouch) {
        BaseViews.showLoading(rtBinding, true, noTouch);
    }

    /**
     * Like showLoading, without dimming the fragment.
     */
    public void showLoadingUndimmed(boolean noTouch) {
        BaseViews.showLoading(rtBinding, false, noTouch);
    }

    public void hideLoding() {
        // Only the overlay is hidden. showLoading sets the dim and touch state again every time it
        // shows.
        rtBinding.loading.getRoot().setVisibility(View.GONE);
    }

    public void showNoDataView() {
        BaseViews.showStateView(rtBinding, rtBinding.vNoData);
    }

    public void showNoNetView() {
        BaseViews.showStateView(rtBinding, rtBinding.vNoNet);
    }

    public void showErrorView() {
        BaseViews.showStateView(rtBinding, rtBinding.vError);
    }
}
