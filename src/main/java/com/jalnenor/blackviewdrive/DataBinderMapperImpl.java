/*
 * Maps layout resource ids and view tags to the binding classes of the app's data-bound layouts,
 * for the androidx data binding library to call. A layout resource id is first turned into a small
 * internal id, from 1 to 54, through a static SparseIntArray. The internal id is then split by
 * range into one of two switch methods, which check the root view's tag string and construct the
 * matching BindingImpl. getLayoutId works the other way, from a tag string to the resource id,
 * through a lazily loaded HashMap, and convertBrIdToString answers from a one-entry table. Each
 * layout must appear consistently in the constants, both lookup tables and a switch case, or
 * lookups return 0 or null, or throw.
 */
package com.jalnenor.blackviewdrive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.databinding.ActivityAboutUsBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityConnectDeviceBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityDataUpdateBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceInformationBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceSetting2BindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceSettingBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceUpgradBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceVideoFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityEventFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityFirmwareUpdateBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityGSensorFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityHotSpotModeBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityLocalPhotoBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityLocalVideoBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityLoginBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityMainBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityNetConfigBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityPermissionMsgBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityPhotoFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityPlayerBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityRadarUpdateBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityRegisterBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityShowImagesBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivitySimpleWebviewBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivitySplashBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityUpdataDeviceSuccessBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ActivityUpdateDataDeviceBindingImpl;
import com.jalnenor.blackviewdrive.databinding.DialogDownDelLayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.DialogShareImageBindingImpl;
import com.jalnenor.blackviewdrive.databinding.DialogTishi1LayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.DialogTishi2LayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.DialogTishiLayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentCarBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentEventFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentForderBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentGSensorFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentMineBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentPhotoFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentTestBindingImpl;
import com.jalnenor.blackviewdrive.databinding.FragmentVideoFileBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemDSetting0LayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemDSetting1LayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemDSetting2LayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemDSetting3LayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemLocalPhotoBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemLocalVideoBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemVideoContentLayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ItemVideoLayoutBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ViewBaseBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ViewErrorBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ViewLoadingBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ViewNoDataBindingImpl;
import com.jalnenor.blackviewdrive.databinding.ViewNoNetworkBindingImpl;
import com.jalnenor.blackviewdrive.databinding.VlcStreamViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper. All state is static and is filled once during class
 * initialization, so instances hold nothing of their own and every call reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 54, one per layout. They must stay above 0, because
   * SparseIntArray.get returns 0 for a key it lacks and getDataBinder reads 0 as a layout this
   * mapper does not handle, so a layout given id 0 would be unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCONNECTDEVICE = 2;

  private static final int LAYOUT_ACTIVITYDATAUPDATE = 3;

  private static final int LAYOUT_ACTIVITYDEVICEINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 5;

  private static final int LAYOUT_ACTIVITYDEVICESETTING2 = 6;

  private static final int LAYOUT_ACTIVITYDEVICEUPGRAD = 7;

  private static final int LAYOUT_ACTIVITYDEVICEVIDEOFILE = 8;

  private static final int LAYOUT_ACTIVITYEVENTFILE = 9;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 10;

  private static final int LAYOUT_ACTIVITYGSENSORFILE = 11;

  private static final int LAYOUT_ACTIVITYHOTSPOTMODE = 12;

  private static final int LAYOUT_ACTIVITYLOCALPHOTO = 13;

  private static final int LAYOUT_ACTIVITYLOCALVIDEO = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYNETCONFIG = 17;

  private static final int LAYOUT_ACTIVITYPERMISSIONMSG = 18;

  private static final int LAYOUT_ACTIVITYPHOTOFILE = 19;

  private static final int LAYOUT_ACTIVITYPLAYER = 20;

  private static final int LAYOUT_ACTIVITYRADARUPDATE = 21;

  private static final int LAYOUT_ACTIVITYREGISTER = 22;

  private static final int LAYOUT_ACTIVITYSHOWIMAGES = 23;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYUPDATADEVICESUCCESS = 26;

  private static final int LAYOUT_ACTIVITYUPDATEDATADEVICE = 27;

  /**
   * These values are used only by name in the lookup table and the switch cases. A value can
   * change as long as it stays unique, positive, and on the same side of the 50/51 split as the
   * switch method that holds its case.
   */
  private static final int LAYOUT_DIALOGDOWNDELLAYOUT = 28;

  private static final int LAYOUT_DIALOGSHAREIMAGE = 29;

  private static final int LAYOUT_DIALOGTISHI1LAYOUT = 30;

  private static final int LAYOUT_DIALOGTISHI2LAYOUT = 31;

  private static final int LAYOUT_DIALOGTISHILAYOUT = 32;

  private static final int LAYOUT_FRAGMENTCAR = 33;

  private static final int LAYOUT_FRAGMENTEVENTFILE = 34;

  private static final int LAYOUT_FRAGMENTFORDER = 35;

  private static final int LAYOUT_FRAGMENTGSENSORFILE = 36;

  private static final int LAYOUT_FRAGMENTMINE = 37;

  private static final int LAYOUT_FRAGMENTPHOTOFILE = 38;

  private static final int LAYOUT_FRAGMENTTEST = 39;

  private static final int LAYOUT_FRAGMENTVIDEOFILE = 40;

  private static final int LAYOUT_ITEMDSETTING0LAYOUT = 41;

  private static final int LAYOUT_ITEMDSETTING1LAYOUT = 42;

  private static final int LAYOUT_ITEMDSETTING2LAYOUT = 43;

  private static final int LAYOUT_ITEMDSETTING3LAYOUT = 44;

  private static final int LAYOUT_ITEMLOCALPHOTO = 45;

  private static final int LAYOUT_ITEMLOCALVIDEO = 46;

  private static final int LAYOUT_ITEMVIDEOCONTENTLAYOUT = 47;

  private static final int LAYOUT_ITEMVIDEOLAYOUT = 48;

  private static final int LAYOUT_VIEWBASE = 49;

  /**
   * Id 50 is the last one the first switch method handles, since (50 - 1) / 50 = 0 in
   * getDataBinder's range split, so its case must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VIEWERROR = 50;

  /**
   * Id 51 is the first to land in internalGetViewDataBinding1, as (51 - 1) / 50 = 1. Moving a
   * layout across the 50/51 boundary means moving its case to the other switch method as well.
   */
  private static final int LAYOUT_VIEWLOADING = 51;

  private static final int LAYOUT_VIEWNODATA = 52;

  private static final int LAYOUT_VIEWNONETWORK = 53;

  /**
   * Id 54 is the highest, and both lookup tables are created with 54 as their initial size. A new
   * layout would take 55 and fall in the second switch method, because (55 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VLCSTREAMVIEW = 54;

  /**
   * Translates an R.layout resource id into the internal id above. Resource ids are large,
   * scattered ints, so this int-to-int map lets the switch statements work on small, dense
   * constants instead.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Java runs static initializers in textual order, so this block runs after the field
    // initializer above. Every put here needs a matching case in one of the two switch methods, or
    // getDataBinder would find the id and still return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_device, LAYOUT_ACTIVITYCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_update, LAYOUT_ACTIVITYDATAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_information, LAYOUT_ACTIVITYDEVICEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting2, LAYOUT_ACTIVITYDEVICESETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_upgrad, LAYOUT_ACTIVITYDEVICEUPGRAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_video_file, LAYOUT_ACTIVITYDEVICEVIDEOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_file, LAYOUT_ACTIVITYEVENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_g_sensor_file, LAYOUT_ACTIVITYGSENSORFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_spot_mode, LAYOUT_ACTIVITYHOTSPOTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_photo, LAYOUT_ACTIVITYLOCALPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_video, LAYOUT_ACTIVITYLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_config, LAYOUT_ACTIVITYNETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_msg, LAYOUT_ACTIVITYPERMISSIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_file, LAYOUT_ACTIVITYPHOTOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar_update, LAYOUT_ACTIVITYRADARUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_images, LAYOUT_ACTIVITYSHOWIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updata_device_success, LAYOUT_ACTIVITYUPDATADEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_data_device, LAYOUT_ACTIVITYUPDATEDATADEVICE);
    // Dialog, fragment, item and view layouts are registered the same way as the activities. The
    // order of puts has no effect, since each resource id key is distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_down_del_layout, LAYOUT_DIALOGDOWNDELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_image, LAYOUT_DIALOGSHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tishi1_layout, LAYOUT_DIALOGTISHI1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tishi2_layout, LAYOUT_DIALOGTISHI2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tishi_layout, LAYOUT_DIALOGTISHILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car, LAYOUT_FRAGMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_file, LAYOUT_FRAGMENTEVENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forder, LAYOUT_FRAGMENTFORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_g_sensor_file, LAYOUT_FRAGMENTGSENSORFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_file, LAYOUT_FRAGMENTPHOTOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_file, LAYOUT_FRAGMENTVIDEOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting0_layout, LAYOUT_ITEMDSETTING0LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting1_layout, LAYOUT_ITEMDSETTING1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting2_layout, LAYOUT_ITEMDSETTING2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting3_layout, LAYOUT_ITEMDSETTING3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_photo, LAYOUT_ITEMLOCALPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_video, LAYOUT_ITEMLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_content_layout, LAYOUT_ITEMVIDEOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_layout, LAYOUT_ITEMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base, LAYOUT_VIEWBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error, LAYOUT_VIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_data, LAYOUT_VIEWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_network, LAYOUT_VIEWNONETWORK);
    // Last of the 54 puts, one per internal id. A layout missing here makes getDataBinder return
    // null for it even when its constant, case and tag exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlc_stream_view, LAYOUT_VLCSTREAMVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * one tag string its layout accepts, then either constructs that layout's BindingImpl from the
   * component and view or throws. An id with no case here drops out of the switch to the null
   * return.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case handles exactly one internal id and is written as a block that either returns or
    // throws, so no case falls into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The tag is compared by calling equals on the string literal, so a tag that is not a
        // String, such as an Integer, simply fails the test instead of raising a
        // ClassCastException. getDataBinder has already ruled out a null tag.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The constructor gets the same component and root view that reached getDataBinder; this
          // method adds nothing of its own to them.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Reached when the view belongs to activity_about_us's resource id but carries some other
        // tag. For example, "layout/activity_about_us_1" fails the equality above and lands here.
        // The message echoes the received tag.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTDEVICE: {
        if ("layout/activity_connect_device_0".equals(tag)) {
          return new ActivityConnectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAUPDATE: {
        if ("layout/activity_data_update_0".equals(tag)) {
          return new ActivityDataUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFORMATION: {
        if ("layout/activity_device_information_0".equals(tag)) {
          return new ActivityDeviceInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING: {
        if ("layout/activity_device_setting_0".equals(tag)) {
          return new ActivityDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING2: {
        if ("layout/activity_device_setting2_0".equals(tag)) {
          return new ActivityDeviceSetting2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUPGRAD: {
        if ("layout/activity_device_upgrad_0".equals(tag)) {
          return new ActivityDeviceUpgradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_upgrad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEVIDEOFILE: {
        if ("layout/activity_device_video_file_0".equals(tag)) {
          return new ActivityDeviceVideoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_video_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTFILE: {
        if ("layout/activity_event_file_0".equals(tag)) {
          return new ActivityEventFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
        if ("layout/activity_firmware_update_0".equals(tag)) {
          return new ActivityFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGSENSORFILE: {
        if ("layout/activity_g_sensor_file_0".equals(tag)) {
          return new ActivityGSensorFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_g_sensor_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSPOTMODE: {
        if ("layout/activity_hot_spot_mode_0".equals(tag)) {
          return new ActivityHotSpotModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_spot_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALPHOTO: {
        if ("layout/activity_local_photo_0".equals(tag)) {
          return new ActivityLocalPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALVIDEO: {
        if ("layout/activity_local_video_0".equals(tag)) {
          return new ActivityLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETCONFIG: {
        if ("layout/activity_net_config_0".equals(tag)) {
          return new ActivityNetConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONMSG: {
        if ("layout/activity_permission_msg_0".equals(tag)) {
          return new ActivityPermissionMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOFILE: {
        if ("layout/activity_photo_file_0".equals(tag)) {
          return new ActivityPhotoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRADARUPDATE: {
        if ("layout/activity_radar_update_0".equals(tag)) {
          return new ActivityRadarUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_radar_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWIMAGES: {
        if ("layout/activity_show_images_0".equals(tag)) {
          return new ActivityShowImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEWEBVIEW: {
        if ("layout/activity_simple_webview_0".equals(tag)) {
          return new ActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // activity_updata_device_success and activity_update_data_device are distinct layouts with
      // ids 26 and 27. Their similar tags must not be swapped, since each tag is accepted only by
      // its own case.
      case  LAYOUT_ACTIVITYUPDATADEVICESUCCESS: {
        if ("layout/activity_updata_device_success_0".equals(tag)) {
          return new ActivityUpdataDeviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_updata_device_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEDATADEVICE: {
        if ("layout/activity_update_data_device_0".equals(tag)) {
          return new ActivityUpdateDataDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_data_device is invalid. Received: " + tag);
      }
      // Ids 28 to 32 cover the dialog layouts and follow the same equals-then-construct rule. Tag
      // literals and class names mirror the layout file names, so renaming a layout file means
      // changing its tag literal, its class and its InnerLayoutIdLookup key together.
      case  LAYOUT_DIALOGDOWNDELLAYOUT: {
        if ("layout/dialog_down_del_layout_0".equals(tag)) {
          return new DialogDownDelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_down_del_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREIMAGE: {
        if ("layout/dialog_share_image_0".equals(tag)) {
          return new DialogShareImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTISHI1LAYOUT: {
        if ("layout/dialog_tishi1_layout_0".equals(tag)) {
          return new DialogTishi1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tishi1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTISHI2LAYOUT: {
        if ("layout/dialog_tishi2_layout_0".equals(tag)) {
          return new DialogTishi2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tishi2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTISHILAYOUT: {
        if ("layout/dialog_tishi_layout_0".equals(tag)) {
          return new DialogTishiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tishi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAR: {
        if ("layout/fragment_car_0".equals(tag)) {
          return new FragmentCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTFILE: {
        if ("layout/fragment_event_file_0".equals(tag)) {
          return new FragmentEventFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORDER: {
        if ("layout/fragment_forder_0".equals(tag)) {
          return new FragmentForderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGSENSORFILE: {
        if ("layout/fragment_g_sensor_file_0".equals(tag)) {
          return new FragmentGSensorFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_sensor_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOFILE: {
        if ("layout/fragment_photo_file_0".equals(tag)) {
          return new FragmentPhotoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOFILE: {
        if ("layout/fragment_video_file_0".equals(tag)) {
          return new FragmentVideoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_file is invalid. Received: " + tag);
      }
      // The four item_d_setting layouts get separate internal ids, 41 to 44, and separate binding
      // classes. Each accepts only its own tag, even though the names differ only by the digit.
      case  LAYOUT_ITEMDSETTING0LAYOUT: {
        if ("layout/item_d_setting0_layout_0".equals(tag)) {
          return new ItemDSetting0LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting0_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDSETTING1LAYOUT: {
        if ("layout/item_d_setting1_layout_0".equals(tag)) {
          return new ItemDSetting1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDSETTING2LAYOUT: {
        if ("layout/item_d_setting2_layout_0".equals(tag)) {
          return new ItemDSetting2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDSETTING3LAYOUT: {
        if ("layout/item_d_setting3_layout_0".equals(tag)) {
          return new ItemDSetting3LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting3_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALPHOTO: {
        if ("layout/item_local_photo_0".equals(tag)) {
          return new ItemLocalPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALVIDEO: {
        if ("layout/item_local_video_0".equals(tag)) {
          return new ItemLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCONTENTLAYOUT: {
        if ("layout/item_video_content_layout_0".equals(tag)) {
          return new ItemVideoContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOLAYOUT: {
        if ("layout/item_video_layout_0".equals(tag)) {
          return new ItemVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_layout is invalid. Received: " + tag);
      }
      // Ids 49 and 50 close this method. view_error, at 50, is the last id whose case can live
      // here under getDataBinder's range split.
      case  LAYOUT_VIEWBASE: {
        if ("layout/view_base_0".equals(tag)) {
          return new ViewBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_base is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWERROR: {
        if ("layout/view_error_0".equals(tag)) {
          return new ViewErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
    }
    // Only reached for an internalId with no case above. With the current tables that would be an
    // id of 51 or more, which getDataBinder never passes here, since it sends those ids to
    // internalGetViewDataBinding1.
    return null;
  }

  /**
   * Holds the cases for internal ids 51 to 54, with the same tag check and throw as
   * internalGetViewDataBinding0. Ids up to 100 would still be routed here before getDataBinder's
   * range split would need a third method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNODATA: {
        if ("layout/view_no_data_0".equals(tag)) {
          return new ViewNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNONETWORK: {
        if ("layout/view_no_network_0".equals(tag)) {
          return new ViewNoNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_network is invalid. Received: " + tag);
      }
      // vlc_stream_view, id 54, is the last layout this mapper handles.
      case  LAYOUT_VLCSTREAMVIEW: {
        if ("layout/vlc_stream_view_0".equals(tag)) {
          return new VlcStreamViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vlc_stream_view is invalid. Received: " + tag);
      }
    }
    // Reached for an id from 55 to 100 that has no case here. getDataBinder returns this null to
    // its caller rather than throwing.
    return null;
  }

  /**
   * Resolves a binding for a single root view. The resource id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP, the tag is read and checked for null, and the internal id picks one
   * of the two switch methods, which check the tag text and construct the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not in the table, SparseIntArray.get returns 0, and the method skips to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal ids are handled. A 0 means the layout is unknown here, and null is
    // returned.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts are never asked
      // for a tag and never cause the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagged root is a precondition for every known layout. A null tag throws a plain
        // RuntimeException here, while a wrong non-null tag throws IllegalArgumentException inside
        // the switch methods.
        throw new RuntimeException("view must have a tag");
      }
      // ids 1..50 go to the first lookup, 51..100 to the second
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: view_error has id 50, and (50 - 1) / 50 = 0 lands here, while
        // view_loading has id 51, and (51 - 1) / 50 = 1 picks case 1. Subtracting 1 first keeps id
        // 50 in the first block instead of sending it to the second.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 arrive here. An id of 101 or above gives a quotient of 2 or more, matches
        // no case, and ends at the null return below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Shared exit for an unknown layout id or an id whose quotient matched no case. A known layout
    // with a valid tag never gets here, because both switch methods return or throw for every id
    // they list.
    return null;
  }

  /**
   * Variant for layouts whose content is given as several root views. A null or empty array
   * returns null at once. Otherwise the layout id is looked up and, for a known layout, the first
   * view's tag must be non-null. After that check this method returns null for every layout, since
   * it calls neither switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed below, so an empty array yields null rather than an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the tag check ends here with null, and so does an unknown layout id.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout resource id. For example,
   * "layout/fragment_car_0" yields R.layout.fragment_car, which INTERNAL_LAYOUT_ID_LOOKUP in turn
   * maps to internal id 33.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a null tag never causes
    // InnerLayoutIdLookup to load.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 54-entry
    // HashMap is therefore built on the first non-null call, not when this mapper loads.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, including a known layout name with a different suffix, which matches
    // the "no layout" value used by INTERNAL_LAYOUT_ID_LOOKUP. The Integer is unboxed only after
    // the null check, so a missing key cannot throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for an id it lacks, so every id other than 0 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. The single entry is the base-adapters mapper from the
   * androidx data binding library, created fresh on each call, so neither the list nor its mapper
   * is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names keyed by id; it holds one entry and is sized for exactly that
   * one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all". No other variable ids are registered, so convertBrIdToString knows
      // only this one name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId. As a nested class it is initialized
   * separately from DataBinderMapperImpl, on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch methods accept, and values are R.layout ids. For
     * each layout, getLayoutId(tag) gives the id that INTERNAL_LAYOUT_ID_LOOKUP translates back to
     * its internal id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Every key ends in "_0" and must match the literal in its switch case exactly. Otherwise
      // getLayoutId would find a layout whose binding then throws for that same tag.
      sKeys.put("layout/activity_about_us_0", com.jalnenor.blackviewdrive.R.layout.activity_about_us);
      sKeys.put("layout/activity_connect_device_0", com.jalnenor.blackviewdrive.R.layout.activity_connect_device);
      sKeys.put("layout/activity_data_update_0", com.jalnenor.blackviewdrive.R.layout.activity_data_update);
      sKeys.put("layout/activity_device_information_0", com.jalnenor.blackviewdrive.R.layout.activity_device_information);
      sKeys.put("layout/activity_device_setting_0", com.jalnenor.blackviewdrive.R.layout.activity_device_setting);
      sKeys.put("layout/activity_device_setting2_0", com.jalnenor.blackviewdrive.R.layout.activity_device_setting2);
      sKeys.put("layout/activity_device_upgrad_0", com.jalnenor.blackviewdrive.R.layout.activity_device_upgrad);
      sKeys.put("layout/activity_device_video_file_0", com.jalnenor.blackviewdrive.R.layout.activity_device_video_file);
      sKeys.put("layout/activity_event_file_0", com.jalnenor.blackviewdrive.R.layout.activity_event_file);
      sKeys.put("layout/activity_firmware_update_0", com.jalnenor.blackviewdrive.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_g_sensor_file_0", com.jalnenor.blackviewdrive.R.layout.activity_g_sensor_file);
      sKeys.put("layout/activity_hot_spot_mode_0", com.jalnenor.blackviewdrive.R.layout.activity_hot_spot_mode);
      sKeys.put("layout/activity_local_photo_0", com.jalnenor.blackviewdrive.R.layout.activity_local_photo);
      sKeys.put("layout/activity_local_video_0", com.jalnenor.blackviewdrive.R.layout.activity_local_video);
      sKeys.put("layout/activity_login_0", com.jalnenor.blackviewdrive.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jalnenor.blackviewdrive.R.layout.activity_main);
      sKeys.put("layout/activity_net_config_0", com.jalnenor.blackviewdrive.R.layout.activity_net_config);
      sKeys.put("layout/activity_permission_msg_0", com.jalnenor.blackviewdrive.R.layout.activity_permission_msg);
      sKeys.put("layout/activity_photo_file_0", com.jalnenor.blackviewdrive.R.layout.activity_photo_file);
      sKeys.put("layout/activity_player_0", com.jalnenor.blackviewdrive.R.layout.activity_player);
      sKeys.put("layout/activity_radar_update_0", com.jalnenor.blackviewdrive.R.layout.activity_radar_update);
      sKeys.put("layout/activity_register_0", com.jalnenor.blackviewdrive.R.layout.activity_register);
      sKeys.put("layout/activity_show_images_0", com.jalnenor.blackviewdrive.R.layout.activity_show_images);
      sKeys.put("layout/activity_simple_webview_0", com.jalnenor.blackviewdrive.R.layout.activity_simple_webview);
      sKeys.put("layout/activity_splash_0", com.jalnenor.blackviewdrive.R.layout.activity_splash);
      sKeys.put("layout/activity_updata_device_success_0", com.jalnenor.blackviewdrive.R.layout.activity_updata_device_success);
      sKeys.put("layout/activity_update_data_device_0", com.jalnenor.blackviewdrive.R.layout.activity_update_data_device);
      sKeys.put("layout/dialog_down_del_layout_0", com.jalnenor.blackviewdrive.R.layout.dialog_down_del_layout);
      sKeys.put("layout/dialog_share_image_0", com.jalnenor.blackviewdrive.R.layout.dialog_share_image);
      sKeys.put("layout/dialog_tishi1_layout_0", com.jalnenor.blackviewdrive.R.layout.dialog_tishi1_layout);
      sKeys.put("layout/dialog_tishi2_layout_0", com.jalnenor.blackviewdrive.R.layout.dialog_tishi2_layout);
      sKeys.put("layout/dialog_tishi_layout_0", com.jalnenor.blackviewdrive.R.layout.dialog_tishi_layout);
      sKeys.put("layout/fragment_car_0", com.jalnenor.blackviewdrive.R.layout.fragment_car);
      sKeys.put("layout/fragment_event_file_0", com.jalnenor.blackviewdrive.R.layout.fragment_event_file);
      sKeys.put("layout/fragment_forder_0", com.jalnenor.blackviewdrive.R.layout.fragment_forder);
      sKeys.put("layout/fragment_g_sensor_file_0", com.jalnenor.blackviewdrive.R.layout.fragment_g_sensor_file);
      sKeys.put("layout/fragment_mine_0", com.jalnenor.blackviewdrive.R.layout.fragment_mine);
      sKeys.put("layout/fragment_photo_file_0", com.jalnenor.blackviewdrive.R.layout.fragment_photo_file);
      sKeys.put("layout/fragment_test_0", com.jalnenor.blackviewdrive.R.layout.fragment_test);
      sKeys.put("layout/fragment_video_file_0", com.jalnenor.blackviewdrive.R.layout.fragment_video_file);
      sKeys.put("layout/item_d_setting0_layout_0", com.jalnenor.blackviewdrive.R.layout.item_d_setting0_layout);
      sKeys.put("layout/item_d_setting1_layout_0", com.jalnenor.blackviewdrive.R.layout.item_d_setting1_layout);
      sKeys.put("layout/item_d_setting2_layout_0", com.jalnenor.blackviewdrive.R.layout.item_d_setting2_layout);
      sKeys.put("layout/item_d_setting3_layout_0", com.jalnenor.blackviewdrive.R.layout.item_d_setting3_layout);
      sKeys.put("layout/item_local_photo_0", com.jalnenor.blackviewdrive.R.layout.item_local_photo);
      sKeys.put("layout/item_local_video_0", com.jalnenor.blackviewdrive.R.layout.item_local_video);
      sKeys.put("layout/item_video_content_layout_0", com.jalnenor.blackviewdrive.R.layout.item_video_content_layout);
      sKeys.put("layout/item_video_layout_0", com.jalnenor.blackviewdrive.R.layout.item_video_layout);
      sKeys.put("layout/view_base_0", com.jalnenor.blackviewdrive.R.layout.view_base);
      sKeys.put("layout/view_error_0", com.jalnenor.blackviewdrive.R.layout.view_error);
      sKeys.put("layout/view_loading_0", com.jalnenor.blackviewdrive.R.layout.view_loading);
      sKeys.put("layout/view_no_data_0", com.jalnenor.blackviewdrive.R.layout.view_no_data);
      sKeys.put("layout/view_no_network_0", com.jalnenor.blackviewdrive.R.layout.view_no_network);
      // Last of the 54 entries, one per internal id. A new layout needs its entry here as well as
      // its constant, its INTERNAL_LAYOUT_ID_LOOKUP put and its switch case.
      sKeys.put("layout/vlc_stream_view_0", com.jalnenor.blackviewdrive.R.layout.vlc_stream_view);
    }
  }
}
