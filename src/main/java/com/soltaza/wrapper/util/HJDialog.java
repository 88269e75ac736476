/*
 * Shows a modal dialog in one of two forms, chosen by the islogin flag: a row of two image
 * buttons, or an inflated exit layout with close, ok and cancel buttons. The constructor only
 * stores its arguments. onCreate builds the views through initViews, then sizes the window from
 * the screen metrics. Clicks go to the OnDialogClickListener given at construction, which must be
 * non-null because every callback path calls it without a check. The style, layout and view ids
 * are all looked up by name at runtime.
 */
package com.soltaza.wrapper.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HJDialog extends Dialog {
    private Context context;
    private OnDialogClickListener onClickListener;
    private DisplayMetrics displayMetrics;
    /**
     * Chooses both the view layout and the size fractions, and never changes after construction.
     */
    private boolean islogin;

    public HJDialog(Context context, OnDialogClickListener onClickListener, boolean islogin) {
        // The theme is looked up by name when the dialog is constructed, before onCreate runs.
        super(context, HJGameRhelperUtil.getStyleResIDByName(context, "ExitDialogTheme"));
        this.context = context;
        this.onClickListener = onClickListener;
        this.islogin = islogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The metrics are read here rather than in the constructor and are used only for the
        // sizing below.
        this.displayMetrics = this.context.getResources().getDisplayMetrics();
        this.initViews();
        Window dialogWindow = this.getWindow();
        // lp is changed after initViews has set the content view, and it takes effect only when
        // written back with setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Size the dialog as a fraction of the screen, depending on orientation and dialog type
        if (this.displayMetrics.heightPixels > this.displayMetrics.widthPixels) {
            if (this.islogin) {
                lp.width = (int) (this.displayMetrics.widthPixels * 0.8D);
                lp.height = (int) (this.displayMetrics.heightPixels * 0.6D);
            } else {
                lp.width = (int) (this.displayMetrics.widthPixels * 0.8D);
                lp.height = (int) (this.displayMetrics.heightPixels * 0.4D);
            }
        } else if (this.islogin) {
            lp.width = (int) (this.displayMetrics.widthPixels * 0.6D);
            lp.height = (int) (this.displayMetrics.heightPixels * 0.8D);
        } else {
            lp.width = (int) (this.displayMetrics.widthPixels * 0.5D);
            lp.height = (int) (this.displayMetrics.heightPixels * 0.7D);
        }

        Log.d("HJWrapper", String.format("displayMetrics(%d,%d),lp(%d,%d)", this.displayMetrics.widthPixels, this.displayMetrics.heightPixels, lp.width, lp.height));
        dialogWindow.setAttributes(lp);
        // Touching outside does nothing, so the dialog closes only through its buttons, the back
        // key or cancel().
        this.setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (this.islogin) {
            // Login choice: two image buttons side by side, centered
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout view = new LinearLayout(this.context);
            view.setLayoutParams(params);
            view.setGravity(Gravity.CENTER);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.removeAllViews();
            ImageView btnOk = new ImageView(this.context);
            ImageView btnCancel = new ImageView(this.context);
            btnOk.setBackgroundColor(Color.TRANSPARENT);
            btnCancel.setBackgroundColor(Color.TRANSPARENT);
            btnOk.setScaleType(ImageView.ScaleType.FIT_CENTER);
            btnCancel.setScaleType(ImageView.ScaleType.FIT_CENTER);
            btnCancel.setImageBitmap(HJAssetsUtil.getBitmap(this.context, "wx"));
            btnOk.setImageBitmap(HJAssetsUtil.getBitmap(this.context, "qq"));
            // Zero width with weight 1 splits the row into two equal halves, and both children
            // share this one params object.
            LinearLayout.LayoutParams paramView = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            view.addView(btnOk, paramView);
            view.addView(btnCancel, paramView);
            // These buttons leave the dialog open and only notify the listener, unlike the exit
            // buttons below, which dismiss first.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HJDialog.this.onClickListener.positiveButtonClick();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HJDialog.this.onClickListener.negativeButtonClick();
                }
            });
            this.setContentView(view);
        } else {
            // The exit layout must contain views with the ids btn_close, btn_ok and btn_cancel, or
            // the lookups below return null and setting their listeners throws.
            View view = inflater.inflate(HJGameRhelperUtil.getLayoutResIDByName(this.context, "com_hjgame_exit_dialog"), null);
            Button btnClose = view.findViewById(HJGameRhelperUtil.getIdResIDByName(this.context, "btn_close"));
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close goes through cancel(), which dismisses and reports closeButtonClick.
                    HJDialog.this.cancel();
                }
            });
            Button btnOk = view.findViewById(HJGameRhelperUtil.getIdResIDByName(this.context, "btn_ok"));
            Button btnCancel = view.findViewById(HJGameRhelperUtil.getIdResIDByName(this.context, "btn_cancel"));
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HJDialog.this.dismiss();
                    HJDialog.this.onClickListener.positiveButtonClick();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HJDialog.this.dismiss();
                    HJDialog.this.onClickListener.negativeButtonClick();
                }
            });
            this.setContentView(view);
        }

    }

    @Override
    public void cancel() {
        // Default back-key handling and any explicit cancel() both reach this method, and the
        // listener hears closeButtonClick after the dialog is cancelled.
        super.cancel();
        this.onClickListener.closeButtonClick();
    }

    public interface OnDialogClickListener {
        void positiveButtonClick();

        void negativeButtonClick();

        void closeButtonClick();
    }

    /**
     * Because onKey returns true for every key, no key event reaches the dialog's own handling
     * while this listener is attached.
     */
    public class DialogOnKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back key pressed once: close the dialog and notify the listener; all keys are consumed
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialog.dismiss();
                HJDialog.this.onClickListener.closeButtonClick();
            }

            return true;
        }
    }
}
