/*
 * Lazily created singleton holding the app's PageManager and two listener lists, one for Wi-Fi
 * state and one for data-size changes. Callers register and unregister listeners. Each post method
 * queues one main-thread task that calls every registered listener in list order.
 */
package com.jalnenor.blackviewdrive.base;

import android.os.Handler;
import android.os.Looper;

import com.jalnenor.blackviewdrive.listener.DataSizeChangeListener;
import com.jalnenor.blackviewdrive.listener.UpdataWifiListener;

import java.util.ArrayList;
import java.util.List;

public class DVTimeController {
    private static DVTimeController instance;
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());
    private List<UpdataWifiListener> updataWifiListeners = new ArrayList<>();
    private List<DataSizeChangeListener> dataSizeListeners = new ArrayList<>();

    private PageManager pageManager;

    /**
     * Constructing PageManager gives its static stack a value, so PageManager's static methods
     * need getInstance to have been called first.
     */
    private DVTimeController() {
        pageManager = new PageManager();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static DVTimeController getInstance() {
        if (instance == null) {
            synchronized (DVTimeController.class) {
                if (instance == null) {
                    instance = new DVTimeController();
                }
            }
        }
        return instance;
    }

    public PageManager getPageManager() {
        return pageManager;
    }


    /**
     * Duplicates are skipped, so each listener is called at most once per post.
     */
    public void registUpdataWifiListener(UpdataWifiListener updataWifiListener) {
        if (!updataWifiListeners.contains(updataWifiListener))
            updataWifiListeners.add(updataWifiListener);
    }

    public void unRegistUpdataWifiListener(UpdataWifiListener updataWifiListener) {
        if (updataWifiListeners.contains(updataWifiListener))
            updataWifiListeners.remove(updataWifiListener);
    }

    /**
     * The list is read when the runnable runs, not when it is posted, so listeners added or
     * removed in between are affected. Callbacks must not register or unregister listeners,
     * because the ArrayList is being iterated.
     */
    public void postUpdataWifiListener(final boolean isDis) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (UpdataWifiListener listener : updataWifiListeners) {
                    listener.isWifiDis(isDis);
                }
            }
        });
    }

    public void registDataSizeListener(DataSizeChangeListener listener) {
        if (!dataSizeListeners.contains(listener))
            dataSizeListeners.add(listener);
    }

    public void unRegistDataSizeListener(DataSizeChangeListener listener) {
        if (dataSizeListeners.contains(listener))
            dataSizeListeners.remove(listener);
    }

    /**
     * Uses the same main-thread delivery as postUpdataWifiListener; BaseApplication calls it after
     * an update download completes.
     */
    public void postDataSizeListener() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DataSizeChangeListener listener : dataSizeListeners) {
                    listener.sizeChange();
                }
            }
        });
    }

}
