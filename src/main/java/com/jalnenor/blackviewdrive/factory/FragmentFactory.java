package com.jalnenor.blackviewdrive.factory;

import android.app.Activity;
import android.os.Bundle;

import com.jalnenor.blackviewdrive.base.BaseFragment;
import com.jalnenor.blackviewdrive.base.PageManager;
import com.jalnenor.blackviewdrive.fragment.CarFragment;
import com.jalnenor.blackviewdrive.fragment.EventFileFragment;
import com.jalnenor.blackviewdrive.fragment.ForderFragment;
import com.jalnenor.blackviewdrive.fragment.GSensorFileFragment;
import com.jalnenor.blackviewdrive.fragment.MineFragment;
import com.jalnenor.blackviewdrive.fragment.PhotoFileFragment;
import com.jalnenor.blackviewdrive.fragment.VideoFileFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the pages of the pagers. The main screen's three tabs (0 camera, 1 files, 2 mine) are
 * kept for the main screen in front (the current page), so its pager and its key handling reach
 * the same fragment; another main screen opened later gets its own, and a destroyed one's are
 * dropped. The file lists get a new fragment each time, with its page (0 front, 1 rear) in the
 * "index" argument.
 */
public class FragmentFactory {
    /**
     * Holds activities strongly; an entry leaves only when a later call finds its activity
     * destroyed.
     */
    private static final Map<Activity, Map<Integer, BaseFragment>> mainFragments = new HashMap<>();

    public static BaseFragment getMainFragment(int position) {
        // Prune first, so fragments of finished screens and the screens themselves are not kept.
        mainFragments.keySet().removeIf(Activity::isDestroyed);
        // Keyed by the activity in front, so a second main screen gets its own three tabs rather
        // than sharing the first one's.
        Map<Integer, BaseFragment> tabs = mainFragments.computeIfAbsent(PageManager.getCurrentActivity(),
                activity -> new HashMap<>());
        BaseFragment fragment = tabs.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new CarFragment();
                    break;
                case 1:
                    fragment = new ForderFragment();
                    break;
                // Any position other than 0 or 1 gives the mine tab, so 2 and out-of-range values
                // build the same page.
                default:
                    fragment = new MineFragment();
                    break;
            }
            // Cached, so later calls for this screen and position return this instance.
            tabs.put(position, fragment);
        }
        return fragment;
    }

    public static BaseFragment getVideoFileFragment(int position) {
        return withIndex(new VideoFileFragment(), position);
    }

    public static BaseFragment getEventFileFragment(int position) {
        return withIndex(new EventFileFragment(), position);
    }

    public static BaseFragment getGSensorFileFragment(int position) {
        return withIndex(new GSensorFileFragment(), position);
    }

    public static BaseFragment getPhotoFileFragment(int position) {
        return withIndex(new PhotoFileFragment(), position);
    }

    private static BaseFragment withIndex(BaseFragment fragment, int position) {
        Bundle bundle = new Bundle();
        // Read by the file fragments in initListener; there 0 lists the front camera and any other
        // value the rear one.
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
