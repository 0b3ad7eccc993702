package ren.crux.jadb.model;

/**
 * Describe adb device state
 */
public enum DeviceState {
    /**
     * Indicate adb has trouble connecting to an emulator.
     */
    offline,
    /**
     * Device is online and connected to adb.
     */
    device,
    /**
     * Device is not connected to adb.
     */
    no_device,
    /**
     * Device is connected to adb but necessary exchange with a CA public key failed.
     */
    unauthorized
}
