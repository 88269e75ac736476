/*
 * Adapts the UC game SDK to WrapperBaseInterface, so the game runs init, login, payment, logout,
 * exit and user center through one shared instance. It gets every result back as a numeric code
 * plus an HJResultCode string on an HJResultDispatchListener. init must run first, because it
 * stores the Activity, the listener and the HJInitInfo config that every later call reads. Login
 * and pay each pair a UC SDK callback with a background Runnable that posts to a server. That
 * Runnable hands its Bundle back through a Handler field created just before the thread starts. A
 * successful login fills the shared HJUserInfo, which pay checks before it requests an order.
 */
package com.soltaza.wrapper.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.soltaza.wrapper.HJChannel;
import com.soltaza.wrapper.HJResultCode;
import com.soltaza.wrapper.base.dao.WrapperBaseInterface;
import com.soltaza.wrapper.bean.HJInitInfo;
import com.soltaza.wrapper.bean.HJOrderInfo;
import com.soltaza.wrapper.bean.HJPayInfo;
import com.soltaza.wrapper.bean.HJShareParams;
import com.soltaza.wrapper.bean.HJUserInfo;
import com.soltaza.wrapper.listener.HJResultDispatchListener;
import com.soltaza.wrapper.util.HJGameUtil;
import com.soltaza.wrapper.util.HJInitUtil;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONObject;

/**
 * 好接sdk模板接口
 */
public class HJWrapper implements WrapperBaseInterface {

    protected static final String TAG = "HJWrapper"; // log tag
    /**
     * Single shared instance, created on the first getInstance call and returned on every call
     * after it.
     */
    private static HJWrapper hjWrapperInstance = null;

    // hjResultDispatchListener
    public HJResultDispatchListener<HJUserInfo> hjResultDispatchListener = null;

    /**
     * Config loaded in init; login, pay and both worker threads read appId and the public key from
     * it, so they depend on init having reached that point.
     */
    private HJInitInfo initInfo = null;
    /**
     * Activity from init; the float-button helpers, login and exitGame all use it, so calling them
     * before init leaves it null.
     */
    private Activity context = null;
    /**
     * Assigned in the login success branch right before GetUserIdThread starts, since that thread
     * sends its result Bundle to this handler.
     */
    private Handler loginHandler = null;
    /**
     * Reassigned on every pay call right before GetOrderIdThread starts; each worker keeps the
     * handler of its own payment.
     */
    private Handler handler = null;

    /**
     * Set true on UC login success and false on a successful logout notify; the -600 branch in
     * login reports a cancel only while it is false.
     */
    private boolean isLogin = false; // 判断用户是否登陆


    /**
     * 好接sdk unique instance object
     */
    public static HJWrapper getInstance() {
        // Double-checked: the outer test avoids locking once the instance exists, and the inner
        // test stops two threads that both saw null from creating two instances.
        if(hjWrapperInstance == null) {
            synchronized (HJWrapper.class) {
                if(hjWrapperInstance == null) {
                    hjWrapperInstance = new HJWrapper();
                }
            }
        }
        return hjWrapperInstance;
    }


    /**
     * 初始化接口，程序启动时调用。<br>
     * 此接口用于初始化HJSDK。
     */
    @Override
    public void init(final Activity context, HJResultDispatchListener<HJUserInfo> hjResultDispatchListener) {
        // Stored before any SDK call, because the init callback, the logout listener and later
        // methods all read these fields.
        this.context = context;
        this.hjResultDispatchListener = hjResultDispatchListener;
        try {
            // 如果需要参数，请完成这一步的配置。
            // 如果不需要参数，请删除这段代码后，执行下一步。
            GameParamInfo gameParamInfo = new GameParamInfo();
            // The appId must parse as an integer for the game id; if it does not, the exception is
            // caught below and INIT_FAILED is dispatched with -1.
            initInfo = HJInitUtil.getGlobalConfig(context);
            //此处填写游戏在UC开放平台上的实际参数
            gameParamInfo.setCpId(0);
            gameParamInfo.setGameId(Integer.parseInt(initInfo.getAppId()));
            gameParamInfo.setServerId(0);
            // 以官网申请的参数为准，此参数不能随便填
            gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, true));

