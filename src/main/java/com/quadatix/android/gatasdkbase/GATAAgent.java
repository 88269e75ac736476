/*
 * Static analytics facade that records game events through DAO objects and sends them to an upload
 * utility. Every method uses the shared mContext, so initApplication or initContext must run
 * before any other call; initContext also sets the host path and loads config. Lifecycle calls
 * follow the host's order: initContext marks a fresh start, the first onResume clears that mark,
 * and after that onStart treats a return to the foreground as a new login session. Event methods
 * pass their arguments to guard checks, write through a fresh DAO, and sometimes ask for an
 * immediate upload. Exceptions from that work are printed and swallowed.
 */
package com.quadatix.android.gatasdkbase;

import android.content.Context;

import com.quadatix.android.gatasdkbase.dao.GATACoinDao;
import com.quadatix.android.gatasdkbase.dao.GATAItemDao;
import com.quadatix.android.gatasdkbase.dao.GATALifecycleDao;
import com.quadatix.android.gatasdkbase.dao.GATAMyEventDao;
import com.quadatix.android.gatasdkbase.dao.GATATaskDao;
import com.quadatix.android.gatasdkbase.dao.GATAUserDao;
import com.quadatix.android.gatasdkbase.dao.GATAVirtualCurrencyDao;
import com.quadatix.android.gatasdkbase.enums.GATATaskType;
import com.quadatix.android.gatasdkbase.util.GATAConfigUtil;
import com.quadatix.android.gatasdkbase.util.GATAGameTimeUtil;
import com.quadatix.android.gatasdkbase.util.GATALogUtil;
import com.quadatix.android.gatasdkbase.util.GATANetWorkUtil;
import com.quadatix.android.gatasdkbase.util.GATASessionUtil;
import com.quadatix.android.gatasdkbase.util.GATAUploadUtil;
import com.quadatix.android.gatasdkbase.util.GATAUserUtil;

public class GATAAgent {
    /**
     * Shared by every method and handed to each DAO and upload call. It holds whichever context
     * initApplication or initContext set last and is null until one of them runs.
     */
    private static Context mContext;
    /**
     * True from class load and again after initContext, then cleared by onResume. While it is
     * true, onStart records no login time, because initContext has already written the lifecycle
     * record.
     */
    private static boolean isStartGame = true;

    private static final String sdkVersion = "2.3.3.17041";

    /*
    初始化，在游戏启动时调用
     */
    public static void initApplication(Context context) {
        // Only stores the context and installs the crash handler. Unlike initContext, it neither
        // sets the host path nor loads config.
        mContext = context;
        GATACrashHandler.getInstance().init(context);
    }

