/*
 * Shows the user_center layout and makes its gn_91 LinearLayout visible, looking up both ids by
 * name at run time with getIdentifier; clicks are accepted but do nothing.
 */
package com.soltaza.wrapper.imp;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class UserCenter extends Activity implements View.OnClickListener {
    LinearLayout layout;
    String packageName;
    Resources res;
    int but_usercenter;
    Button usercenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = this.getResources();
        packageName = this.getPackageName();
        // getIdentifier returns 0 when no resource has that name, so the layout must exist in the
        // app's resources.
        int layoutRes = res.getIdentifier("user_center", "layout", packageName);
        setContentView(layoutRes);
        initView();
    }

    private void initView() {
        int viewId = res.getIdentifier("gn_91", "id", packageName);
        layout = findViewById(viewId);
        layout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {

    }
}
