package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;

public class NetInfoManagerTest {
    private final NetInfoManager net = NetInfoManager.INSTANCE;

    /** Fitting text comes back as given; longer text is cut to leave room for "...", wide characters counting 2. */
    @Test
    public void ellipsize() {
        assertNull(net.ellipsize(null, 10));
        assertEquals(" abc ", net.ellipsize(" abc ", 10));
        assertEquals("abcdefg...", net.ellipsize("abcdefghijkl", 10));
        assertEquals("客厅电视...", net.ellipsize("客厅电视机顶盒", 11));
    }

    /** MAC bytes: upper-case colon form, lower-case hex form, none for no bytes. */
    @Test
    public void macFormats() {
        byte[] mac = {0x0A, (byte) 0xFF, 0x05, 0x10, 0x00, (byte) 0x80};
        assertEquals("0A:FF:05:10:00:80", net.formatMacBytes(mac));
        assertEquals("0a:ff:05:10:00:80", net.bytesToColonHex(mac));
        assertNull(net.formatMacBytes(new byte[0]));
    }

    /** Command output is read up to the marker's line, which holds the MAC. */
    @Test
    public void commandOutputKeepsTheMarkerLine() {
        assertEquals("eth0 Link encap:Ethernet HWaddr 00:11:22:33:44:55",
                net.execAndReadUntil("echo eth0 Link encap:Ethernet HWaddr 00:11:22:33:44:55", "HWaddr"));
    }

    /** Without a wlan0 address the shell read gives the placeholder. */
    @Test
    public void wlanMacFromShell() throws Exception {
        Path wlan = Path.of("/sys/class/net/wlan0/address");
        String expected = Files.exists(wlan) ? Files.readString(wlan).trim().replace(":", "").toUpperCase() : "020000000000";
        assertEquals(expected, net.readWlanMacFromShell());
    }
}
