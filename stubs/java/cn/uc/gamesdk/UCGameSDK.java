/*
 * Stand-in for the UC game SDK used by the Robolectric test host (the real SDK is a sign-in and
 * billing service that is not rebuilt). It works out each answer from what it is given and the
 * state it keeps (session, logout listener), calls every listener at once on the calling thread,
 * and logs each state change and each result code with Log.i under the tag "UCGameSDK" so a test
 * can read what happened.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {

    private static final String TAG = "UCGameSDK";

    /** The pay way a paid order reports, with its name. */
    private static final int PAY_WAY = 1;
    private static final String PAY_WAY_NAME = "balance";

    private static UCGameSDK defaultSDK;

    private UCCallbackListener<String> logoutNotifyListener;

    /** Session id of the signed-in player; null while nobody is signed in. */
    private String sid;

    /** Whether the player pays; always false here, nothing in this class changes it. */
    private boolean paid = false;

    private UCGameSDK() {
    }

    public static synchronized UCGameSDK defaultSDK() {
        if (defaultSDK == null) {
            defaultSDK = new UCGameSDK();
        }
        return defaultSDK;
    }

    public void setOrientation(UCOrientation orientation) {
        Log.i(TAG, "setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
        Log.i(TAG, "setLoginUISwitch " + loginFaceType);
    }

    /** Answers 0 when the game id is a positive number, else -100. */
    public void initSDK(Context context, UCLogLevel logLevel, boolean debug,
            GameParamInfo gameParamInfo, UCCallbackListener<String> listener) {
        int code;
        String message;
        if (gameParamInfo != null && gameParamInfo.getGameId() > 0) {
            code = 0;
            message = "init success, gameId=" + gameParamInfo.getGameId();
            Log.i(TAG, "initSDK logLevel=" + logLevel + " debug=" + debug
                    + " cpId=" + gameParamInfo.getCpId()
                    + " gameId=" + gameParamInfo.getGameId()
                    + " serverId=" + gameParamInfo.getServerId());
        } else {
            code = -100;
            message = gameParamInfo == null
                    ? "init failed, no game params"
                    : "init failed, gameId=" + gameParamInfo.getGameId();
        }
        Log.i(TAG, "initSDK " + code);
        if (listener != null) {
            listener.callback(code, message);
        }
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) {
        this.logoutNotifyListener = listener;
        Log.i(TAG, "setLogoutNotifyListener");
    }

    /** Starts a new session each time and answers 0 with its session id. */
    public void login(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("login listener is null");
        }
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "login sid=" + sid);
        Log.i(TAG, "login 0");
        listener.callback(0, sid);
    }

    public String getSid() {
        return sid;
    }

    /**
     * Checks its arguments; the listener is not called here. An Activity is needed to hold the
     * button.
     */
    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("createFloatButton listener is null");
        }
        if (activity == null) {
            throw new UCFloatButtonCreateException("createFloatButton needs an Activity");
        }
        Log.i(TAG, "createFloatButton");
    }

    /** Logs the position and visibility, whether or not the button was created. */
    public void showFloatButton(Activity activity, int x, int y, boolean visible)
            throws UCCallbackListenerNullException {
        Log.i(TAG, "showFloatButton x=" + x + " y=" + y + " visible=" + visible);
    }

    public void destoryFloatButton(Activity activity) {
        Log.i(TAG, "destoryFloatButton");
    }

    /**
     * Tells the logout notify listener 0 after ending the session, or -2 when nobody is signed in.
     * Throws when no logout notify listener was set.
     */
    public void logout() throws UCCallbackListenerNullException {
        UCCallbackListener<String> listener = logoutNotifyListener;
        if (listener == null) {
            throw new UCCallbackListenerNullException("logout notify listener is null");
        }
        if (sid != null) {
            sid = null;
            Log.i(TAG, "logout 0");
            listener.callback(0, "logout success");
        } else {
            Log.i(TAG, "logout -2");
            listener.callback(-2, "not logged in");
        }
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    /**
     * Answers -2 with no order when nobody is signed in, -10 with no order while unpaid, and 0
     * with an order built from the payment when paid.
     */
    public void pay(Activity activity, PaymentInfo paymentInfo,
            UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("pay listener is null");
        }
        if (paymentInfo != null) {
            Log.i(TAG, "pay transactionNumCP=" + paymentInfo.getTransactionNumCP()
                    + " roleId=" + paymentInfo.getRoleId()
                    + " roleName=" + paymentInfo.getRoleName()
                    + " amount=" + paymentInfo.getAmount()
                    + " notifyUrl=" + paymentInfo.getNotifyUrl());
        }
        if (sid == null) {
            Log.i(TAG, "pay -2");
            listener.callback(-2, null);
        } else if (!paid || paymentInfo == null) {
            Log.i(TAG, "pay -10");
            listener.callback(-10, null);
        } else {
            OrderInfo orderInfo = new OrderInfo(paymentInfo.getTransactionNumCP(),
                    paymentInfo.getAmount(), PAY_WAY, PAY_WAY_NAME);
            Log.i(TAG, "pay 0 orderId=" + orderInfo.getOrderId()
                    + " amount=" + orderInfo.getOrderAmount()
                    + " payWay=" + orderInfo.getPayWay()
                    + " payWayName=" + orderInfo.getPayWayName());
            listener.callback(0, orderInfo);
        }
    }

    /** The player confirms leaving: answers -702. */
    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        Log.i(TAG, "exitSDK -702");
        if (listener != null) {
            listener.callback(-702, "exit confirmed");
        }
    }

    /** Answers -11 when nobody is signed in, else 0 with the session id. */
    public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("enterUserCenter listener is null");
        }
        if (sid == null) {
            Log.i(TAG, "enterUserCenter -11");
            listener.callback(-11, null);
        } else {
            Log.i(TAG, "enterUserCenter 0");
            listener.callback(0, sid);
        }
    }
}
