/*
 * Holds the serial that adb's -s option takes. Lombok generates the accessors, equality and the
 * one-argument constructor.
 */
package ren.crux.jadb.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The device a command is for, named by its serial number.
 */
@Data
@AllArgsConstructor
public class Target {

    private String serialNumber;

}
