/*
 * Records uncaught exceptions as crash events in the local store, then passes them on to the
 * handler that was the default before init.
 */
package com.quadatix.android.gatasdkbase;

import android.content.Context;

import com.quadatix.android.gatasdkbase.dao.GATADBHelper;
import com.quadatix.android.gatasdkbase.dao.GATAEventType;

import java.io.PrintWriter;
import java.io.StringWriter;

public class GATACrashHandler implements Thread.UncaughtExceptionHandler {
    private static final GATACrashHandler INSTANCE = new GATACrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private GATACrashHandler() {
    }

    public static GATACrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not keep this handler as the one to hand on to, or a crash would
        // loop back into itself.
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter stackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(stackTrace));
            GATADBHelper.saveEvent(mContext, GATAEventType.CRASH,
                                   GATADBHelper.data("thread", thread.getName(),
                                                     "exception", ex.getClass().getName(),
                                                     "message", ex.getMessage(),
                                                     "stackTrace", stackTrace.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
