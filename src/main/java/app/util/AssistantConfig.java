/*
 * Holds app-wide settings: the app key, channel, debug flag and device name, plus values filled in
 * later such as channel name and code, product code, VIP flag, channel list, update info and check
 * result. init creates a single shared instance once. getInstance simply returns it, so it yields
 * null until init has run. The other methods are plain field reads and writes with no checking.
 */
package app.util;

import android.content.Context;

import com.renrofen.assistant.bean.CheckResultBean;
import com.renrofen.assistant.bean.UpdateBean;

import java.util.List;

public class AssistantConfig {

    /**
     * Written only by init, under the class lock; getInstance reads it without locking.
     */
    public static AssistantConfig instance;

    public String appKey;
    public String channelName = "";
    public String channelCode = "";
    public Context context;
    public boolean debug;
    public String deviceName;
    public String appChannel;
    /**
     * Boxed, so setVipFlag(null) can make getVipFlag return null.
     */
    public Boolean vipFlag = false;
    public String productCode = "";
    public long updateTime = 0L;
    public CheckResultBean checkResult;

    public List<String> getChannels() {
        return channels;
    }

    public String getProductCode() {
        return productCode;
    }

    public Boolean getVipFlag() {
        return vipFlag;
    }

    /**
     * Stays null until setChannels is called; isInChannels treats null as not in any channel.
     */
    public List<String> channels;

    public UpdateBean updateInfo;

    public UpdateBean getUpdateInfo() {
        return updateInfo;
    }

    /**
     * The channels string is not stored; the list comes only from setChannels. The context is also
     * passed on to ContextInitializer.init.
     */
    public AssistantConfig(Context context, String appKey, String appChannel, boolean debug, String deviceName, String channels) {
        this.appKey = appKey;
        this.context = context;
        this.appChannel = appChannel;
        this.debug = debug;
        this.deviceName = deviceName;
        ContextInitializer.init(context);
    }

    public static AssistantConfig getInstance() {
        return instance;
    }

    public static synchronized void init(Context context, String appKey, String appChannel, boolean debug, String deviceName, String channels) {
        // Later init calls, even with other arguments, keep the first instance.
        if (instance == null) {
            instance = new AssistantConfig(context, appKey, appChannel, debug, deviceName, channels);
        }
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public CheckResultBean getCheckResult() {
        return checkResult;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isInChannels() {
        if (getChannels() == null) {
            return false;
        }
        // Compares against the shared instance's app channel, not this object's; the two are the
        // same when called through getInstance.
        return getChannels().contains(AssistantConfig.getInstance().getAppChannel());
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCheckResult(CheckResultBean checkResult) {
        this.checkResult = checkResult;
    }

    public Context getContext() {
        return context;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setVipFlag(Boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setUpdateInfo(UpdateBean updateInfo) {
        this.updateInfo = updateInfo;
    }

}
