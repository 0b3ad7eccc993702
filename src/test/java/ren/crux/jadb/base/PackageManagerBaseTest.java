/*
 * Checks the pm commands that PackageManagerBase builds for listing packages and permissions, for
 * granting and revoking a permission, and for clearing data. Each assertion compares the stub's
 * echo of the command.
 */
package ren.crux.jadb.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ren.crux.jadb.base.AndroidDebugBridgeBaseTest.ADB;
import static ren.crux.jadb.base.AndroidDebugBridgeBaseTest.DEVICE;

import org.junit.jupiter.api.Test;

class PackageManagerBaseTest {

    final PackageManagerBase pm = new PackageManagerBase(new ShellBase(new AndroidDebugBridgeBase(ADB)));

    @Test
    void listsPackagesBySourceWithAFilter() throws Exception {
        // A source of true gives -s and false gives -3, and the filter goes last.
        assertEquals("shell pm list packages -s google", pm.listPackages(DEVICE, true, "google").trim());
        // A null filter adds nothing. In the next assertion, a null source adds neither -s nor -3,
        // and because that result is not trimmed, the echo keeps its trailing newline.
        assertEquals("shell pm list packages -3", pm.listPackages(false, null).trim());
        // A blank filter is dropped.
        assertEquals("shell pm list packages\n", pm.listPackages(null, "  "));
    }

    @Test
    void listsPermissionGroupsAndPermissions() throws Exception {
        assertEquals("shell pm list permission-groups", pm.listPermissionGroups(DEVICE).trim());
        // True adds -d; false adds nothing.
        assertEquals("shell pm list permissions -d", pm.listPermissions(true).trim());
        assertEquals("shell pm list permissions", pm.listPermissions(false).trim());
    }

    @Test
    void grantsAndRevokes() throws Exception {
        // The package comes first and the permission second, in argument order.
        assertEquals("shell pm grant com.example android.permission.CAMERA",
                pm.grant(DEVICE, "com.example", "android.permission.CAMERA").trim());
        assertEquals("shell pm revoke com.example android.permission.CAMERA",
                pm.revoke("com.example", "android.permission.CAMERA").trim());
    }

    @Test
    void clearsData() throws Exception {
        assertEquals("shell pm clear com.example", pm.clear(DEVICE, "com.example").trim());
    }

}
