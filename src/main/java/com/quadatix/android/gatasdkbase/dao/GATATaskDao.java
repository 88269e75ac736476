/*
 * Stores task begin and task complete events.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

import com.quadatix.android.gatasdkbase.GATAConstant;

public class GATATaskDao {

    /**
     * The task type is stored as the int passed in, such as a GATATaskType ordinal.
     */
    public void onTaskBegin(Context context, String taskId, int type) {
        GATADBHelper.saveEvent(context, GATAEventType.TASK_BEGIN,
                               GATADBHelper.data("taskId", taskId, "taskType", type));
    }

    /**
     * The result is stored by name, GATA_Succ or GATA_Fail, not by ordinal; a null result throws
     * NullPointerException before anything is stored.
     */
    public void onTaskComplete(Context context, String taskId, String desc, GATAConstant.GATATaskResult result) {
        GATADBHelper.saveEvent(context, GATAEventType.TASK_COMPLETE,
                               GATADBHelper.data("taskId", taskId, "desc", desc, "result", result.name()));
    }
}
