package com.jalnenor.blackviewdrive.factory;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.jalnenor.blackviewdrive.base.BaseFragment;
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
 * kept, so the main screen reaches the same fragment its pager shows; a kept fragment whose screen
 * was destroyed is replaced. The file lists get a new fragment each time, with its page (0 front,
 * 1 rear) in the "index" argument.
 */
public class FragmentFactory {
    private static final Map<Integer, BaseFragment> mainFragments = new HashMap<>();

    public static BaseFragment getMainFragment(int position) {
        BaseFragment fragment = mainFragments.get(position);
        if (fragment == null || fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            switch (position) {
                case 0:
                    fragment = new CarFragment();
                    break;
                case 1:
                    fragment = new ForderFragment();
                    break;
                default:
                    fragment = new MineFragment();
                    break;
            }
            mainFragments.put(position, fragment);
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
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