    /*
    初始化，在进入游戏时调用
     */
    public static void initContext(final Context context, GATAConstant.GATACountry country) {
        GATALogUtil.d("GAEASDK", "initContext");
        // Resetting the flag makes every onStart skip the lifecycle record until onResume has run
        // again.
        isStartGame = true;
        // The country is read with toString outside the try block, so a null country throws out of
        // this method before config is loaded.
        mContext = context;
        //初始化国家地址
        GATAConstant.setHOST_PATH(country.toString());
        //初始化config
        GATAConfigUtil.initConfig(context);
        try {
            // The begin time is stamped before the lifecycle DAO writes its record. A failure in
            // either is only printed, and the context and config stay set.
            GATAGameTimeUtil.getGameTimeInstall().setBeginTime(System.currentTimeMillis());
            GATALifecycleDao dao = new GATALifecycleDao();
            dao.onCreate(mContext);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    游戏开启时调用
     */
    public static void onStart() {
        GATALogUtil.d("GAEASDK", "onStart");
        // Unlike onResume and onPause, there is no try here, so an exception from the session,
        // user DAO or game-time code reaches the caller.
        GATASessionUtil.getSessionInstall().onResume();
        GATAUserDao userDao = new GATAUserDao();
        userDao.userIntoForeground(mContext);
        // A login time of -1 means none is recorded. For example, with initContext, onStart,
        // onResume, the flag is still true at onStart, so nothing is written. After a later stop
        // and start, the flag is false, so if the login time is still -1 it is stamped and a
        // lifecycle record is written.
        if (GATAGameTimeUtil.getGameTimeInstall().getLoginTime() == -1 && !isStartGame) {
            GATAGameTimeUtil.getGameTimeInstall().setLoginTime(System.currentTimeMillis());
            try {
                GATALifecycleDao dao = new GATALifecycleDao();
                dao.onCreate(mContext);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
    游戏恢复时调用
     */
    public static void onResume() {
        try {
            GATALogUtil.d("GAEASDK", "onResume");
            // Upload is resumed before the upload and ping servers start, and the flag is cleared
            // last. If any earlier step throws, the flag stays true and the next onStart skips its
            // record too.
            GATAUploadUtil.getInstall().resume();
            GATAUploadUtil.getInstall().startUploadServer(mContext);
            GATANetWorkUtil.getInstall().startPingServer(mContext);

            isStartGame = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    游戏在挂起时调用
     */
    public static void onPause() {
        try {
            GATALogUtil.d("GAEASDK", "onPause");
            // Mirrors onResume, pausing uploading and pinging, but it does not touch isStartGame.
            GATAUploadUtil.getInstall().pause();
            GATANetWorkUtil.getInstall().PausePingServer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    游戏在停止时调用
     */
    public static void onStop() {
        GATALogUtil.d("GAEASDK", "onStop");
        // The account id comes from the current user bean, or is null when no bean is set, for
        // example after logout has cleared it.
        GATASessionUtil.getSessionInstall().doingback(mContext);
        GATAUserDao userDao = new GATAUserDao();
        userDao.userIntoBackground(
                mContext,
                GATAUserUtil.getUserInstall().getUserBean() != null ?
                        GATAUserUtil.getUserInstall().getUserBean().getAccountId() : null);
    }

    /*
    游戏在终止时调用
     */
    public static void onDestroy() {
        GATALogUtil.d("GAEASDK", "onDestroy");
        // Teardown goes through roleLogout, which uploads everything pending and clears the user
        // bean.
        roleLogout(GATAUserUtil.getUserInstall().getUserBean() != null ?
                GATAUserUtil.getUserInstall().getUserBean().getAccountId() : null);
    }


    /**
     * 注册
     *
     * @param accountId 角色ID
     * @param serverId  区服ID
     */
    public static void regist(String accountId, String serverId) {
        // A true result from securityCheck means return early. As defined below it always returns
        // false, so the DAO write always runs.
        if (securityCheck("regist", "请传入正确的角色ID和区服ID", accountId, serverId))
            return;
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.regist(mContext, accountId, serverId);
            // The upload server is started before the immediate upload request, which passes 1 and
            // the GATA_REGIST ordinal as given.
            GATAUploadUtil.getInstall().startUploadServer(mContext);
            GATAUploadUtil.getInstall().uploadImmediately(
                    mContext, 1,
                    GATAConstant.GATAAction.GATA_REGIST.ordinal());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 角色注册
     *
     * @param accountId 角色ID
     * @param serverId  区服ID
     */
    public static void roleCreate(String accountId, String serverId) {
        // Same steps as regist, including the GATA_REGIST action, so role creation and
        // registration are recorded identically.
        if (securityCheck("roleCreate", "请传入正确的角色ID和区服ID", accountId, serverId))
            return;
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.regist(mContext, accountId, serverId);
            GATAUploadUtil.getInstall().startUploadServer(mContext);
            GATAUploadUtil.getInstall().uploadImmediately(
                    mContext, 1,
                    GATAConstant.GATAAction.GATA_REGIST.ordinal());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void gaeaLogin(String gaeaId, String loginType) {
        if (securityCheck("gaeaLogin", "请传入正确的gaeaId和登录类型", gaeaId, loginType))
            return;
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.gaeaLogin(mContext, gaeaId, loginType);
            // Unlike regist and login, no upload server start comes before this request, and only
            // 21 is passed, with no action ordinal.
            GATAUploadUtil.getInstall().uploadImmediately(
                    mContext,
                    21);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 登陆
     *
     * @param accountId 角色ID
     * @param serverId  区服ID
     * @param level     角色等级
     */
    public static void login(String accountId, String serverId, int level) {
        // The level guard is joined to the id guard with OR, so either one returning true would
        // skip the record.
        if (securityCheck("login", "请传入正确的角色ID和区服ID", accountId, serverId) ||
                securityCheckLevel("login", level)) {
            return;
        }
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.login(mContext, accountId, serverId, level);
            GATAUploadUtil.getInstall().startUploadServer(mContext);
            GATAUploadUtil.getInstall().uploadImmediately(
                    mContext,
                    1,
                    GATAConstant.GATAAction.GATA_LOGIN.ordinal());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 角色登陆
     *
     * @param accountId 角色ID
     * @param serverId  区服ID
     * @param level     角色等级
     */
    public static void roleLogin(String accountId, String serverId, int level) {
        // Identical to login and records the same GATA_LOGIN action.
        if (securityCheck("roleLogin", "请传入正确的角色ID和区服ID", accountId, serverId) ||
                securityCheckLevel("roleLogin", level)) {
            return;
        }
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.login(mContext, accountId, serverId, level);
            GATAUploadUtil.getInstall().startUploadServer(mContext);
            GATAUploadUtil.getInstall().uploadImmediately(
                    mContext,
                    1,
                    GATAConstant.GATAAction.GATA_LOGIN.ordinal());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 退出
     *
     * @param accountId 角色ID
     */
    public static void logout(String accountId) {
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.logout(mContext, accountId);
            // Everything pending is uploaded before the user bean is cleared. The clearing happens
            // whatever accountId was passed.
            GATAUploadUtil.getInstall().uploadAll();
            GATAUserUtil.getUserInstall().setUserBean(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 角色退出
     *
     * @param accountId 角色ID
     */
    public static void roleLogout(String accountId) {
        // Same steps as logout; onDestroy calls this one.
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.logout(mContext,accountId);
            GATAUploadUtil.getInstall().uploadAll();
            GATAUserUtil.getUserInstall().setUserBean(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置等级
     *
     * @param accountId 角色ID
     * @param level     角色等级
     */
    public static void setLevel(String accountId, int level) {
        // Writes the level through the DAO only; no upload is requested.
        if (securityCheck("setLevel", "请传入正确的角色ID", accountId) || securityCheckLevel("setLevel", level))
            return;
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.setLevel(mContext, accountId, level);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置年龄
     *
     * @param accountId 角色ID
     * @param age       年龄
     */
    public static void setAge(String accountId, int age) {
        // age is passed to the DAO with no range check.
        if (securityCheck("setAge", "请传入正确的角色ID", accountId))
            return;
        try {
            GATAUserDao userDao = new GATAUserDao();
            userDao.setAge(mContext, accountId, age);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置性别
     *
     * @param accountId 角色ID
     * @param gender    性别
     */
    public static void setGender(String accountId, int gender) {
        if (securityCheck("setGender", "请传入正确的角色ID", accountId))
            return;
        try {
            GATAUserDao userDao = new GATAUserDao();
            // Any value other than 0, including negatives, maps to GATA_Female.
            userDao.setGender(mContext, accountId, gender == 0 ? GATAConstant.GATAGender.GATA_Male : GATAConstant.GATAGender.GATA_Female);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 通知log服务器充值结果
     *
     * @param transactionId  交易id
     * @param goodsId        物品id
     * @param currencyAmount 支付金额
     * @param currencyType   货币类型
     * @param payChannel     支付渠道
     * @param orderStatus    充值是否成功 0 成功 其他 失败
     */
    public static void onRecharge(String transactionId, String goodsId, String currencyAmount, String currencyType,
                                  String payChannel, int orderStatus) {
        // Only the string fields go to the check; orderStatus is never validated.
        if (securityCheck("onRecharge",
                          "请传入正确的支付信息",
                          transactionId, goodsId, currencyAmount, currencyType, payChannel)) {
            return;
        }
        try {
            GATAVirtualCurrencyDao dao = new GATAVirtualCurrencyDao();
            // Example: orderStatus 0 records GATA_Succ, while 1 or -1 both record GATA_Fail. The
            // immediate upload that follows passes only 3.
            dao.onRecharge(mContext, transactionId, goodsId, currencyAmount, currencyType, payChannel,
                           orderStatus == 0 ? GATAConstant.GATAOrderResult.GATA_Succ : GATAConstant.GATAOrderResult.GATA_Fail);
            GATAUploadUtil.getInstall().uploadImmediately(
                    mContext,
                    3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void onTaskBegin(String taskId, GATATaskType taskType) {
        if (securityCheck("onTaskBegin", "请传入正确的任务信息", taskId) ||
                securityCheckTaskType("onTaskBegin", taskType))
            return;
        try {
            GATATaskDao dao = new GATATaskDao();
            // The task type is stored as its enum ordinal, so reordering the GATATaskType
            // constants changes the numbers recorded for existing types.
            dao.onTaskBegin(mContext,
                            taskId,
                            taskType.ordinal());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void onTaskComplete(String taskId, String desc, int result) {
        if (securityCheck("onTaskComplete", "请传入正确的任务信息", taskId))
            return;
        try {
            GATATaskDao dao = new GATATaskDao();
            // A result of 0 records success and any other value records failure. desc is not
            // checked.
            dao.onTaskComplete(mContext,
                               taskId,
                               desc,
                               result == 0 ? GATAConstant.GATATaskResult.GATA_Succ : GATAConstant.GATATaskResult.GATA_Fail);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setEvent(String identifier) {
        if (securityCheck("setEvent", "请输入正确的事件标识", identifier))
            return;
        try {
            GATAMyEventDao dao = new GATAMyEventDao();
            // The event is written through the DAO only; unlike registration and login, no
            // immediate upload is requested.
            dao.event(mContext, identifier);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    public static void lost(String reason, String coinType, long lost, long left) {
        if (securityCheck("lost", "请正确输入失去虚拟币的详细信息", reason, coinType))
            return;
        try {
            GATACoinDao dao = new GATACoinDao();
            // The lost and left amounts reach the DAO unchecked, so negative or inconsistent
            // values are stored as given.
            dao.lost(mContext, reason, coinType, lost,left);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void gain(String reason, String coinType, long gain, long left) {
        if (securityCheck("gain", "请输入获得虚拟币的原因以及类型", reason, coinType))
            return;
        try {
            GATACoinDao dao = new GATACoinDao();
            // The same as lost but calls gain; only reason and coinType go through the check.
            dao.gain(mContext, reason, coinType, gain,left);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void purchaseItem(String itemId,
                                    String itemType,
                                    int itemCount,
                                    int virtualCurrency,
                                    String currencyType,
                                    String consumePoint,
                                    int levelId) {
        // Only the four strings are checked. itemCount, virtualCurrency and levelId reach the DAO
        // without validation.
        if (securityCheck("purchaseItem", "请输入正确的道具信息", itemId, itemType, consumePoint, currencyType))
            return;
        try {
            GATAItemDao dao = new GATAItemDao();
            dao.purchase(mContext, itemId, itemType, itemCount, virtualCurrency, currencyType, consumePoint, levelId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void consumeItem(String itemId, String itemType, int itemCount, String reason, int levelId) {
        if (securityCheck("consumeItem", "请输入正确的道具编号，类型，消耗原因等", itemId, itemType, reason))
            return;
        try {
            GATAItemDao dao = new GATAItemDao();
            // levelId and itemCount are forwarded as given, with no upload requested.
            dao.consume(mContext, itemId, itemType, itemCount, reason,levelId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void getItem(String itemId, String itemType, int itemCount, String reason, int levelId) {
        if (securityCheck("getItem", "请输入正确的道具编号，类型，消耗原因等", itemId, itemType, reason))
            return;
        try {
            GATAItemDao dao = new GATAItemDao();
            // Shares its check message with consumeItem and differs only in calling get on the
            // DAO.
            dao.get(mContext, itemId, itemType, itemCount, reason,levelId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getVersionCode() {
        // Returns the constant sdkVersion and works even before any init call.
        return sdkVersion;
    }

    // 参数校验已关闭，始终视为通过
    private static boolean securityCheck(String method, String tips, String... params) {
        // The varargs parameter lets one check cover any number of strings. Callers treat a true
        // result as reject.
        return false;
    }

    private static boolean securityCheckLevel(String method, int level) {
        // Used only alongside securityCheck with OR, by login, roleLogin and setLevel.
        return false;
    }

    private static boolean securityCheckTaskType(String method, GATATaskType taskType) {
        // Guards onTaskBegin before it calls ordinal on taskType.
        return false;
    }

    private static void showToast(String message) {
    }

    public static Context getCurrentContext() {
        // Returns null until initApplication or initContext has run.
        return mContext;
    }

}
