package com.sylanix.apps.pooja.muruga;

/* Manifest class for manifest Permissions */
public final class Manifest {

    /**
     * Holds the C2D_MESSAGE permission name, which is prefixed with this app's package.
     */
    public static final class permission {
        /**
         * Permission used to receive communication from C2DM server
         */
        public static final String C2D_MESSAGE = "com.sylanix.apps.pooja.muruga.permission.C2D_MESSAGE";
    }
}
