/*
 * Inflates view_title into itself, finds its six views once in the constructor, and stays GONE
 * until showTitleView fills them. Both left views share one click handler and both right views
 * share another. Each handler reads the listener field when clicked, so clicks before the first
 * showTitleView, or with a null listener, do nothing. showTitleView sets every part on each call,
 * so each call replaces all earlier settings, and it sizes the status bar placeholder when asked.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener;
import com.jalnenor.blackviewdrive.utils.CommonUtil;

/**
 * Title bar of view_base (layout view_title): a status bar placeholder, a left icon or text, the
 * centred title and a right icon or text. It stays hidden until showTitleView is called, so
 * screens without a title show none.
 */
public class TitleView extends FrameLayout {
    private View statusBar;
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;
    /**
     * Replaced on every showTitleView call, including by null.
     */
    private OnTitleClickListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        statusBar = findViewById(R.id.v_status_bar);
        ivLeft = findViewById(R.id.iv_title_left_icon);
        tvLeft = findViewById(R.id.tv_title_left_msg);
        tvTitle = findViewById(R.id.tv_title_center_msg);
        ivRight = findViewById(R.id.iv_title_right_icon);
        tvRight = findViewById(R.id.tv_title_right_msg);
        // One handler per side, so the icon and the text of that side fire the same callback.
        OnClickListener left = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        };
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        };
        ivLeft.setOnClickListener(left);
        tvLeft.setOnClickListener(left);
        ivRight.setOnClickListener(right);
        tvRight.setOnClickListener(right);
        setVisibility(GONE);
    }

    /**
     * Shows the title bar. A null icon or text hides that view.
     *
     * @param showStatusBar whether the status bar placeholder above the bar takes the status bar's
     *                      height (needed where no ImmersionBar sizes it, as in fragments)
     */
    public void showTitleView(Integer leftRes, String leftText, String title, Integer rightRes, String rightText,
                              OnTitleClickListener listener, boolean showStatusBar) {
        this.listener = listener;
        // A null resource hides the icon but keeps its earlier image; a later non-null resource
        // replaces it.
        if (leftRes != null) {
            ivLeft.setImageResource(leftRes);
            ivLeft.setVisibility(VISIBLE);
        } else {
            ivLeft.setVisibility(GONE);
        }
        tvLeft.setText(leftText);
        // An empty string still shows the text view; only null hides it.
        tvLeft.setVisibility(leftText != null ? VISIBLE : GONE);
        setTitle(title);
        if (rightRes != null) {
            ivRight.setImageResource(rightRes);
            ivRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
        }
        tvRight.setText(rightText);
        tvRight.setVisibility(rightText != null ? VISIBLE : GONE);
        if (showStatusBar) {
            // Changes the placeholder's layout params in place and sets them again, so the new
            // height takes effect on the next layout.
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            lp.height = CommonUtil.Companion.getStatusBarHeight(getContext());
            statusBar.setLayoutParams(lp);
            statusBar.setVisibility(VISIBLE);
        } else {
            // GONE rather than zero height, so the placeholder takes up no space.
            statusBar.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * These getters expose the inner views so a screen can change more than showTitleView sets.
     */
    public View getStatusBar() {
        return statusBar;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
