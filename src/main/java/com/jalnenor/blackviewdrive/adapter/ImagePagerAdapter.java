/*
 * Builds one ImageView per page as the ViewPager asks for it, loads the photo into it through
 * Glide and adds it to the container. The view itself is returned as the page key, so
 * isViewFromObject matches pages by identity and destroyItem removes that same view. The listener
 * field is read when a press happens, so it can be set after pages exist.
 */
package com.jalnenor.blackviewdrive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the full-screen photo viewer, one photo each: a web address (a photo on the camera) or a
 * local file path. A long press on a page is passed to the listener with the page's position.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface OnPageLongClickListener {
        boolean onLongClick(View v, int position);
    }

    private final List<String> photos;
    private final Context context;
    private OnPageLongClickListener onPageLongClickListener;

    public ImagePagerAdapter(List<String> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    public void setOnPageLongClickListener(OnPageLongClickListener onPageLongClickListener) {
        this.onPageLongClickListener = onPageLongClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager shows nothing instead of failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(photos.get(position)).into(imageView);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set, the press is reported as not handled. The position passed
                // on is the one captured when this page was built.
                return onPageLongClickListener != null && onPageLongClickListener.onLongClick(v, position);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
