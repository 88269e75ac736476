/*
 * Declares the contract a channel-specific wrapper fulfils: initialisation with a callback that
 * receives the logged-in user, account actions, payment, optional features and forwarding of
 * Activity lifecycle events. Optional features come in pairs, a boolean has or is query beside the
 * action it names, so a caller can find out whether an implementation supports a feature. Results
 * of asynchronous actions come back through typed HJResultDispatchListener callbacks rather than
 * return values.
 */
package com.soltaza.wrapper.base.dao;

import android.app.Activity;
import android.content.Intent;

import com.soltaza.wrapper.bean.HJOrderInfo;
import com.soltaza.wrapper.bean.HJPayInfo;
import com.soltaza.wrapper.bean.HJShareParams;
import com.soltaza.wrapper.bean.HJUserInfo;
import com.soltaza.wrapper.listener.HJResultDispatchListener;

import org.json.JSONObject;

public interface WrapperBaseInterface {

    /**
     * Only init takes a callback typed to HJUserInfo; login, switchAccount and logout have no
     * listener of their own, which leaves this one as the only HJUserInfo listener in the
     * contract.
     */
    void init(final Activity activity, final HJResultDispatchListener<HJUserInfo> callback);

    void setChannelUserId(String channelUserId);

    String getChannel();

    boolean hasSwitchAccount();

    boolean hasLogout();

    void login();

    void switchAccount();

    void logout();

    void pay(Activity activity, HJPayInfo orderInfo, HJResultDispatchListener<HJOrderInfo> callback);

    void enterUserCenter(final Activity activity,final HJResultDispatchListener<String> callback);

    void exitGame();

    boolean hasHjSocialContact();

    void hjSocialContact(final Activity activity);

    boolean hasAntiAddictionQuery();

    void antiAddictionQuery(final Activity activity,final HJResultDispatchListener<String> callback);

    boolean hasHjRealNameRegister();

    void hjRealNameRegister(final Activity activity, String realName, final HJResultDispatchListener<String> callback);

    boolean isShowUserCenter();

    boolean hasHjShare();

    void hjShare(final Activity activity,HJShareParams shareData, HJResultDispatchListener<String> callback);

    boolean hasGaeaSubmitExtendData();

    void gaeaSubmitExtendData(final Activity activity,String type, JSONObject playerInfo);

    void other(Activity activity);

    void createFlowView(Activity activity);

    void removeFlowView(Activity activity);

    void onNewIntent(Intent intent);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity);
}
