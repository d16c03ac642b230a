package com.jalnenor.blackviewdrive.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.databinding.ViewBaseBinding;
import com.jalnenor.blackviewdrive.net.IServices;
import com.jalnenor.blackviewdrive.net.NetConfigMsg;
import com.jalnenor.blackviewdrive.view.TitleView;
import com.welmeza.network.business.Net;
import com.welmeza.network.business.Observable;
import com.welmeza.network.interfaces.OnRecvDataListener;

/**
 * Base of every screen. The screen's own layout (getContentView) goes into the content frame of
 * view_base, under the title bar and beside the loading, no-network, no-data and error views.
 * onCreate: beforeSetContentView, setContentView, initImmersionBar, initHeader, initListener,
 * initData. The activity is kept in the PageManager from onCreate to onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewBaseBinding rtBinding;
    private DVTimeController controller;
    /**
     * True by default, so Back always works until setCan(false).
     */
    private boolean can = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same controller is kept, so onDestroy removes the page from the PageManager it was
        // added to.
        controller = DVTimeController.getInstance();
        controller.getPageManager().addPage(this);
        // No view exists yet and rtBinding is still null; overrides must not touch either.
        beforeSetContentView();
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
        setContentView(rtBinding.getRoot());
        // This comes after setContentView, and it needs the title bar's status bar view from
        // rtBinding.
        initImmersionBar();
        initHeader(rtBinding.title);
        initListener();
        // initData runs last, once the header and listeners are in place.
        initData();
    }

    /**
     * Back leaves the screen while the loading overlay shows unless this was set to false.
     */
    @Override
    public void onBackPressed() {
        // Back is blocked only when setCan(false) was called and the overlay is visible at the
        // same time.
        if (!can && rtBinding.loading.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addPage in onCreate and runs even if the screen finishes while loading.
        controller.getPageManager().removePage(this);
    }

    /**
     * @return the root of the screen's own layout, usually from initView
     */
    protected abstract View getContentView();

    protected abstract void initHeader(TitleView title);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Runs in onCreate before any view is made.
     */
    protected void beforeSetContentView() {
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(rtBinding.title.getStatusBar())
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Inflates a layout with no parent and returns its binding; for the screen, dialogs and list
     * items.
     */
    public <T extends ViewDataBinding> T initView(int layoutId) {
        // With no parent, the root's layout params are not resolved against a container; the
        // caller attaches the view.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    /**
     * @param can false keeps Back from leaving the screen while the loading overlay shows
     */
    public void setCan(boolean can) {
        this.can = can;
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
     * Shows the loading overlay over a dimmed screen.
     *
     * @param noTouch whether the overlay takes the touches meant for the views under it
     */
    public void showLoading(boolean noTouch) {
        BaseViews.showLoading(rtBinding, true, noTouch);
    }

    /**
     * Like showLoading, without dimming the screen.
     */
    public void showLoadingUndimmed(boolean noTouch) {
        BaseViews.showLoading(rtBinding, false, noTouch);
    }

    /**
     * Only the overlay is hidden. showLoading sets the dim and touch state again every time it
     * shows.
     */
    public void hideLoding() {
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
