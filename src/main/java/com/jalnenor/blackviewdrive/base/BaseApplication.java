/*
 * Sets up process-wide state when the app starts. It saves a network caching preference,
 * initializes LitePal and JPush, and picks a UI language from the device locale into the static
 * language field. It also counts started activities to tell whether the app is in the foreground.
 * initUpdateTask builds the update library's global UpdateConfig: it queries a URL saved through
 * CacheUtils, parses the reply into an Update using language to choose the release notes, and
 * shows the current activity a toast when nothing newer exists. instance and language are static,
 * so readers need onCreate to have run first.
 */
package com.jalnenor.blackviewdrive.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.entity.Language;
import com.jalnenor.blackviewdrive.utils.AppUtils;
import com.jalnenor.blackviewdrive.utils.CacheUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.LitePal;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.callback.EmptyCheckCB;
import org.lzh.framework.updatepluginlib.callback.EmptyDownloadCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DefaultNeedDownloadCreator;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set first in onCreate, so code that reads it, such as the display sizes in Constants, needs
     * onCreate to have run.
     */
    public static BaseApplication instance;
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Chosen once in onCreate from the device locale, and read by the update parser to select
     * release notes.
     */
    public static Language language;
    public static boolean mCancelled = false;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means none is
     * visible.
     */
    private int actiityCount = 0;
    private boolean isForeground = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // commit writes the preference synchronously before startup goes on, unlike apply, which
        // writes in the background.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putInt("network_caching_value", 300).commit();
        // LitePal must be initialized before any of its database calls are made.
        LitePal.initialize(this);

        //极光推送
        JPushInterface.setDebugMode(true); // 设置开启日志
        JPushInterface.init(this);
        // Maps the locale's language code to a Language. For example, zh with display country 台灣
        // gives CHT, zh elsewhere gives CHS, and en-US gives EN. Any other code or an empty one
        // falls back to CHS.
        String languageString = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(languageString)) {
            language = Language.CHS;
        } else if (languageString.startsWith("zh")) {
            // The country is compared by its display name, not by a country code, so only these
            // two exact strings select CHT.
            String country = Locale.getDefault().getDisplayCountry();
            if (TextUtils.equals(country, "香港特別行政區") || TextUtils.equals(country, "台灣")) {
                language = Language.CHT;
            } else {
                language = Language.CHS;
            }
        }else if (languageString.contains("en")) {
            language = Language.EN;
        } else if (languageString.contains("ru")) {
            language = Language.RU;
        } else if (languageString.contains("vi")) {
            language = Language.VI;
        }else {
            language = Language.CHS;
        }
        // Registering this object as its own lifecycle listener lets the callbacks below keep
        // actiityCount.
        registerActivityLifecycleCallbacks(this);
        closeAndroidPDialog();

    }

    /**
     * 去除手机错误提示弹窗
     */
    private void closeAndroidPDialog() {
        // Looks up a hidden constructor of PackageParser$Package and makes it accessible. Any
        // failure, such as the class being absent on a given Android version, is only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke is given null as its target.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting mHiddenApiWarningShown to true on the running ActivityThread makes the
            // platform treat its hidden API warning as already shown. Errors are printed and
            // startup carries on.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds the update library's global configuration and starts no request itself. It reads
     * the check URL from CacheUtils under Constants.PATHJSON, so that value must be stored first,
     * and it sends clientType=2 as a GET parameter.
     */
    public static void initUpdateTask(){
        String pathJson = CacheUtils.getString(Constants.PATHJSON);
        CheckEntity entity = new CheckEntity();
        entity.setMethod(HttpMethod.GET);
        entity.setUrl(pathJson);
        Map<String,String> map = new HashMap<>();
        map.put("clientType",2+"");
        entity.setParams(map);

        UpdateConfig.getConfig()
                .checkEntity(entity)
                .jsonParser(new UpdateParser() {

                    @Override
                    public Update parse(String json) {
                        // The Update starts from the raw reply. If any field fails to parse,
                        // control jumps to the catch, which leaves the update marked as not
                        // ignored.
                        Update update = new Update(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            update.setUpdateUrl(jsonObject.getString("apkUrl"));
                            update.setVersionCode(jsonObject.getInt("apkVersionCode"));
                            update.setVersionName(jsonObject.getString("apkVersionName"));
                            String content = "";
                            // Picks the release notes for the language set in onCreate; content
                            // stays empty if no case matches.
                            switch (language) {
                                case CHT:
                                    content = jsonObject.getString("apkVersionContent_CHT");
                                    break;
                                case CHS:
                                    content = jsonObject.getString("apkVersionContent_CHS");
                                    break;
                                case EN:
                                    content = jsonObject.getString("apkVersionContent_EN");
                                    break;
                                case RU:
                                    content = jsonObject.getString("apkVersionContent_RU");
                                    break;
                                case VI:
                                    content = jsonObject.getString("apkVersionContent_VI");
                                    break;
                            }
                            update.setUpdateContent(content);
                            update.setForced(false);
                            // Compares the installed version code with the server's. Installed 12
                            // against server 12 shows the latest-version toast and ignores the
                            // update, while server 13 leaves it not ignored so the update flow
                            // goes on.
                            if (AppUtils.getVersionCode() >= Integer.parseInt(jsonObject.getString("apkVersionCode"))) {
                                //无需更新
                                PageManager.getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PageManager.getCurrentActivity(), PageManager.getCurrentActivity().getString(R.string.new_latest_version), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                update.setIgnore(true);
                            } else {
                                update.setIgnore(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            update.setIgnore(false);
                        }
                        return update;
                    }
                })
                .checkCB(new EmptyCheckCB() {
                    @Override
                    public void onCheckError(int code, String msg) {
                    }

                    @Override
                    public void onUserCancel() {
                    }

                    @Override
                    public void noUpdate() {
                    }
                })// 请求检查更新结果处理
                .downloadCB(new EmptyDownloadCB() {
                    @Override
                    public void onUpdateStart() {
                        Log.d("onUpdateStart", "下载开始啦！！");
                    }

                    @Override
                    public void onUpdateProgress(long current, long total) {
                        Log.d("onUpdateProgress", "current" + current + ";total" + total);
                    }

                    @Override
                    public void onUpdateError(int code, String msg) {
                    }

                    @Override
                    public void onUpdateComplete(File file) {
                        Log.d("onUpdateComplete", "File \\ " + file.getName());
                        // After a download finishes, DVTimeController notifies the registered
                        // DataSizeChangeListener objects on the main thread.
                        DVTimeController.getInstance().postDataSizeListener();
                    }
                })// 设置下载结果处理
                .strategy(new UpdateStrategy() {
                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }

                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }
                })
                .downloadDialogCreator(new DownloadCreator() {
                    @Override
                    public UpdateDownloadCB create(Update update, Activity activity) {
                        // Delegates to the library's default creator for the download progress
                        // dialog.
                        return new DefaultNeedDownloadCreator().create(update, activity);
                    }
                });//弹窗效果
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: starting A and then B gives 2, and stopping both brings the count back to 0.
        actiityCount++;
        if (actiityCount > 0) {
            isForeground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        actiityCount--;
        // Reaching zero means the last started activity has stopped, so the app counts as in the
        // background.
        if (actiityCount == 0) {
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
