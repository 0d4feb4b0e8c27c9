package com.valvanix.hubs.api.user;

import com.google.android.gms.dynamite.zzf;

public abstract class UserController {
    /**
     * Shared instance whose class and constructor arguments are kept as they stand; its purpose is
     * not shown here.
     */
    public static final zzf Companion = new zzf(5, 0);

}
