package com.zenrazo.regalis.hjsdk;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int demo_base_info = 0x7f060000;
        public static final int demo_btn_text = 0x7f060001;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
    }

    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int com_hjgame_back = 0x7f020001;
        public static final int com_hjgame_bg_exitdialog = 0x7f020002;
        public static final int com_hjgame_exitbtn = 0x7f020003;
        public static final int com_hjgame_exitbtn_effect = 0x7f020004;
        public static final int com_hjgame_exitbtn_selector_comm = 0x7f020005;
        public static final int com_hjgame_message_bg = 0x7f020006;
        public static final int ic_launcher = 0x7f020007;
        public static final int layout_border = 0x7f020008;
    }

    public static final class id {
        public static final int AccountEditText = 0x7f080012;
        public static final int AccountTextView = 0x7f080011;
        public static final int PasswordEidtText = 0x7f080014;
        public static final int PasswordTextView = 0x7f080013;
        public static final int antiAddictionQuery = 0x7f080006;
        public static final int btn_cancel = 0x7f08000e;
        public static final int btn_close = 0x7f080010;
        public static final int btn_ok = 0x7f08000d;
        public static final int but1 = 0x7f080016;
        public static final int but2 = 0x7f080017;
        public static final int but3 = 0x7f080018;
        public static final int but_usercenter = 0x7f08001b;
        public static final int createFlow = 0x7f080009;
        public static final int exit = 0x7f080008;
        public static final int gn_360 = 0x7f080015;
        public static final int gn_91 = 0x7f080019;
        public static final int gn_downjoy = 0x7f08001a;
        public static final int island = 0x7f080000;
        public static final int linear = 0x7f08000c;
        public static final int login = 0x7f080001;
        public static final int logout = 0x7f080002;
        public static final int other = 0x7f080007;
        public static final int pay = 0x7f080004;
        public static final int removeFlow = 0x7f08000a;
        public static final int tv_message = 0x7f08000f;
        public static final int tv_title = 0x7f08000b;
        public static final int userCenter = 0x7f080005;
        public static final int switchAccount = 0x7f080003;
    }

    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int com_hjgame_exit_dialog = 0x7f030001;
        public static final int com_hjgame_login_dialog = 0x7f030002;
        public static final int user_center = 0x7f030003;
    }

    public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int back_game = 0x7f040008;
        public static final int exit_game = 0x7f040007;
        public static final int exit_tip = 0x7f040009;
        public static final int login_tip = 0x7f04000c;
        public static final int login_title = 0x7f04000d;
        public static final int luntan = 0x7f040002;
        public static final int qq_login = 0x7f04000a;
        public static final int share = 0x7f040005;
        public static final int shejiao = 0x7f040001;
        public static final int shimingzc = 0x7f040003;
        public static final int uploadjf = 0x7f040004;
        public static final int usercenter = 0x7f040006;
        public static final int weixin_login = 0x7f04000b;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050001;
        public static final int ExitDialogTheme = 0x7f050003;
        public static final int Translucent_NoTitle = 0x7f050002;
    }
}
