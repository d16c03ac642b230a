/*
 * Reads the camera's firmware-version line over HTTP and caches the brand, the version codes and
 * the radar type it carries. When the brand differs from the cached one, it resets the alias and
 * tags through AppUtils.setOrDelAlias and fetches a brand-specific config. Control passes from
 * check_WiFi_sw_en to getBrand, then on a brand change to pathJson and on to configMsg, each step
 * started from the previous request's callbacks. All three requests share the one Net instance's
 * baseUrl: each step sets it before requesting, and configMsg sends to whatever address is left
 * there.
 */
package com.jalnenor.blackviewdrive.net;

import com.jalnenor.blackviewdrive.base.BaseApplication;
import com.jalnenor.blackviewdrive.dv.CameraCommand;
import com.jalnenor.blackviewdrive.utils.AppUtils;
import com.jalnenor.blackviewdrive.utils.CacheUtils;
import com.jalnenor.blackviewdrive.utils.NetUtil;
import com.jalnenor.blackviewdrive.utils.StringUtil;
import com.welmeza.network.business.Net;
import com.welmeza.network.interfaces.OnRecvDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NetHelper {
    
    /**
     * The camera is queried only when the phone's local address contains the text 192.72.1;
     * otherwise the listener hears false at once and no request is made.
     */
    public static void check_WiFi_sw_en(NetHelper.IDataListener iListener) {
        String localIpAddress = NetUtil.getLocalIpAddress(BaseApplication.instance);
        if (localIpAddress.contains("192.72.1")) {
            getBrand(iListener);
        } else {
            iListener.success(false);
        }
    }
    /**
     * success(true) is reported from onComplate, not from onRecvData, so it does not depend on
     * whether a firmware line was found or parsed; in those cases the version and brand caches
     * stay as they were.
     */
    public static void getBrand(NetHelper.IDataListener iListener) {
        // FWversion line: brand,...,dvr rom version,data rom version[,radar version[,radar type]]
        Net.getInstance().baseUrl = CameraCommand.commandGetFwVersionUrl().toString();
        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {
            @Override
            public void onRecvData(String body) {
    
                String[] bodyArray = body.split("\n");
                for (String line : bodyArray) {
                    // Only the first line starting with Camera.Menu.FWversion is used, because
                    // every path through this branch ends in break.
                    if (line.startsWith("Camera.Menu.FWversion")) {
                        line = line.replace("Camera.Menu.FWversion=", "");
                        String[] splitMsg = line.split(",");
                        // Fewer than five fields means there is no data ROM version, so nothing is
                        // cached. String.split drops trailing empty fields, so a line such as
                        // B,x,y,12,34,, gives five fields, not seven.
                        if (splitMsg.length < 5) {
                            break;
                        }
                        String brandStr = splitMsg[0];
                        int dataRomVersionCode;
                        int radarVersionCode = -1;
                        int dvrRomVersionCode;
                        // All three codes are parsed before any is cached, so a bad number in any
                        // field leaves every stored value unchanged. Example: B,x,y,12,34,5,R
                        // caches dvr 12, data 34, radar 5 and radar type R; B,x,y,12,34 caches
                        // radar -1 and a null radar type.
                        try {
                            dataRomVersionCode = Integer.parseInt(splitMsg[4]);
                            // A sixth field that is empty or holds only spaces keeps the radar
                            // code at -1.
                            if (splitMsg.length >= 6 && !splitMsg[5].replace(" ", "").isEmpty()) {
                                radarVersionCode = Integer.parseInt(splitMsg[5]);
                            }
                            dvrRomVersionCode = Integer.parseInt(splitMsg[3]);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        CacheUtils.setInt(BaseApplication.instance, "dataRomVersionCode", dataRomVersionCode);
                        CacheUtils.setInt(BaseApplication.instance, "radarVersionCode", radarVersionCode);
                        CacheUtils.setInt(BaseApplication.instance, "dvrRomVersionCode", dvrRomVersionCode);
    
                        // Any field count other than seven clears the stored radar type, so a
                        // camera without one does not keep the type cached from an earlier camera.
                        if (splitMsg.length == 7) {
                            CacheUtils.setString("radarType", splitMsg[6]);
                        } else {
                            CacheUtils.setString("radarType",null);
                        }
    
                        // The previous brand is read before the new one is written so the two can
                        // be compared; on the first run it is compared with StringUtil's default
                        // brand.
                        String cacheBrand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr());
                        CacheUtils.setString("brand", brandStr);
    
                        // setOrDelAlias and pathJson both read the brand cache, which is why the
                        // new brand is stored before either is called.
                        if (!brandStr.equals(cacheBrand)) {
                            AppUtils.setOrDelAlias();
                            pathJson(null);
                        }
                        break;
                    }
                }
            }
    
            @Override
            public void onComplate() {
                OnRecvDataListener.super.onComplate();
                iListener.success(true);
            }
    
            @Override
            public void onError(Exception e) {
            }
        });
    }
    
    public interface IDataListener {
        void success(boolean b);
    }
    
    public static void pathJson(IListener listener) {
        String brand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr());
        // The address is built from the cached brand, so getBrand must store the new brand before
        // calling this.
        Net.getInstance().baseUrl = "http://downloads.example/download_wifi_device/" + brand + "/PathJson.json";
        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {
            @Override
            public void onRecvData(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String pathJson = jsonObject.getString("PathJson");
                    CacheUtils.setString("PathJson", pathJson);
                    // The PathJson value replaces Net's baseUrl, which is the address configMsg
                    // requests next. If the body is not JSON or lacks the key, the exception is
                    // only logged and baseUrl keeps the address set above.
                    Net.getInstance().baseUrl = pathJson;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
    
            @Override
            public void onComplate() {
    
                // configMsg is started from onComplate so that it runs after this response has had
                // the chance to set baseUrl; the listener may be null.
                configMsg(listener);
            }
    
            @Override
            public void onError(Exception e) {
            }
        });
    }
    
    public interface IListener {
        void onComplateListener();
    }
    
    /**
     * Sends to whatever baseUrl Net holds and stores the raw body under config without parsing it;
     * the listener, if one is given, is told on completion.
     */
    public static void configMsg(IListener listener) {
        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {
            @Override
            public void onRecvData(String body) {
                CacheUtils.setString("config", body);
            }
    
            @Override
            public void onComplate() {
                if (listener != null) {
                    listener.onComplateListener();
                }
            }
    
            @Override
            public void onError(Exception e) {
            }
        });
    
    }

}
