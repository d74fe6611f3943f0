/*
 * Writes and clears the signed-in user's data through SessionStore. saveUserInfo marks the user as
 * logged in and stores the profile fields. clearUserSession sends a logout request and then resets
 * those fields. saveQrCodeInfo keeps the codes and the interval from a QR code response.
 */
package app.callback;

import android.content.Context;

import androidx.annotation.Nullable;

import com.renrofen.assistant.bean.QrCodeInfo;
import com.renrofen.assistant.bean.UserInfo;

import app.api.RequestCallback;
import app.api.TvApi;

public class SessionHelper {

    public static void saveUserInfo(Context context, UserInfo userInfo) {

        SessionStore.getInstance(context).setLogin(true);
        SessionStore.getInstance(context).setAvatar(userInfo.getAvatar());
        SessionStore.getInstance(context).setNickName(userInfo.getNickName());
        SessionStore.getInstance(context).setUserId(userInfo.getUserId());
        SessionStore.getInstance(context).setUserCard(userInfo.getSensitiveIdCard());

    }

    public static void clearUserSession(Context context) {

        // The token is read here, before setToken("") below, so the logout request still carries
        // it.
        TvApi.requestLogout(SessionStore.getInstance(context).getToken(), new RequestCallback() {
            @Override
            public void onSuccess(@Nullable String response, long startTime) {

            }

            // Both callbacks are empty, so the local reset below runs whatever the server answers.
            @Override
            public void onError(long startTime, @Nullable String code, @Nullable String msg) {

            }
        });

        SessionStore.getInstance(context).setVip(false);
        SessionStore.getInstance(context).setLogin(false);
        SessionStore.getInstance(context).setAvatar("");
        SessionStore.getInstance(context).setNickName("");
        // 0L and the empty strings match the defaults SessionStore returns for keys never written.
        SessionStore.getInstance(context).setUserId(0L);

        SessionStore.getInstance(context).setToken("");
        // This stores "", since splitting an empty string yields one empty element.
        SessionStore.getInstance(context).setVipEndTime("");
        SessionStore.getInstance(context).setPrdVip("");

        SessionStore.getInstance(context).setUserCard("");

    }

    public static void saveQrCodeInfo(Context context, QrCodeInfo codeInfo) {

        SessionStore.getInstance(context).setUserCode(codeInfo.getUserCode());
        SessionStore.getInstance(context).setDeviceCode(codeInfo.getDeviceCode());
        SessionStore.getInstance(context).setInterval(codeInfo.getInterval());

    }

}
