/*
 * Demo screen that drives the HJWrapper channel SDK. onCreate makes this activity the click
 * listener for each button, then calls init with a listener that starts login as soon as init
 * succeeds. onClick routes each click by view id to the matching wrapper call. The pay and
 * anti-addiction query calls each pass their own one-off listener, which shows the returned
 * message as a toast. Every lifecycle callback calls super and then forwards the same event to the
 * wrapper.
 */
package com.zenrazo.strategy.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.soltaza.wrapper.bean.HJOrderInfo;
import com.soltaza.wrapper.bean.HJPayInfo;
import com.soltaza.wrapper.bean.HJUserInfo;
import com.soltaza.wrapper.imp.HJWrapper;
import com.soltaza.wrapper.listener.HJResultDispatchListener;

import java.math.BigDecimal;

public class MainActivity extends Activity implements View.OnClickListener
{
	CheckBox isLand, isWel;
	Button switchLogin, logout, userCenter, startFlow, closeFlow, login, pay, antiAddictionQuery, other, exit, init;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		isLand = this.findViewById(R.id.island);

		switchLogin = this.findViewById(R.id.switchAccount);
		switchLogin.setOnClickListener(this);

		logout = this.findViewById(R.id.logout);
		logout.setOnClickListener(this);

		userCenter = this.findViewById(R.id.userCenter);
		userCenter.setOnClickListener(this);

		startFlow = this.findViewById(R.id.createFlow);
		closeFlow = this.findViewById(R.id.removeFlow);

		antiAddictionQuery = this.findViewById(R.id.antiAddictionQuery);
		antiAddictionQuery.setOnClickListener(this);

		login = this.findViewById(R.id.login);
		login.setOnClickListener(this);

		pay = this.findViewById(R.id.pay);
		pay.setOnClickListener(this);

		exit = this.findViewById(R.id.exit);
		exit.setOnClickListener(this);

		other = this.findViewById(R.id.other);
		other.setOnClickListener(this);

		// init runs only after every button has its listener. hjResultDispatchListener is already
		// set here because field initializers run during construction, before onCreate.
		HJWrapper.getInstance().init(this, hjResultDispatchListener);
	}

	@Override
	public void onClick(View v) {
		// Case labels match the static final R.id constants. An id with no case falls to default
		// and does nothing.
		switch (v.getId()) {
		case R.id.login:
			HJWrapper.getInstance().login();
			break;
		case R.id.logout:
			HJWrapper.getInstance().logout();
			break;
		case R.id.switchAccount:
			HJWrapper.getInstance().switchAccount();
			break;
		case R.id.pay:

			// Every field of the object returned by getInstance is rewritten on each click. The
			// amount is built from the string "0.01", so BigDecimal holds exactly two decimal
			// places rather than a binary double approximation.
			HJPayInfo  pInfo = HJPayInfo.getInstance();
			//需要设置参数
			pInfo.setMoneyAmount(new BigDecimal("0.01")); //商品价格
			pInfo.setProductId("com.app.test.1");       //支付点标识
			pInfo.setProductName("100钻");             //商品名称
			pInfo.setAppName("游戏名称");        //游戏名称
			pInfo.setAppUserId("102");          //用户在游戏内的id
			pInfo.setAppUserName("游戏角色名"); //用户在游戏内的角色名
			pInfo.setCpInfo("游戏开发商");      //游戏开发商信息
			pInfo.setAppUserLevel("12");        //用户游戏内等级
			pInfo.setServerId("30001");         //游戏服务器ID
			//透传参数
			pInfo.setPayExt("自定义透传参数");

			pInfo.setNotifyUri("http://www.gameserver.example/pay_callback.php");    //发货通知地址

			// A new anonymous listener is created for each payment. It only shows resultMessage
			// and ignores resultCode and orderInfo.
			HJWrapper.getInstance().pay(MainActivity.this, pInfo, new HJResultDispatchListener<HJOrderInfo>(){
				@Override
				public void dispatchResult(int resultCode, String resultMessage,
						HJOrderInfo orderInfo) {
					Toast.makeText(getApplicationContext(),resultMessage,Toast.LENGTH_LONG).show();
				}});
			break;
		case R.id.userCenter:
			// The user center opens only when the wrapper reports it is available, with null as
			// the second argument. Otherwise a short toast says no user center interface exists.
			if(HJWrapper.getInstance().isShowUserCenter()){
				HJWrapper.getInstance().enterUserCenter(this, null);
			}else{
				Toast.makeText(this, "未提供用户中心接口", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.antiAddictionQuery:
			HJWrapper.getInstance().antiAddictionQuery(this, new HJResultDispatchListener<String>() {
				@Override
				public void dispatchResult(int resultCode, String resultMessage,
						String data) {
					Toast.makeText(getApplicationContext(),resultMessage,Toast.LENGTH_LONG).show();
				}});
			break;
		case R.id.other:
			HJWrapper.getInstance().other(this);
			break;
		case R.id.exit:
			HJWrapper.getInstance().exitGame();
			break;
		default:
			break;
		}
	}

	/**
	 * Each lifecycle override calls super first and then the wrapper method of the same name, so
	 * the wrapper sees events in the activity's own order.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		HJWrapper.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		HJWrapper.getInstance().onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HJWrapper.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		HJWrapper.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HJWrapper.getInstance().onStart(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);

		// 切换横竖屏
		HJWrapper.getInstance().onConfigurationChanged(this);
	}

	/**
	 * Being a field initializer, this listener exists before onCreate hands it to init. Its toast
	 * uses the application context rather than the activity.
	 */
	HJResultDispatchListener<HJUserInfo> hjResultDispatchListener = 
		new HJResultDispatchListener<HJUserInfo>() {
		@Override
		public void dispatchResult(int resultCode, String resultMessage,
				HJUserInfo userInfo) {
			Toast.makeText(getApplicationContext(),resultMessage,Toast.LENGTH_LONG).show();
			// 初始化成功后自动登录
			if (resultCode == 0) {
				// A resultCode of 0 triggers login at once. Any other code only shows the toast.
				HJWrapper.getInstance().login();
			}
		}
	};

}