            // Debug config selects DEBUG logging and otherwise ERROR; the same flag is also passed
            // to initSDK as its debug argument.
            UCLogLevel logLevel;
            if(initInfo.isDebug()) {
                // 开启调试
                logLevel = UCLogLevel.DEBUG;
            } else {
                // 关闭调试
                logLevel = UCLogLevel.ERROR;
            }
            // 屏幕设置
            UCGameSDK.defaultSDK().setOrientation(initInfo.isLandScape() ? UCOrientation.LANDSCAPE : UCOrientation.PORTRAIT);
            // 登陆界面UI设置
            // 1.若为USE_WIDGET，则使用官方出的带有第三方账户登录的widget
            // 2.若为USE_OWN，则使用游戏自己的登陆界面
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            // 全部参数配置完后，调用此初始化接口完成sdk的初始化。
            // 初始化成功后，请务必执行下一步。
            UCGameSDK.defaultSDK().initSDK(
                    context, logLevel, initInfo.isDebug(), gameParamInfo,
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            // UC code 0 dispatches 0 INIT_SUCCESS and then calls createFlowView,
                            // whose body is empty; -100 dispatches -1 INIT_FAILED; any other code
                            // dispatches nothing.
                            switch (code) {
                                case 0:
                                    hjResultDispatchListener.dispatchResult(0, HJResultCode.INIT_SUCCESS.toString(), null);
                                    createFlowView(context);
                                    break;
                                case -100:
                                    hjResultDispatchListener.dispatchResult(-1, HJResultCode.INIT_FAILED.toString(), null);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            /* for 游戏注销登录 */
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
                @Override
                public void callback(int statuscode, String msg) {
                    // Every logout notify is logged with its message and status, whatever the
                    // code.
                    Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + statuscode);

                    // Status 0 clears isLogin, removes the float button and dispatches 4; among
                    // other codes only -2 dispatches 5, and the rest are only logged.
                    switch (statuscode) {
                        case 0:// 退出账号成功
                            isLogin = false;
                            // 登出成功, 销毁sdk悬浮窗
                            ucSdkDestoryFloatButton();
                            if(null != hjResultDispatchListener) {
                                hjResultDispatchListener.dispatchResult(4, HJResultCode.LOGOUT_SUCCESS.toString(), null);
                            }
                            break;
                        default:
                            // 登出失败:statuscode==-2
                            if(statuscode == -2 && null != hjResultDispatchListener) {
                            	hjResultDispatchListener.dispatchResult(5, HJResultCode.LOGOUT_FAILED.toString(), null);
                            }
                            break;
                    }

                }
            });

        } catch (Exception e) {
            // Any exception during setup, such as a non-numeric appId, ends as -1 INIT_FAILED when
            // a listener is present.
            Log.e(TAG, e.toString(), e);
            if(null != hjResultDispatchListener) {
                hjResultDispatchListener.dispatchResult(-1, HJResultCode.INIT_FAILED.toString(), null);
            }
        }

    }

    /**
     * The float-button helpers post their work with runOnUiThread because the button is a view;
     * they need the context set by init.
     */
    private void ucSdkCreateFloatButton() {
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The create callback only logs its status, and both exceptions are printed
                    // and swallowed, so no caller learns that creation failed.
                    UCGameSDK.defaultSDK().createFloatButton(context,
                            new UCCallbackListener<String>() {

                                @Override
                                public void callback(int statusCode, String data) {
                                    // 用户在此检查浮点创建位置是否正确，尤其考虑createParams
                                    // 不为空的情况。
                                    Log.d(TAG,
                                            "SelectServerActivity`floatButton CallbackstatusCode == "
                                                    + statusCode + "  data == " + data);

                                }
                            }
                    );
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (UCFloatButtonCreateException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void ucSdkShowFloatButton() {
        context.runOnUiThread(new Runnable() {


            @Override
            public void run() {

                try {

                    // Shows the button with arguments 100, 50 and true; onConfigurationChanged
                    // calls the same method with 0 in place of 100.
                    UCGameSDK.defaultSDK().showFloatButton(context, 100, 50, true);

                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void ucSdkDestoryFloatButton() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reached from the logout notify, the -702 exit branch and onDestroy.
                UCGameSDK.defaultSDK().destoryFloatButton(context);
            }
        });

    }

    /**
     * 调用登录接口。该接口会触发弹出用户登录界面。
     */
    @Override
    public void login() {
        // UC login, then on code 0 token, channel and appId go into HJUserInfo. GetUserIdThread
        // then verifies them with the server and posts the userId to loginHandler, which
        // dispatches 1 with HJUserInfo or 2 on failure.
        try {
            UCGameSDK.defaultSDK().login(context, new UCCallbackListener<String>() {
                @Override
                public void callback(int statuscode, String data) {
                    switch (statuscode) {
                        case 0:
                            Log.d(TAG, "登陆成功");
                            isLogin = true;

                            // The UC session id becomes the HJUserInfo token, which
                            // GetUserIdThread sends for server verification.
                            String sid = UCGameSDK.defaultSDK().getSid();

                            // Create is queued before show, and runOnUiThread keeps that order
                            // when both are posted from a non-UI thread.
                            ucSdkCreateFloatButton();// 在此处创建浮点按钮
                            ucSdkShowFloatButton();

                            HJUserInfo.getInstance().setToken(sid); // sid
                            HJUserInfo.getInstance().setChannel(getChannel());
                            HJUserInfo.getInstance().setAppId(initInfo.getAppId());

                            Log.i(TAG, HJUserInfo.getInstance().toString()); // 输出HJUserInfo
                            // The handler must exist before the thread starts, since
                            // GetUserIdThread sends to loginHandler as soon as its post returns.
                            loginHandler = new Handler() {

                                @Override
                                public void handleMessage(Message msg) {

                                    Bundle data = msg.getData();

                                    // A Bundle without userId means the post threw, returned null,
                                    // or parsing returned null; that path dispatches 2
                                    // LOGIN_FAILED.
                                    if(null != data.getString("userId")) { // userId 不能为空
                                        HJUserInfo.getInstance().setUserId(data.getString("userId")); // 存储userId
                                        Log.d(TAG, "回调返回uid:" + data.getString("userId"));

                                        if(null != hjResultDispatchListener) {
                                            Log.i(TAG, "登陆成功：uid" + HJUserInfo.getInstance().getUserId());
                                        }

                                        // On success the listener gets 1 LOGIN_SUCCESS together
                                        // with the HJUserInfo singleton, now holding userId,
                                        // token, channel and appId.
                                        hjResultDispatchListener.dispatchResult(1, HJResultCode.LOGIN_SUCCESS.toString(), HJUserInfo.getInstance());
                                    } else {
                                        Log.i(TAG, "登陆失败");
                                        if (hjResultDispatchListener != null) {
                                            hjResultDispatchListener.dispatchResult(2,
                                                    HJResultCode.LOGIN_FAILED.toString(), null);
                                        }
                                    }
                                }
                            };

                            // The network request runs on its own thread, and its answer comes
                            // back only through loginHandler.
                            new Thread(new GetUserIdThread()).start();

                            break;
                        // The comment below treats -600 as leaving the login screen; while not
                        // logged in, a 100 ms delayed post dispatches 3 LOGIN_CANCEL with
                        // HJUserInfo.
                        case -600:
                            if (!HJWrapper.this.isLogin) {
                                Log.e(TAG, "LOGIN_EXIT");
                                new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        hjResultDispatchListener.dispatchResult(3,
                                                HJResultCode.LOGIN_CANCEL.toString(),
                                                HJUserInfo.getInstance());
                                        }
                                }, 100);
                            }
                            // 该错误表示退出登陆界面。
                            Log.d(TAG, "登陆取消");
                            break;
                        // Every other UC status is reported as 2 LOGIN_FAILED with no user info.
                        default:
                            if(null != hjResultDispatchListener) {
                              hjResultDispatchListener.dispatchResult(2,
                                      HJResultCode.LOGIN_FAILED.toString(),
                                      null);
                            }
                            break;
                    }
                }
            });
        } catch (UCCallbackListenerNullException e) {
            // The SDK throws this when it rejects the callback listener; it is reported as 2
            // LOGIN_FAILED with HJUserInfo attached.
            Log.e(TAG, e.toString(), e);
            if(hjResultDispatchListener != null) {
                hjResultDispatchListener.dispatchResult(2,
                        HJResultCode.LOGIN_FAILED.toString(),
                              HJUserInfo.getInstance());
            }
        }
    }

    /* 解析服务器返回的JSON串，提取userId字段。*/
    private String parseUserIdFromLoginResult(String ret) {
        // Non-empty input is parsed as JSON and optString returns the userId value, or null if the
        // key is absent. Null or empty input and malformed JSON return null.
        try {
            if(null != ret && ret.length() > 0) {
                JSONObject oJsonObject = new JSONObject(ret);
                return oJsonObject.optString("userId", null);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
        return null;
    }

    /*************************************************************************************************
     * 抽象方法的实现
     ***********************************************************************************************/

    /**
     * 该方法用户CP实现切换账号功能。<br>
     * 请在该方法中进行注销操作，然后调用登录接口的方法。<br>
     */
    @Override
    public void switchAccount() {
        // Logs out and logs in again in sequence; if either throws, 19 LOGIN_FAILED is dispatched.
        // The login result itself arrives through login's own callback.
        try {
            UCGameSDK.defaultSDK().logout();
            login();
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
            if(null != hjResultDispatchListener) {
                hjResultDispatchListener.dispatchResult(19,
                        HJResultCode.LOGIN_FAILED.toString(),
                              HJUserInfo.getInstance());
            }
        }
    }

    @Override
    public void pay(final Activity context, final HJPayInfo payInfo, final HJResultDispatchListener<HJOrderInfo> hjResultDispatchListener) {

        // 统计角色相关信息
        try {
            // Role data is submitted as loginGameRole before payment. roleName comes from
            // getAppUserName, and zoneId and zoneName from getServerId. Any failure is swallowed,
            // so it never stops the payment.
            JSONObject jsonExData = new JSONObject();

            jsonExData.put("roleId", payInfo.getAppUserId());
            jsonExData.put("roleName", payInfo.getAppUserName());
            jsonExData.put("roleLevel", payInfo.getAppUserLevel());
            jsonExData.put("zoneId", payInfo.getServerId());
            jsonExData.put("zoneName", payInfo.getServerId() + "");

            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
        } catch (Exception e) {
        }

        // A null amount ends the call; otherwise it is rounded to two decimals half-up (6.005
        // becomes 6.01, 6.004 becomes 6.00), and that rounded value feeds the order request and
        // the UC amount.
        final BigDecimal amount = payInfo.getMoneyAmount();

        // 商品金额检测，没有传入的话直接返回支付错误结果
        if(amount == null) {
            // A missing amount dispatches -2 PAY_FAILURE before any login check or network
            // request.
            if(null != hjResultDispatchListener) {
                    hjResultDispatchListener.dispatchResult(-2,
                    HJResultCode.PAY_FAILURE.toString(), null);
            }

            return;
        }

        // 金额保留两位小数，四舍五入
        payInfo.setMoneyAmount(amount.setScale(2,  BigDecimal.ROUND_HALF_UP));

        Log.i(TAG, payInfo.getMoneyAmount().toString());

        // 未登录时返回未登录结果
        if(HJUserInfo.getInstance() == null || !HJUserInfo.getInstance().isValid()) {
            // A null HJUserInfo or a failed isValid dispatches -2 HJ_NOT_LOGIN, and no order is
            // requested.
            if(hjResultDispatchListener != null) {
                hjResultDispatchListener.dispatchResult(-2,
                        HJResultCode.HJ_NOT_LOGIN.toString(), null);
            }
            return;
        }

        // The verified userId goes into the order request. handler is then assigned before
        // GetOrderIdThread starts at the end of this method.
        payInfo.setChannelUserId(HJUserInfo.getInstance().getUserId());
        /** PAY BEGIN **/
        // 1. request cp server to get order id and order
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                Bundle data = msg.getData();
                // orderId is present only if the order post succeeded and parsing returned
                // non-null; otherwise 11 PAY_FAILURE is dispatched with no order.
                if(null != data.getString("orderId")) {
                    // order id must not be NULL
                    // 将cp orderId记录下来
                    final HJOrderInfo hjOrderInfo = new HJOrderInfo();
                    // This HJOrderInfo carries the server orderId and the rounded amount back with
                    // every UC payment result below.
                    hjOrderInfo.setOrderAmount(payInfo.getMoneyAmount().floatValue());
                    hjOrderInfo.setOrderId(data.getString("orderId"));

                    /** 在此进行UC的支付 */
                    PaymentInfo pInfo = new PaymentInfo();
                    // The server order id is sent as the CP transaction number, which ties the UC
                    // payment to the order GetOrderIdThread created.
                    pInfo.setTransactionNumCP(data.getString("orderId"));
                    pInfo.setRoleId(payInfo.getAppUserId()); // 游戏的角色id
                    pInfo.setRoleName(payInfo.getAppUserName());
                    pInfo.setAmount(payInfo.getMoneyAmount().floatValue());  //支付金额
                    pInfo.setNotifyUrl("http://sdk-server.example/pay_uc.php");  // 正式 CP服务器的成功支付回调地址

                    try {
                        UCCallbackListener<OrderInfo> callbackListener = new UCCallbackListener<OrderInfo>() {

                            @Override
                            public void callback(int statuscode,
                                                 final OrderInfo orderInfo) {
                                // Status 0 with a non-null orderInfo dispatches 10 with payWay
                                // filled in; 0 with a null orderInfo dispatches nothing. -10 and
                                // -2 dispatch 11, -500 dispatches 12 PAY_CANCEL, and other codes
                                // nothing.
                                switch (statuscode) {
                                    case 0:
                                        // 订单处理成功，
                                        // orderInfo包含订单信息, 请CP根据SDK返回的轮询结果,给用户发放游戏内的虚拟货币。
                                        if (orderInfo != null) {
                                            // The numeric payWay is stored as its decimal string,
                                            // for example 3 becomes "3".
                                            hjOrderInfo.setPayWay(orderInfo.getPayWay() + "");
                                            hjOrderInfo.setPayWayName(orderInfo.getPayWayName());

                                            hjResultDispatchListener.dispatchResult(10, HJResultCode.PAY_SUCCESS.toString(),
                                                    hjOrderInfo);
                                        }
                                        break;
                                    case -10:
                                        // 订单支付失败，pOrderInfo包含订单信息
                                        // .若要查询订单状态，请拿pOrderInfo中的订单号，与您的服务器交互，由您的服务器到UC的服务器上查询订单支付状态。
                                        // 支付失败的时候，请不要放发货。
                                        hjResultDispatchListener.dispatchResult(11,
                                                HJResultCode.PAY_FAILURE.toString(), hjOrderInfo);
                                        break;
                                    case -2:
                                        // 当player为null的时候会出现此错误， 没有登录,不能支付。
                                        // 登录后再允许充值
                                        hjResultDispatchListener.dispatchResult(11,
                                                HJResultCode.PAY_FAILURE.toString(), hjOrderInfo);
                                        break;
                                    case -500:
                                        // 取消支付
                                        hjResultDispatchListener.dispatchResult(12,
                                                HJResultCode.PAY_CANCEL.toString(),
                                                hjOrderInfo);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };

                        UCGameSDK.defaultSDK().pay(context, pInfo,
                                callbackListener);
                    } catch (UCCallbackListenerNullException e) {
                        // If the SDK rejects the listener, 11 PAY_FAILURE is dispatched without
                        // order info.
                        hjResultDispatchListener.dispatchResult(11,
                                HJResultCode.PAY_FAILURE.toString(), null);
                    }

                } else {
                    if(null != hjResultDispatchListener) {
                        hjResultDispatchListener.dispatchResult(11,
                                HJResultCode.PAY_FAILURE.toString(), null);
                      }
                }
            }

        };

        // Order creation runs on its own thread, and its reply reaches the handler assigned above.
        new Thread(new GetOrderIdThread(payInfo, initInfo.getAppId())).start();
    }

    // get order id and create order, return orderId
    private class GetOrderIdThread implements Runnable {

        /**
         * Payment data and appId are captured at construction, so the worker uses the values pay
         * rounded and filled in.
         */
        private HJPayInfo pay = null;
        private String appId;
        private final Handler handler = HJWrapper.this.handler;

        public GetOrderIdThread(HJPayInfo pay, String appId) {
            this.pay = pay;
            this.appId = appId;
        }

        /**
         * Sends exactly one message every time. An exception, a null response or a null orderId
         * all leave the Bundle empty, which handleMessage treats as failure.
         */
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            try {
                // 2.1 request the server to create an order
                Map<String, String> pairs = HJGameUtil.getPayOrderPara(pay, appId, getChannel(), initInfo.getHjPublicKey());
                String ret = HJGameUtil.httpPost("https://sdk-server.example/orderid.php", pairs, "utf-8");

                if(null != ret) {
                    // 2.2 parse order id from the server response
                    String orderId = HJGameUtil.parseOrderIdFromPayResult(ret); // get cp orderid
                    if(null != orderId) {
                        data.putString("orderId", orderId);
                    }

                }
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
            msg.setData(data);
            // Goes to the handler of the pay call that started this thread.
            handler.sendMessage(msg);
        }

    }

    // verify login at the server, return userId
    private class GetUserIdThread implements Runnable {

        /**
         * Runs after login has set the HJUserInfo token, and sends exactly one message, with or
         * without userId.
         */
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            try {
                // The verify request is built from HJUserInfo, appId, the channel code and the
                // configured public key.
                Map<String, String> pairs = HJGameUtil.getVerifyLoginPara(HJUserInfo.getInstance(),
                        initInfo.getAppId(), getChannel(), initInfo.getHjPublicKey());
                String ret = HJGameUtil.httpPost("https://sdk-server.example/login.php", pairs, "utf-8");
                Log.d(TAG, "获取uid返回值：" + ret);

                if(null != ret) {
                    String userId = parseUserIdFromLoginResult(ret);
                    if(null != userId) {
                        data.putString("userId", userId);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
            msg.setData(data);
            // loginHandler was assigned before this thread started, so it is non-null here.
            loginHandler.sendMessage(msg);
        }

    }

    @Override
    public void onResume(Activity context) {

    }

    @Override
    public void onPause(Activity context) {

    }

    @Override
    public void onDestroy(Activity context) {
        // Only the float button is removed, and any exception is swallowed.
        Log.d(TAG, "销毁浮标onDestroy");
        try {

            ucSdkDestoryFloatButton();
        } catch (Exception e) {
        }
    }

    @Override
    public void logout() {
        try {
            // The outcome arrives through the logout notify listener registered in init, which
            // clears isLogin and dispatches 4 or 5.
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Activity context) {

    }

    @Override
    public void onStop(Activity context) {

    }

    @Override
    public void onRestart(Activity context) {

    }

    @Override
    public void other(Activity context) {
        // Opens the UserCenter activity from the given Activity.
        doSdkUserCenter(context);
    }

    /** 进入UC游戏中心User Center **/
    private void doSdkUserCenter(Activity context) {
        Intent intent = new Intent(context, UserCenter.class);
        intent.putExtra("channel", 1);
        context.startActivity(intent);

    }

    @Override
    public void createFlowView(Activity context) {

    }

    @Override
    public void removeFlowView(Activity context) {

    }

    // 切换横竖屏
    @Override
    public void onConfigurationChanged(Activity context) {
        try {
            // After rotation the float button is shown again, with 0 instead of 100 as its second
            // argument.
            UCGameSDK.defaultSDK().showFloatButton(context, 0, 50, true);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getChannel() {
        // Channel code sent with login verification and order requests, and stored in HJUserInfo
        // on login.
        return HJChannel.CHANNEL_UC.getCode();
    }


    @Override
    public void setChannelUserId(String channelUserId) {
        // Overwrites the userId in HJUserInfo, the value pay checks and sends with the order.
        HJUserInfo.getInstance().setUserId(channelUserId);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void exitGame() {

        Log.d(TAG, "exit begin");
        // Uses the context and listener from init. -703 dispatches 9 CONTINUE_GAME; -702 removes
        // the float button and then dispatches 7 EXIT_GAME; other codes dispatch nothing.
        UCGameSDK.defaultSDK().exitSDK(context, new UCCallbackListener<String>(){

            @Override
            public void callback(int statuscode, String data) {

                if (-703 == statuscode) {
                    /** 游戏继续游戏 **/
                    hjResultDispatchListener.dispatchResult(9, HJResultCode.CONTINUE_GAME.toString(), null);
                } else if(-702 == statuscode) {
                    // 游戏退出
                    ucSdkDestoryFloatButton();
                    hjResultDispatchListener.dispatchResult(7, HJResultCode.EXIT_GAME.toString(), null);
                }

            }

        });
    }


    @Override
    public boolean isShowUserCenter() {
        // Always true, so callers may offer the user center entry.
        return true;
    }

    @Override
    public void gaeaSubmitExtendData(Activity context, String type, JSONObject data) {
        try {
            // Forwards type and data to UC submitExtendData, and exceptions are swallowed, so the
            // caller never sees a failure.
            UCGameSDK.defaultSDK().submitExtendData(type, data);
        } catch (Exception e) {
        }
    }

    @Override
    public void hjShare(Activity context, HJShareParams shareParams,
                        HJResultDispatchListener<String> listener) {

    }

    /**
     * 进入UC用户中心
     */
    @Override
    public void enterUserCenter(final Activity context, final HJResultDispatchListener<String> hjResultDispatchListener) {

        try {
            UCGameSDK.defaultSDK().enterUserCenter(context,
                    new UCCallbackListener<String>(){

                        @Override
                        public void callback(int statuscode, String data) {
                            // Status 0 dispatches 22 with the data, -10 dispatches -2 with an
                            // empty message, and -11 dispatches -2 HJ_NOT_LOGIN; other codes
                            // nothing. A caller without a listener (the demo) hears nothing.
                            if (null == hjResultDispatchListener) {
                                return;
                            }
                            switch (statuscode) {
                                case 0:
                                    hjResultDispatchListener.dispatchResult(22,
                                            HJResultCode.EXIT_USERCENTER_SUCCESS.toString(),
                                            data);
                                    break;
                                case -10:
                                    hjResultDispatchListener.dispatchResult(-2,
                                            "",
                                            data);
                                    break;
                                case -11:
                                    hjResultDispatchListener.dispatchResult(-2,
                                            HJResultCode.HJ_NOT_LOGIN.toString(),
                                            data);
                                    break;
                                default:
                                    break;
                            }
                        }

                    });
        } catch (UCCallbackListenerNullException e) {
            // A rejected listener is only printed, and the caller's listener gets no result.
            e.printStackTrace();
        }
    }


    /* (non-Javadoc)
     * @see com.soltaza.wrapper.base.dao.WrapperBaseInterface#hasSwitchAccount()
     */
    @Override
    public boolean hasSwitchAccount() {
        // Capability flags: these has methods return false for switch account, logout,
        // anti-addiction, extend data, share, real-name and social features.
        return false;
    }


    /* (non-Javadoc)
     * @see com.soltaza.wrapper.base.dao.WrapperBaseInterface#hasLogout()
     */
    @Override
    public boolean hasLogout() {
        return false;
    }


    /* (non-Javadoc)
     * @see com.soltaza.wrapper.base.dao.WrapperBaseInterface#hasAntiAddictionQuery()
     */
    @Override
    public boolean hasAntiAddictionQuery() {
        return false;
    }

    @Override
    public void antiAddictionQuery(
            Activity context,
            HJResultDispatchListener<String> hjResultDispatchListener) {

    }

    @Override
    public boolean hasGaeaSubmitExtendData() {
        return false;
    }


    /* (non-Javadoc)
     * @see com.soltaza.wrapper.base.dao.WrapperBaseInterface#hasHjShare()
     */
    @Override
    public boolean hasHjShare() {
        return false;
    }

    @Override
    public void hjRealNameRegister(final Activity context, String params, final HJResultDispatchListener<String> listener) {

    }

    @Override
    public boolean hasHjRealNameRegister() {
        return false;
    }

    @Override
    public void hjSocialContact(Activity activity) {

    }

    @Override
    public boolean hasHjSocialContact() {
        return false;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

}
