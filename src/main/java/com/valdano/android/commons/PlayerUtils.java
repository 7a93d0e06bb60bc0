package com.valdano.android.commons;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.valdano.android.ConfigLoader;
import com.valdano.android.aspen.AspenEvent;
import com.valdano.android.aspen.AspenLogger;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerUtils {
    static private ArrayList<String> supportedGoldDevices = null;
    public static int SCREENLAYOUT_SIZE_XLARGE = 4;
    //tvdpi density
    public static int DENSITY_TV = 213;
    public static int DENSITY_XHIGH = 320;
    public static String DEVICE_TYPE_KEY = "${device.type}";
    public static String DEVICE_TYPE_PLATFORM = "${device.platform}";

    public interface DeviceSupportsGoldStatusCallBack{
        public void onDeviceSupportsGoldStatus(boolean isSupported);
    };

    public static void checkIfDeviceSupportsGold(final DeviceSupportsGoldStatusCallBack callback){
        if(supportedGoldDevices != null) {
            for(String support : supportedGoldDevices){
                if(support.equalsIgnoreCase(android.os.Build.MODEL)) {
                    callback.onDeviceSupportsGoldStatus(true);
                    return;
                }
            }
            callback.onDeviceSupportsGoldStatus(false);
        } else {
            NetworkClient client = new NetworkClient();
            client.get("https://config.example/xslo/cvp/config/android/supportedDevices.json",new NetworkClientCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONArray jsonArry = new JSONArray(result);
                        supportedGoldDevices = new ArrayList<String>();
                        for(int i = 0; i < jsonArry.length(); i++){
                            supportedGoldDevices.add(jsonArry.getString(i));
                        }
                        for(String support : supportedGoldDevices){
                            if(support.equalsIgnoreCase(android.os.Build.MODEL)) {
                                callback.onDeviceSupportsGoldStatus(true);
                                return;
                            }
                        }
                        callback.onDeviceSupportsGoldStatus(false);

                    } catch(Exception e) {
                        Log.e("CVP_PlayerUtils","checkIfDeviceIsSupported|download success", e);
                        //In case of exception, just report the device as supported
                        callback.onDeviceSupportsGoldStatus(true);
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    //In case of failure, just report the device as supported
                    callback.onDeviceSupportsGoldStatus(true);
                }
            });
        }
    }

    public static void postAspenEventItem(String eventKey, Map<String, String> arguments) {
        postAspenEventItem(eventKey, arguments, null);
    }

    public static void postVideoConfigAspenEventItem(Map<String, String> arguments, Map<String, String> videoXmlValues) {
        String eventKey = "videoConfig";

        AspenEvent event = new AspenEvent();
        JSONObject eventInfo = new JSONObject();
        JSONObject value = new JSONObject();

        AspenLogger logger = AspenLogger.getInstance();

        try {
            if (logger.getConfigJson() != null) {
                JSONObject config = (JSONObject)logger.getConfigJson().get(eventKey);
                if (config != null) {
                    eventInfo.put("eventType", config.getString("eventType"));

                    Iterator<String> eventIt = config.keys();
                    while (eventIt.hasNext()) {
                        String key = eventIt.next();
                        if (key.equalsIgnoreCase("propertyName")) {
                            value.put(key, ConfigLoader.getTurnerBrand());
                        } else if (key.equalsIgnoreCase("urlPath")) {
                            event.setUrlPath((String) config.get(key));
                        } else if (key.equalsIgnoreCase("eventType")) {
                            event.setEventType((String) config.get(key));
                        } else if (config.get(key) instanceof JSONObject) {
                            JSONObject tmp = (JSONObject) config.get(key);
                            String valueName = tmp.getString("value");
                            String defaultValue = tmp.getString("default");
                            Object obValue = defaultValue;

                            if (valueName.startsWith("arguments.") && arguments != null) {

                                String argKey = valueName.substring(10);
                                obValue = (String)arguments.get(argKey);
                                if (obValue == null || ((String)obValue).trim().length() == 0) {
                                    obValue = defaultValue;
                                }
                            } else if (valueName.equalsIgnoreCase("timestamp.milliseconds")) {
                                obValue = Long.valueOf(System.currentTimeMillis());
                            }
                            value.put(key, obValue);
                        }
                    }
                    // override the videoXmlJson value
                    JSONObject videoXmlJson = new JSONObject();
                    for (String key : videoXmlValues.keySet()) {
                        String tmp = videoXmlValues.get(key);
                        if (tmp != null) {
                            tmp = tmp.replace("\"", " ");
                            tmp = tmp.replace("'", " ");
                            tmp = tmp.replace("\\", " ");
                            tmp = tmp.replace("&", " ");
                            tmp = tmp.replace("<", " ");
                            tmp = tmp.replace(">", " ");
                            tmp = tmp.replace("\b", " ");
                            tmp = tmp.replace("\u0009", " ");//tab
                            tmp = tmp.replace("\n", " ");
                            tmp = tmp.replace("\f", " ");
                            tmp = tmp.replace("\r", " ");
                        }

                        videoXmlJson.put(key, tmp);
                    }

                    value.put("videoXmlJson", videoXmlJson);
                    value.put("applicationName", "cvp");
                    eventInfo.put("eventData", value);

                    event.setEventData(eventInfo);
                    AspenLogger.getInstance().putEvent("cvp", event);
                }
            }
        } catch (Exception e) {
            Log.e("CVP_PlayerUtils","Exception",e);
        }
    }

    public static void postAspenEventItem(String eventKey, Map<String, String> arguments, Map<String, String> meta) {
        AspenEvent event = new AspenEvent();
        JSONObject eventInfo = new JSONObject();
        JSONObject value = new JSONObject();

        AspenLogger logger = AspenLogger.getInstance();

        try {
            if (logger.getConfigJson() != null) {
                JSONObject config = (JSONObject)logger.getConfigJson().get(eventKey);
                if (config != null) {
                    eventInfo.put("eventType", config.getString("eventType"));

                    // log out the default constructed event details
                    Iterator<String> eventIt = config.keys();
                    while (eventIt.hasNext()) {
                        String key = eventIt.next();
                        if (key.equalsIgnoreCase("propertyName")) {
                            value.put(key, ConfigLoader.getTurnerBrand());
                        } else if (key.equalsIgnoreCase("urlPath")) {
                            event.setUrlPath((String) config.get(key));
                        } else if (key.equalsIgnoreCase("eventType")) {
                            event.setEventType((String) config.get(key));
                        } else if (config.get(key) instanceof JSONObject) {
                            JSONObject tmp = (JSONObject) config.get(key);
                            String valueName = tmp.getString("value");
                            String defaultValue = tmp.getString("default");
                            Object obValue = defaultValue;
                            Log.v("CVP_PlayerUtils", "----------------key=" + key + "|valueName=" + valueName + "|value=" + obValue);

                            if (valueName.startsWith("meta.") && meta != null) {

                                Log.v("CVP_PlayerUtils", "-----------------trying to find in it meta.");
                                obValue = meta.get(valueName.substring(5));
                                if (obValue == null || ((String)obValue).trim().length() <= 0) {
                                    obValue = defaultValue;
                                }

                            } else if (valueName.startsWith("arguments.") && arguments != null) {

                                String argKey = valueName.substring(10);
                                obValue = arguments.get(argKey);
                                if (obValue == null || ((String)obValue).trim().length() == 0) {
                                    obValue = defaultValue;
                                } else {
                                    if("playOptions".equals(argKey)) {
                                        obValue = new JSONObject((String)obValue);
                                    }
                                }
                            } else if (valueName.startsWith("system.") && arguments != null) {
                                String sysKey = valueName.substring(7);
                                if("networkType".equals(sysKey)){
                                    obValue = logger.getNetworkType();
                                }

                            } else if (valueName.equalsIgnoreCase("timestamp.milliseconds")) {
                                obValue = System.currentTimeMillis();
                            }
                            value.put(key, obValue);
                        }
                    }
                    value.put("applicationName", "cvp");
                    eventInfo.put("eventData", value);
                    Log.v("CVP_PlayerUtils","evenData="+value);
                    event.setEventData(eventInfo);
                    AspenLogger.getInstance().putEvent("cvp", event);
                }
            }
        } catch (Exception e) {
            Log.e("CVP_PlayerUtils","Exception",e);
        }
    }
    public static boolean isEnabledFlag(String bVal) {
        bVal = bVal.toLowerCase(Locale.US);
        return (bVal.equals("yes") || bVal.equals("true") || bVal.equals("on"));
    }

    public static String getSubstitutedValueFromVideoXmlBean(VideoXmlBean bean, String expression) {
        String ret = "";
        StringBuffer sb = new StringBuffer();
        String startDelim = "${video.";
        String endDelim = "}";
        int startIindesx = 0;
        int endIndex = expression.indexOf(startDelim);

        while (endIndex >= 0 && endIndex < expression.length()) {
            sb.append(expression.substring(startIindesx, endIndex));
            startIindesx = endIndex;
            endIndex = expression.indexOf(endDelim, startIindesx);

            if (endIndex < 0) {
                break;
            }

            String valueName = expression.substring(startIindesx + startDelim.length(), endIndex);
            String substituteValue = bean.getData(valueName);
            sb.append(substituteValue);
            startIindesx = endIndex + 1;
            endIndex = expression.indexOf(startDelim, startIindesx);
        }

        if (startIindesx < expression.length()) {
            sb.append(expression.substring(startIindesx));
        }

        ret = sb.toString();

        return ret;
    }

    public static String getubstitutedValueForDevicePlatform(String expression) {
        String ret = expression;
        if(expression.contains(DEVICE_TYPE_PLATFORM)) {
            ret = expression.replaceAll("\\$\\{device.platform\\}", "android");
        }
        return ret;
    }
    public static String getubstitutedValueForDeviceType(Context context, String expression) {
        String ret = expression;
        if(expression.contains(DEVICE_TYPE_KEY)) {
            if(SystemUtils.isTabletDevice(context)){
                ret = expression.replaceAll("\\$\\{device.type\\}", "tablet");
            } else {
                ret = expression.replaceAll("\\$\\{device.type\\}", "phone");
            }
        }
        return ret;
    }
}
