/*
 * Holds shared preference keys and folder names, plus screen metrics read from
 * BaseApplication.instance.
 */
package com.jalnenor.blackviewdrive.base;

public interface Constants {
    String ISRECORDING="isRecording";
    /**
     * Computed once when the interface is first initialized, which must happen after
     * BaseApplication.onCreate; later size changes are not reflected.
     */
    int DISPLAYW = BaseApplication.instance.getResources().getDisplayMetrics().widthPixels;
    int DISPLAYH = BaseApplication.instance.getResources().getDisplayMetrics().heightPixels;
    float DENSITY = BaseApplication.instance.getResources().getDisplayMetrics().density;

    String CONFIG = "config";
    String ISSHOWPERMISSION = "isShowPermission";
    String IMAGES = "Pictures";
    String VIDEO = "Movies";
    String BRAND ="brand";
    String PATHJSON="PathJson";
    String HASNEWVERSION="hasnewversion";
    String MODE_SW_ENABLE="Mode_SW_Enable";
    String RADARTYPE="radarType";
}
