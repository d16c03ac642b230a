/*
 * Each NoteBean in the list is one row. isTitleType decides whether it is a header or a file, and
 * getItemViewType reports this as type 0 or 1. The list recycles a row only into a row of the same
 * type, and getView relies on that when it reads the binding back from convertView.
 * isItemViewTypePinned marks the header type as the one that stays pinned. Selection lives in each
 * bean's isShowChecked and isSelected flags, which getView copies onto the check box every time
 * the row is drawn.
 */
package com.jalnenor.blackviewdrive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.databinding.ItemVideoContentLayoutBinding;
import com.jalnenor.blackviewdrive.databinding.ItemVideoLayoutBinding;
import com.jalnenor.blackviewdrive.entity.NoteBean;
import com.jalnenor.blackviewdrive.utils.FileUtils;
import com.jalnenor.blackviewdrive.view.PinnedSectionListView;

import java.util.List;

/**
 * Rows of a camera file list: a date header row (pinned while its files scroll) before the files
 * of each day, and a row per file with its type icon, name, size, time and, in selection mode, a
 * check box.
 */
public class PlvSubjectAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_FILE = 1;

    private final Context context;
    private final List<NoteBean> list;

    public PlvSubjectAdapter(Context context, List<NoteBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NoteBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must cover both values getItemViewType returns, which the list uses as indexes 0
        // and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isTitleType() ? TYPE_TITLE : TYPE_FILE;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_TITLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteBean bean = list.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (bean.isTitleType()) {
            ItemVideoLayoutBinding binding = convertView == null
                    ? DataBindingUtil.inflate(inflater, R.layout.item_video_layout, parent, false)
                    : DataBindingUtil.getBinding(convertView);
            binding.tvTime.setText(bean.getTime());
            return binding.getRoot();
        }
        ItemVideoContentLayoutBinding binding = convertView == null
                ? DataBindingUtil.inflate(inflater, R.layout.item_video_content_layout, parent, false)
                : DataBindingUtil.getBinding(convertView);
        String name = bean.getName();
        // Only the part after the last slash is shown, so "/DCIM/a.mp4" becomes "a.mp4". A name
        // with no slash gives lastIndexOf -1 and is shown whole.
        binding.tvName.setText(name.substring(name.lastIndexOf('/') + 1));
        binding.tvSize.setText(FileUtils.Companion.getSize(bean.getSize().doubleValue()));
        binding.tvTime.setText(bean.getTime());
        // Names ending in .jpg in any letter case get the photo icon; every other file gets the
        // video icon.
        binding.ivType.setImageResource(name.toLowerCase().endsWith(".jpg")
                ? R.mipmap.icon_item_photo : R.mipmap.icon_item_video);
        // The row takes the click; the box only shows the selection.
        binding.cb.setClickable(false);
        binding.cb.setFocusable(false);
        binding.cb.setVisibility(bean.isShowChecked() ? View.VISIBLE : View.GONE);
        binding.cb.setChecked(bean.isSelected());
        return binding.getRoot();
    }
}
