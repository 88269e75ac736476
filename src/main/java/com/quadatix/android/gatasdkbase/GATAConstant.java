/*
 * Shared constants of the SDK: the collector host path set by GATAAgent.initContext and the enums
 * the agent passes to the DAOs.
 */
package com.quadatix.android.gatasdkbase;

public class GATAConstant {
    private static String HOST_PATH;

    public static void setHOST_PATH(String hostPath) {
        HOST_PATH = hostPath;
    }

    public static String getHOST_PATH() {
        return HOST_PATH;
    }

    public enum GATACountry {
        GATA_CHINA("https://gata.example/collect");

        private final String hostPath;

        GATACountry(String hostPath) {
            this.hostPath = hostPath;
        }

        @Override
        public String toString() {
            // GATAAgent.initContext uses this value as the host path.
            return hostPath;
        }
    }

    public enum GATAAction {
        GATA_REGIST,
        GATA_LOGIN
    }

    public enum GATAGender {
        GATA_Male,
        GATA_Female
    }

    public enum GATAOrderResult {
        GATA_Succ,
        GATA_Fail
    }

    public enum GATATaskResult {
        GATA_Succ,
        GATA_Fail
    }
}
