/*
 * Bridges the Unity player and the HJWrapper SDK. onCreate starts SDK init, and its one listener
 * turns numeric result codes into UnityPlayer.UnitySendMessage calls to "SystemMessage", plus an
 * analytics login call on the superclass. The public actions (login, onPay, logout, showCenter,
 * appExit) post their SDK calls to the UI thread. onPay has its own listener that reports the
 * outcome to Unity and to payResult. The inited flag is set only on init success and gates
 * forwarding of new intents.
 */
package com.zenrazo.regalis.hjsdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.soltaza.wrapper.HJCurrency;
import com.soltaza.wrapper.bean.HJOrderInfo;
import com.soltaza.wrapper.bean.HJPayInfo;
import com.soltaza.wrapper.bean.HJUserInfo;
import com.soltaza.wrapper.imp.HJWrapper;
import com.soltaza.wrapper.listener.HJResultDispatchListener;
import com.unity3d.player.UnityPlayer;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends com.zenrazo.strategy.gata.MainActivity {

    /**
     * Starts false and becomes true only when the init listener receives code 0. Nothing resets
     * it, and onNewIntent is its only reader.
     */
    Boolean inited = false;
    private final String appName = "至高征服";

    private final String companyInfo = "";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that arrive before init has reported success are handled only by the superclass
        // and never reach HJWrapper.
        if (inited) {
            HJWrapper.getInstance().onNewIntent(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the analytics context set up in the gata MainActivity
        // exists before SDK init starts.
        super.onCreate(savedInstanceState);
        //调用方将当前引用的Activity这里以上下文传入
        init();
    }

    // 初始化
    public void init() {
        // Init is posted to the UI thread. Each code is tested by its own if, so only the matching
        // branch runs and an unknown code does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HJWrapper.getInstance().init(MainActivity.this, new HJResultDispatchListener<HJUserInfo>() {
                    @Override
                    public void dispatchResult(int resultCode, String resultDesc, HJUserInfo result) {
                        //处理初始化结果，做相应的游戏启动操作
                        // 4: 账号注销
                        if (resultCode == 4) {
                            UnityPlayer.UnitySendMessage("SystemMessage", "SetLoginOut", "..");
                        }

                        // 7: 退出游戏
                        if (resultCode == 7) {
                            UnityPlayer.UnitySendMessage("SystemMessage", "Exit", "");
                        }

                        // 0: 初始化成功
                        if (resultCode == 0) {
                            // The channel is sent before SDKInitFinish, and inited is set only
                            // after both messages, so the game already has its platform when it
                            // reacts to init finishing.
                            UnityPlayer.UnitySendMessage("SystemMessage", "SetPlatform", HJWrapper.getInstance().getChannel());
                            UnityPlayer.UnitySendMessage("SystemMessage", "SDKInitFinish", "");
                            inited = true;
                            UnityPlayer.UnitySendMessage("SystemMessage", "showAccountCenterButton", HJWrapper.getInstance().isShowUserCenter() ? "1" : "0");
                        }
                        // -1: 初始化失败
                        if (resultCode == -1) {
                            UnityPlayer.UnitySendMessage("SystemMessage", "SDKInitFailed", "");
                        }

                        // 1: 登录成功
                        if (resultCode == 1) {
                            // User id and token are joined with "=", so user 42 with token abc
                            // gives "42=abc".
                            String loginResult = result.getUserId() + "=" + result.getToken();
                            UnityPlayer.UnitySendMessage("SystemMessage", "SetAppid", result.getAppId());
                            UnityPlayer.UnitySendMessage("SystemMessage", "SetLoginResult", loginResult);
                            // After Unity is told, the user id and SDK channel go to the
                            // superclass gaeaLogin, which records the login through GATAAgent with
                            // the channel as account type.
                            gaeaLogin(result.getUserId(), HJWrapper.getInstance().getChannel());
                        }

                        // 2: 登录失败
                        if (resultCode == 2) {
                            UnityPlayer.UnitySendMessage("SystemMessage", "LoginError", "");
                        }

                        // 3: 重新登录
                        if (resultCode == 3) {
                            // Code 3 starts a fresh login through login(), which posts to the UI
                            // thread again.
                            login();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i("keyEvent", "onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("keyEventCode", "Code:" + keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Submits the chosen role as "loginGameRole" extend data, sending uid as roleId and Level as
     * roleLevel, all as strings.
     */
    public void loginSuccess(String uid, String Level, String roleName, String zoneId, String zoneName) {
        JSONObject jsonExData = new JSONObject();
        try {
            jsonExData.put("roleId", uid);
            jsonExData.put("roleName", roleName);//角色名称
            jsonExData.put("roleLevel", Level);//角色等级
            jsonExData.put("zoneId", zoneId);//服务器id
            jsonExData.put("zoneName", zoneName);//服务器名称
            HJWrapper.getInstance().gaeaSubmitExtendData(this, "loginGameRole", jsonExData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unity is told to exit only by the init listener's code 7 branch, not by this method.
     */
    public void appExit() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                HJWrapper.getInstance().exitGame();
            }
        });
    }

    public void loginAuto() {
        login();
    }

    /*
    * 登录接口
    * */
    public void login() {
        // Nothing is returned here, and the outcome is handled by the init listener's code 1 and 2
        // branches.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                HJWrapper.getInstance().login();
            }
        });

    }

    /**
     * The order is built on the calling thread and paid on the UI thread. cost must be a decimal
     * string, because new BigDecimal throws NumberFormatException before the SDK is reached.
     */
    public void onPay(String itemid, String itemname, String cost, String roleName, String roleID, String roleLevel, String zoneid) {
        // final so the Runnable and the pay listener can read it back when reporting the result.
        final HJPayInfo payInfo = new HJPayInfo();
        payInfo.setAppName(appName);//游戏的名称
        payInfo.setCurrency(HJCurrency.CNY);//支付的货币单位
        payInfo.setProductId(itemid);//购买的商品Id
        payInfo.setProductName(itemname);//购买的商品名称
        // BigDecimal keeps the scale of the text, so "6.00" is later reported to payResult as
        // "6.00", not "6".
        payInfo.setMoneyAmount(new BigDecimal(cost));//购买的商品金额

        payInfo.setAppUserName(roleName);//玩家在游戏中角色名
        payInfo.setAppUserId(roleID);//玩家在游戏中角色的 ID
        payInfo.setAppUserLevel(roleLevel);//玩家的等级
        payInfo.setServerId(zoneid);//玩家所在的游戏区 ID

        payInfo.setCpInfo(companyInfo);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HJWrapper.getInstance().pay(MainActivity.this, payInfo, new HJResultDispatchListener<HJOrderInfo>() {
                    @Override
                    public void dispatchResult(int resultCode, String resultDesc, HJOrderInfo result) {
                        //支付成功
                        if (resultCode == 10) {
                            // On success, payResult gets status 0 before Unity hears PaySuccess.
                            // Amount and currency come from payInfo, while order id and pay way
                            // come from the SDK result.
                            payResult(result.getOrderId(), payInfo.getProductId(), payInfo.getMoneyAmount().toString(), payInfo.getCurrency().toString(), result.getPayWay(), 0);
                            UnityPlayer.UnitySendMessage("SystemMessage", "PaySuccess", "");
                        }
                        //支付失败
                        if (resultCode == 11) {
                            UnityPlayer.UnitySendMessage("SystemMessage", "PayError", "");
                            // Failure and cancel are handled the same way: Unity gets PayError
                            // first, then payResult gets status 1.
                            payResult(result.getOrderId(), payInfo.getProductId(), payInfo.getMoneyAmount().toString(), payInfo.getCurrency().toString(), result.getPayWay(), 1);
                        }
                        //支付取消
                        if (resultCode == 12) {
                            UnityPlayer.UnitySendMessage("SystemMessage", "PayError", "");
                            payResult(result.getOrderId(), payInfo.getProductId(), payInfo.getMoneyAmount().toString(), payInfo.getCurrency().toString(), result.getPayWay(), 1);
                        }
                    }
                });
            }
        });

    }

    public void showCenter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The user-center listener ignores every result, so nothing is sent to Unity from
                // here.
                HJWrapper.getInstance().enterUserCenter(MainActivity.this, new HJResultDispatchListener<String>() {
                    @Override
                    public void dispatchResult(int resultCode, String resultDesc, String result) {
                    }
                });
            }
        });

    }

    public void logout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity hears of a logout only through the init listener's code 4 branch.
                HJWrapper.getInstance().logout();
            }
        });
    }


    // 生命周期

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super first, so the superclass GATAAgent hook runs before
        // HJWrapper's. onPause is left to the superclass alone.
        HJWrapper.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HJWrapper.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HJWrapper.getInstance().onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onNewIntent, these forwards are not gated on inited.
        HJWrapper.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HJWrapper.getInstance().onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HJWrapper.getInstance().onConfigurationChanged(this);
    }
}
