/*
 * Checks how Intent writes itself as am arguments and how its typed extras are stored and read
 * back. The written helpers write onto a fresh am line and join only the arguments after the
 * executable, so each expected string holds just the intent's own options in the order Intent
 * emits them.
 */
package ren.crux.jadb.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.function.Consumer;

import org.apache.commons.exec.CommandLine;
import org.junit.jupiter.api.Test;

class IntentTest {

    static String written(Intent intent) {
        return String.join(" ", intent.write(new CommandLine("am")).getArguments());
    }

    /**
     * Lets a test configure a new Intent inline through a lambda before it is written.
     */
    static String written(Consumer<Intent> setUp) {
        Intent intent = new Intent();
        setUp.accept(intent);
        return written(intent);
    }

    @Test
    void writesEveryOption() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataUri("content://contacts/1");
        intent.setCategory("android.intent.category.DEFAULT");
        intent.setComponent("com.example/.Main");
        intent.setMimeType("text/plain");
        intent.addFlags(Flags.ACTIVITY_CLEAR_TOP, Flags.ACTIVITY_NO_HISTORY);
        intent.setSelector(true);
        // The order is fixed by Intent, not by call order: action, data, category, component, mime
        // type, then the flags in the order added, then --selector.
        assertEquals("-a android.intent.action.VIEW -d content://contacts/1 -c android.intent.category.DEFAULT "
                + "-n com.example/.Main -t text/plain --activity-clear-top --activity-no-history --selector", written(intent));
    }

    @Test
    void flagsValueWinsOverTheFlagsList() {
        // 0x10000000 is 268435456 in decimal and is written after -f. Once a numeric value is set,
        // the ACTIVITY_CLEAR_TOP switch is dropped.
        assertEquals("-f 268435456", written(i -> {
            i.addFlags(Flags.ACTIVITY_CLEAR_TOP);
            i.setFlagsValue(0x10000000);
        }));
    }

    @Test
    void writesTypedExtras() {
        // Each extra type has its own option: --es for string, --ez for boolean, --ei for int,
        // --el for long and --ef for float, each followed by the key and then the value.
        assertEquals("--es k v", written(i -> i.putString("k", "v")));
        assertEquals("--ez k true", written(i -> i.putBool("k", true)));
        assertEquals("--ei k 3", written(i -> i.putInt("k", 3)));
        assertEquals("--el k 4", written(i -> i.putLong("k", 4L)));
        assertEquals("--ef k 1.5", written(i -> i.putFloat("k", 1.5f)));
        // Array values are joined with commas and no spaces, so they stay a single argument.
        assertEquals("--eia k 1,2,3", written(i -> i.putIntArray("k", new int[]{1, 2, 3})));
        assertEquals("--ela k 5,6", written(i -> i.putLongArray("k", new long[]{5, 6})));
        assertEquals("--efa k 0.5", written(i -> i.putFloatArray("k", new float[]{0.5f})));
        // An unsupported type adds neither the option nor the key.
        assertEquals("", written(i -> i.getExtras().put("k", 'c')));
    }

    @Test
    void getReadsBackWhatPutStored() {
        // Each getter takes a key and a default, and returns the stored value only when it has the
        // matching type.
        Intent intent = new Intent();
        intent.putString("s", "v");
        intent.putBool("b", true);
        intent.putInt("count", 3);
        intent.putLong("l", 4L);
        intent.putFloat("f", 1.5f);
        intent.putIntArray("ia", new int[]{1});
        intent.putLongArray("la", new long[]{2});
        intent.putFloatArray("fa", new float[]{3f});
        assertEquals("v", intent.getString("s", null));
        assertEquals(true, intent.getBool("b", null));
        // Results come back boxed, so a null default is allowed and matters only when the key is
        // absent.
        assertEquals(3, intent.getInt("count", null));
        assertEquals(4L, intent.getLong("l", null));
        assertEquals(1.5f, intent.getFloat("f", null));
        assertArrayEquals(new int[]{1}, intent.getIntArray("ia", null));
        assertArrayEquals(new long[]{2}, intent.getLongArray("la", null));
        assertArrayEquals(new float[]{3f}, intent.getFloatArray("fa", null));
        // Another type or a missing key gives the default.
        assertEquals(7, intent.getInt("s", 7));
        // A missing key with a null default returns null.
        assertNull(intent.getInt("missing", null));
    }

}
