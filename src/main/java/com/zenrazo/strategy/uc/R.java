package com.zenrazo.strategy.uc;

public final class R {
	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f040000;

		public static final int activity_vertical_margin = 0x7f040001;
	}

	public static final class drawable {
		public static final int app_icon = 0x7f020000;

		public static final int com_hjgame_back = 0x7f020001;

		public static final int com_hjgame_bg_exitdialog = 0x7f020002;

		public static final int com_hjgame_exitbtn = 0x7f020003;

		public static final int com_hjgame_exitbtn_effect = 0x7f020004;

		public static final int com_hjgame_exitbtn_selector_comm = 0x7f020005;

		public static final int com_hjgame_message_bg = 0x7f020006;
	}

	public static final class id {
		public static final int AccountEditText = 0x7f070012;

		public static final int AccountTextView = 0x7f070011;

		public static final int PasswordEidtText = 0x7f070014;

		public static final int PasswordTextView = 0x7f070013;

		public static final int antiAddictionQuery = 0x7f070006;

		/** 退出层按钮 */
		public static final int btn_cancel = 0x7f07000e;

		/** 登录层退出按钮 */
		public static final int btn_close = 0x7f070010;

		/** 退出层按钮 */
		public static final int btn_ok = 0x7f07000d;

		public static final int createFlow = 0x7f070009;

		public static final int exit = 0x7f070008;

		public static final int island = 0x7f070000;

		/** 登录层用户信息 */
		public static final int linear = 0x7f07000c;

		public static final int login = 0x7f070001;

		public static final int logout = 0x7f070002;

		public static final int other = 0x7f070007;

		public static final int pay = 0x7f070004;

		public static final int removeFlow = 0x7f07000a;

		public static final int switchAccount = 0x7f070003;

		/** 提示文本 */
		public static final int tv_message = 0x7f07000f;

		/** 提示文本标题 */
		public static final int tv_title = 0x7f07000b;

		public static final int userCenter = 0x7f070005;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;

		public static final int com_hjgame_exit_dialog = 0x7f030001;

		public static final int com_hjgame_login_dialog = 0x7f030002;
	}

	public static final class string {
		public static final int action_settings = 0x7f060002;

		public static final int app_name = 0x7f060000;

		public static final int hello_world = 0x7f060001;

		public static final int luntan = 0x7f060004;

		public static final int share = 0x7f060007;

		public static final int shejiao = 0x7f060003;

		public static final int shimingzc = 0x7f060005;

		public static final int uploadjf = 0x7f060006;

		public static final int usercenter = 0x7f060008;

		public static final int exit_game = 0x7f060009;

		public static final int back_game = 0x7f06000a;

		public static final int exit_tip = 0x7f06000b;

		public static final int qq_login = 0x7f06000c;

		public static final int weixin_login = 0x7f06000d;

		public static final int login_tip = 0x7f06000e;

		public static final int login_title = 0x7f06000f;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050001;

		public static final int AppTheme = 0x7f050002;

		public static final int ExitDialogTheme = 0x7f050000;
	}
}
