/*
 * Shows a Toast whose content is the adas_view layout; setAdasIcon swaps the image inside it by
 * drawable resource id.
 */
package com.jalnenor.blackviewdrive.dv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnenor.blackviewdrive.R;

public class AdasToastView extends Toast {

    View adasView;

    public AdasToastView(Context context) {
        super(context);
        // Inflated with no parent, so XML layout params on its root are dropped.
        adasView = LayoutInflater.from(context).inflate(R.layout.adas_view, null);
        setView(adasView);
    }

    public void setAdasIcon(int resId) {
        ((ImageView)adasView.findViewById(R.id.adasimage)).setImageResource(resId);
    }
}
