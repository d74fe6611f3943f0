/*
 * Gives typed access to the session values kept in shared preferences, all through PreferenceUtil.
 * One instance is shared, built on first use, and it keeps the Context passed at that first call;
 * later contexts are ignored. Each getter passes a default whose type decides which
 * SharedPreferences getter PreferenceUtil uses, and the cast that follows depends on it.
 */
package app.callback;

import android.content.Context;

import app.util.PreferenceUtil;
import app.util.SessionLock;

public class SessionStore {

    /**
     * Volatile, so a thread that sees it non-null in the double-checked getInstance also sees the
     * finished object.
     */
    public static volatile SessionStore instance;

    public Context context;

    public SessionStore(Context context) {
        this.context = context;
    }

    public static SessionStore getInstance(Context context) {
        if (instance == null) {
            // Locks on SessionLock.class. The second null check stops two threads that both passed
            // the first from each creating an instance.
            synchronized (SessionLock.class) {
                if (instance == null) {
                    instance = new SessionStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns false when the flag was never written.
     */
    public Boolean isVip() {
        return (Boolean) PreferenceUtil.get(context, "isVipKey", false);
    }

    public Boolean isLogin() {
        return (Boolean) PreferenceUtil.get(context, "isLoginKey", false);
    }

    public String getToken() {
        return PreferenceUtil.get(context, "tokenKey", "").toString();
    }

    /**
     * The Long default makes PreferenceUtil call getLong, matching the Long that setUserId stores.
     */
    public Long getUserId() {
        return (Long) PreferenceUtil.get(context, "userIdKey", 0L);
    }

    public String getNickName() {
        return PreferenceUtil.get(context, "nickNameKey", "").toString();
    }

    public String getAvatar() {
        return PreferenceUtil.get(context, "avatarKey", "").toString();
    }

    public String getVipEndTime() {
        return PreferenceUtil.get(context, "vipEndTime", "").toString();
    }

    /**
     * Defaults to 2 until saveQrCodeInfo stores a value.
     */
    public int getInterval() {
        return (int) PreferenceUtil.get(context, "intervalKey", 2);
    }

    public String getUserCard() {
        return PreferenceUtil.get(context, "userCardKey", "").toString();
    }

    public String getDeviceCode() {
        return PreferenceUtil.get(context, "deviceCode", "").toString();
    }

    public void setVip(Boolean isVip) {
        PreferenceUtil.put(context, "isVipKey", isVip);
    }

    public void setLogin(Boolean isLogin) {
        PreferenceUtil.put(context, "isLoginKey", isLogin);
    }

    public void setAvatar(String avatar) {
        PreferenceUtil.put(context, "avatarKey", avatar);
    }

    public void setNickName(String nickName) {
        PreferenceUtil.put(context, "nickNameKey", nickName);
    }

    public void setUserId(Long userId) {
        PreferenceUtil.put(context, "userIdKey", userId);
    }

    public void setToken(String token) {
        PreferenceUtil.put(context, "tokenKey", token);
    }

    /**
     * Written with no matching getter here; userCodeKey below is the same.
     */
    public void setPrdVip(String prdVip) {
        PreferenceUtil.put(context, "prdVipKey", prdVip);
    }

    public void setVipEndTime(String vipEndTime) {
        // only the date part before the first space is stored
        String[] array = vipEndTime.split(" ");
        PreferenceUtil.put(context, "vipEndTime", array[0]);
    }

    public void setInterval(int interval) {
        PreferenceUtil.put(context, "intervalKey", interval);
    }

    public void setUserCard(String card) {
        PreferenceUtil.put(context, "userCardKey", card);
    }

    public void setUserCode(String code) {
        PreferenceUtil.put(context, "userCodeKey", code);
    }

    public void setDeviceCode(String code) {
        PreferenceUtil.put(context, "deviceCode", code);
    }

}
