/*
 * Pins down Tools and SetViewEnabled behaviour under Robolectric with literal inputs and outputs:
 * int to bytes with the most significant byte first, lowercase zero-padded hex with null for null
 * or empty input, hex to a decimal string, emoji and email detection, and a view enabled only when
 * all its texts are non-empty.
 */
package com.bradavan.lib;

import android.view.View;

import com.bradavan.lib.application.App;
import com.bradavan.lib.tools.SetViewEnabled;
import com.bradavan.lib.tools.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bradavan.smartlife.TestSupport.destroyAll;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The lib's rules that the screens rest on: the byte and hex conversions of the device commands,
 * the account and password checks, and the enabling of buttons by their fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @After
    public void tearDown() {
        destroyAll();
    }

    @Test
    public void bytesAndHexConversions() {
        // 0x11223344 comes out as 11, 22, 33, 44, highest byte first.
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, 0x44}, Tools.intToBytes(0x11223344));
        // byte 0 is the alpha of #AARRGGBB
        assertEquals("ff00a0ff", Tools.bytesToHexString(Tools.intToBytes(0xff00a0ff)));
        // Each byte becomes two lowercase digits with its leading zero kept, so {0, 0, 5} gives
        // 000005, not 5. Null and an empty array both give null, not an empty string.
        assertEquals("000005", Tools.bytesToHexString(new byte[]{0, 0, 5}));
        assertNull(Tools.bytesToHexString(null));
        assertNull(Tools.bytesToHexString(new byte[0]));
        // The decimal value comes back as a String: 0100 is 1 × 256 = 256, and ff is 255.
        assertEquals("256", Tools.hexbyteToInt("0100"));
        assertEquals("255", Tools.hexbyteToInt("ff"));
    }

    @Test
    public void emojiAndEmailChecks() {
        // A surrogate pair above U+FFFF and the single-char heart U+2764 both count as emoji;
        // ASCII, digits, punctuation, spaces and Chinese characters do not.
        assertTrue(Tools.containsEmoji("abc\uD83D\uDE00"));
        assertTrue(Tools.containsEmoji("\u2764x"));
        assertFalse(Tools.containsEmoji("abc123!@# 中文"));
        // A plus tag and a dotted domain are accepted. A phone number, a domain without a dot, and
        // null are rejected, and null does not throw.
        assertTrue(Tools.isEmail("user.name+1@mail.example.com"));
        assertFalse(Tools.isEmail("13800000000"));
        assertFalse(Tools.isEmail("user@mail"));
        assertFalse(Tools.isEmail(null));
    }

    @Test
    public void viewEnabledOnlyWhenEveryTextIsNonEmpty() {
        View view = new View(App.getInstance());
        // A null text counts like an empty one: the view is enabled only when every text passed in
        // is non-empty.
        SetViewEnabled.setViewEnable(view, "a", "");
        assertFalse(view.isEnabled());
        SetViewEnabled.setViewEnable(view, "a", "b");
        assertTrue(view.isEnabled());
        SetViewEnabled.setViewEnable(view, null, "b");
        assertFalse(view.isEnabled());
    }
}
