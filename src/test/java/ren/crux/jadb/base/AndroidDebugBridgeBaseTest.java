/*
 * Tests the direct adb commands against a stub adb script, and defines the stub path and device
 * constant that the other base tests import. The stub echoes its arguments after the target
 * option, except for devices, which returns a fixed listing.
 */
package ren.crux.jadb.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.exec.ExecuteException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ren.crux.jadb.model.Target;

class AndroidDebugBridgeBaseTest {

    /**
     * The path is resolved against the working directory, so the tests must run from the directory
     * that holds stubs/adb.
     */
    static final String ADB = Path.of("stubs/adb").toAbsolutePath().toString();
    /**
     * The one serial the stub accepts; any other serial makes it fail, as the last test shows.
     */
    static final Target DEVICE = new Target("emulator-5554");

    final AndroidDebugBridgeBase adb = new AndroidDebugBridgeBase(ADB);

    @Test
    void devicesListsTheAttachedDevice() throws Exception {
        // An exact match with no trim, because the tab and the trailing newline are part of what
        // devices returns.
        assertEquals("List of devices attached\nemulator-5554\tdevice\n", adb.devices());
    }

    @Test
    void connectAndDisconnect() throws Exception {
        assertEquals("connect localhost:5555", adb.connect("localhost:5555").trim());
        assertEquals("disconnect localhost:5555", adb.disconnect("localhost:5555").trim());
    }

    @Test
    void installPutsOptionsBeforeThePath(@TempDir Path dir) throws Exception {
        // A real file is created because install rejects a path that does not exist before
        // anything runs.
        String apk = Files.createFile(dir.resolve("app.apk")).toString();
        // With both booleans true, -g and -r go ahead of the apk path; with both false, neither is
        // added.
        assertEquals("install -g -r " + apk, adb.install(DEVICE, apk, true, true).trim());
        assertEquals("install " + apk, adb.install(apk, false, false).trim());
    }

    @Test
    void uninstallPutsKeepBeforeTheName() throws Exception {
        assertEquals("uninstall -k com.example", adb.uninstall(DEVICE, "com.example", true).trim());
    }

    @Test
    void tcpipAndUsb() throws Exception {
        // The port follows tcpip directly; port 0 is rejected, as the next test shows.
        assertEquals("tcpip 5555", adb.tcpip(DEVICE, 5555).trim());
        assertEquals("usb", adb.usb(DEVICE).trim());
    }

    @Test
    void badArgumentsThrowBeforeAnythingRuns() {
        // A missing adb would make a run fail differently, so these throw before running.
        AndroidDebugBridgeBase none = new AndroidDebugBridgeBase("/nonexistent/adb");
        assertThrows(IllegalArgumentException.class, () -> none.install("/nonexistent/app.apk", false, false));
        assertThrows(IllegalArgumentException.class, () -> none.tcpip(0));
        // A null package name raises NullPointerException, which also happens before adb is
        // started.
        assertThrows(NullPointerException.class, () -> none.uninstall(null, false));
    }

    @Test
    void anUnknownTargetSerialMakesAdbFailAndTheCallThrow() {
        // The stub exits non-zero for this serial, and CommandLineTools turns that exit into an
        // ExecuteException carrying the output.
        assertThrows(ExecuteException.class, () -> adb.usb(new Target("unknown-serial")));
    }

}
