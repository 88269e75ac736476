/*
 * Task types. Unity passes the constant name and MainActivity maps it with valueOf; the ordinal is
 * what gets stored.
 */
package com.quadatix.android.gatasdkbase.enums;

public enum GATATaskType {
    GATA_Guide,
    GATA_MainLine,
    GATA_BranchLine,
    GATA_Daily,
    GATA_Activity,
    GATA_Other
}
