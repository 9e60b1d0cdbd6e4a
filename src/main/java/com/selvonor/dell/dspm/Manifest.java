/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.selvonor.dell.dspm;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.selvonor.dell.dspm.permission.C2D_MESSAGE";
    }
}
