/*
 * Turns a mix of single permissions and permission-group names into a flat list of single
 * permissions. It then either runs the granted callback at once or hands the list to
 * AndPermission's runtime request, whose callbacks run granted or denied. The request uses the
 * application context from MyApplication.getInstance, not an activity.
 */
package com.torvatix.yuuko.utils;

import android.Manifest;
import android.content.Context;

import com.torvatix.yuuko.app.MyApplication;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests through AndPermission.
 */
public class PermissionHelper {

    /**
     * Asks for all the given permissions at once; permission-group names (e.g.
     * Manifest.permission_group.STORAGE) stand for the permissions of that group. Runs granted
     * when all are granted (at once if they already are), else denied.
     */
    public static void manyRequestPermission(Runnable granted, Runnable denied, String... permissions) {
        Context context = MyApplication.getInstance();
        String[] expanded = expand(permissions);
        // When every permission is already held, no request is built and granted runs at once on
        // the caller's thread.
        if (AndPermission.hasPermissions(context, expanded)) {
            granted.run();
            return;
        }
        // The callbacks ignore the permission list AndPermission passes to them.
        AndPermission.with(context)
                .runtime()
                .permission(expanded)
                .onGranted(list -> granted.run())
                .onDenied(list -> denied.run())
                .start();
    }

    /**
     * Keeps the first-seen order and drops duplicates. For example, passing the storage group plus
     * one of its own permissions yields the group's permissions, with the second entry skipped as
     * already present.
     */
    private static String[] expand(String... permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            String[] group = group(permission);
            // A name that is not a known group passes through as itself.
            for (String p : group == null ? new String[]{permission} : group) {
                if (!result.contains(p)) {
                    result.add(p);
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * Strings are switched on by content; a null element in permissions would make this switch
     * throw NullPointerException.
     */
    private static String[] group(String name) {
        switch (name) {
            case Manifest.permission_group.STORAGE:
                return Permission.Group.STORAGE;
            case Manifest.permission_group.LOCATION:
                return Permission.Group.LOCATION;
            case Manifest.permission_group.PHONE:
                return Permission.Group.PHONE;
            case Manifest.permission_group.CONTACTS:
                return Permission.Group.CONTACTS;
            case Manifest.permission_group.CAMERA:
                return Permission.Group.CAMERA;
            case Manifest.permission_group.CALENDAR:
                return Permission.Group.CALENDAR;
            case Manifest.permission_group.MICROPHONE:
                return Permission.Group.MICROPHONE;
            case Manifest.permission_group.SENSORS:
                return Permission.Group.SENSORS;
            case Manifest.permission_group.SMS:
                return Permission.Group.SMS;
            // Null means "not a group", so the caller keeps the name as a single permission.
            default:
                return null;
        }
    }
}
