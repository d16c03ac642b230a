package com.jalnenor.blackviewdrive.utils;

import com.jalnenor.blackviewdrive.base.BaseApplication;

public class StringUtils {

    /**
     * True when the connected camera's brand (the first field of its FWversion line, cached as
     * "brand") belongs to the 8629 family, whose menu, streams and packages differ.
     */
    public static boolean is8629Brand() {
        String brand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr());
        // contains matches "8629" anywhere in the cached brand.
        return brand != null && brand.contains("8629");
    }
}
