/*
 * Gathers device and app facts for the rest of the app: MAC addresses read through several
 * fallback routes, the local IPv4 address, the app version and debug flag, a low-memory check and
 * an agreement flag kept in preferences. The MAC readers build on each other: getWifiMac picks a
 * route by SDK level and falls back to readWlanMacFromShell, and getMacCache wraps it with
 * preference caching, using the eth0 reader as its second choice. getCompactMac strips colons from
 * whatever getMacCache yields. The shell-based readers run commands through Runtime.exec and read
 * only the first line, or read up to a marker line. The object itself keeps no fields, so
 * persisted values live only in preferences.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Locale

object NetInfoManager {
    /**
     * Set agreement got
     */
    fun setAgreed(context: Context) {
        // Stores "1", and isAgreementNeeded reports true only for "0", so after this call
        // agreement is no longer reported as needed.
        PreferenceUtil.put(
                context,
                "need_agreement", "1"
        )
    }

    /**
     * Get app version name
     *
     * @param context application context
     * @return string of version name
     */
    fun getVersionName(context: Context): String {
        try {
            val packageInfo = context.packageManager
                    .getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only when the package lookup throws NameNotFoundException.
        return "1.0.0"
    }

    /**
     * Ellipsize a string
     *
     * @param str       String to be ellipsized
     * @param maxLength the maximum width which can be displayed; wide characters count twice
     * @return ellipsized string
     */
    fun ellipsize(str: String?, maxLength: Int): String? {
        // A null input is returned as null, with no suffix added.
        if (str == null) {
            return str
        }
        val buffer = StringBuffer()
        //去首尾空格
        val trimmed = str.trim { it <= ' ' }
        val chars = trimmed.toCharArray()
        var width = 0
        for (aChar in chars) {
            // Characters with code below 161 count as width 1 and all others as width 2, so "éééé"
            // measures 8.
            if (aChar.code < 161) width = width + 1 else width = width + 2
        }
        // Trimming only affects the measurement; a string that fits is returned untrimmed.
        if (width <= maxLength) return str
        width = 0
        // Room is kept for the three-character "..." suffix. For "abcdefgh" with maxLength 6, a, b
        // and c are kept (widths 1..3, each plus 3 is at most 6), d would give 4 + 3 = 7, so the
        // result is "abc...". For "éééé" with maxLength 6 the result is "é...".
        for (j in chars.indices) {
            if (chars[j].code < 161) {
                width += 1
                if (width + 3 > maxLength) break else buffer.append(chars[j])
            } else {
                width += 2
                if (width + 3 > maxLength) break else buffer.append(chars[j])
            }
        }
        buffer.append("...")
        return buffer.toString()
    }

    /**
     * Formats bytes as upper-case, colon-separated hex, so [0x0A, 0xFF] becomes "0A:FF"; a null or
     * empty array gives null.
     */
    fun formatMacBytes(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        val m = StringBuilder()
        for (b in bytes) {
            // %X on a negative Byte prints its unsigned value, so -1 becomes "FF" and each byte
            // takes exactly two digits.
            m.append(String.format("%02X:", b))
        }
        if (m.isNotEmpty()) {
            // Drops the colon left after the last byte.
            m.deleteCharAt(m.length - 1)
        }
        return m.toString()
    }

    /**
     * Execute command and read output up to and including a matching line
     */
    fun execAndReadUntil(cmd: String?, stopAt: String): String {
        val builder = StringBuilder()
        try {
            // Runtime.exec(String) splits the command on whitespace. A null command throws, the
            // catch swallows it, and "" is returned.
            val p = Runtime.getRuntime().exec(cmd)
            val inReader = InputStreamReader(p.inputStream)
            val breader = BufferedReader(inReader)
            var line: String?
            while (breader.readLine().also { line = it } != null) {
                // The matching line is the last one included, and lines are joined with no
                // separator. Any exception ends reading and keeps the text read so far.
                builder.append(line)
                if (line!!.contains(stopAt)) {
                    break
                }
            }
            breader.close()
            // Ends the process once reading stops, even if it had output after the matched line.
            p.destroy()
        } catch (e: Exception) {
        }
        return builder.toString()
    }

    /**
     * Convert bytes to HexString
     *
     * @param bs
     * ByteArray
     * @return HexString
     */
    fun bytesToColonHex(bs: ByteArray): String {
        // Produces lower-case, colon-separated hex with two digits per byte, so [0x05, 0xFF, 0x1A]
        // becomes "05:ff:1a".
        val sb = StringBuilder()
        for (i in bs.indices) {
            val n = bs[i].toInt()
            if (n in 0..15) {
                sb.append("0" + Integer.toHexString(n))
            } else if (n >= 16) {
                sb.append(Integer.toHexString(n))
            } else {
                // Negative bytes are shifted into 128..255, so -86 becomes 170 and prints as "aa".
                sb.append(Integer.toHexString(n + 256))
            }
            if (i != bs.size - 1) {
                sb.append(":")
            }
        }
        return sb.toString()
    }

    /**
     * Read MAC from eth0
     *
     * @return Hex-string MAC
     */
    val mac: String
        get() {
            var name: String?
            try {
                val faces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (faces.hasMoreElements()) {
                    val nif: NetworkInterface = faces.nextElement()
                    name = nif.getDisplayName()
                    if (name == null) {
                        continue
                    }
                    // Only the interface whose display name is "eth0" is used. "" is returned if
                    // it is absent, has no hardware address or enumeration fails.
                    if (name == "eth0") {
                        var macStr: String
                        val macBytes = nif.getHardwareAddress() ?: return ""
                        // The result is lower-case hex with colons, unlike the upper-case form
                        // that formatMacBytes and getInetMac produce.
                        macStr = bytesToColonHex(macBytes)
                        macStr = if (macStr.startsWith("0:")) {
                            "0$macStr"
                        } else macStr
                        return macStr
                    }
                }
            } catch (e: SocketException) {
            }
            return ""
        }

    val ifconfigMac: String?
        get() {
            // The output arrives with lines joined and no separators, ending with the first line
            // that contains "HWaddr", so the address is taken from the text after that marker.
            val macStr = execAndReadUntil("busybox ifconfig", "HWaddr")
            return if (macStr != null) {
                if (macStr.isNotEmpty() && macStr.contains("HWaddr")) {
                    // 6 is the length of "HWaddr", so macBegin points just past the marker. macEnd
                    // drops the last character, and the spaces around the address are trimmed.
                    val macBegin = 6 + macStr.indexOf("HWaddr", 0)
                    // For text ending in "HWaddr 0a:1b:2c:3d:4e:5f " the substring runs from the
                    // space after the marker up to, but not including, the final space, and
                    // trimming leaves "0a:1b:2c:3d:4e:5f".
                    val macEnd = macStr.length - 1
                    macStr.substring(macBegin, macEnd).trim()
                } else {
                    // Without the marker the text read so far is returned as is, which may be "",
                    // and getWifiMac then falls back to readWlanMacFromShell.
                    macStr
                }
            } else {
                "网络异常"
            }
        }

    @SuppressLint("MissingPermission")
    fun getWifiInfoMac(context: Context): String {
        // Reads the MAC straight from the current connection info, with no permission check.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.macAddress
    }

    fun readWlanMacFromShell(): String {
        var macSerial: String?
        try {
            // The trailing space in the command is dropped by the whitespace split in
            // Runtime.exec.
            val pumac = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ")
            val ir = InputStreamReader(pumac.inputStream)
            val input = LineNumberReader(ir)
            // No output (no wlan0 address) reads as null and leaves macSerial null.
            macSerial = input.readLine()?.trim { it <= ' ' }
            input.close()
            pumac.destroy()
        } catch (e: IOException) {
            e.printStackTrace()
            macSerial = null
        }
        // A value such as "0a:1b:2c:3d:4e:5f" becomes "0A1B2C3D4E5F". When nothing was read, the
        // fixed default is returned instead, and getMacCache treats that default as no result.
        return if (macSerial != null && !TextUtils.isEmpty(macSerial)) {
            macSerial.replace(":", "").uppercase(Locale.getDefault())
        } else "020000000000"
    }

    /**
     * android N 以上
     */
    fun getInetMac(): String? {
        // Finds the interface that carries getLocalInetAddress's IPv4 address. A missing address,
        // a missing interface or a missing hardware address each throws inside the try, so the
        // result is null.
        var macSerial: String? = null
        try {
            val inetAddress = getLocalInetAddress()
            val ne = NetworkInterface.getByInetAddress(inetAddress)
            val macByte = ne.hardwareAddress
            val res1 = StringBuffer()
            for (i in macByte.indices) {
                if (i != 0) {
                    res1.append(':')
                }
                // Masking with 0xFF makes the byte unsigned and single digits are padded, so -1
                // gives "ff" and 10 gives "0a"; the whole string is upper-cased afterwards.
                var s = Integer.toHexString(macByte[i].toInt() and 0xFF)
                if (s.length == 1) {
                    s = "0$s"
                }
                res1.append(s)
            }
            macSerial = res1.toString()
            macSerial = macSerial.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            macSerial = null
        }
        return macSerial
    }

    /**
     * android N以上
     */
    fun getFirstInterfaceMac(): String? {
        // Returns the first interface, in enumeration order, whose hardware address is present and
        // non-empty, formatted by formatMacBytes; it returns null if there is none or if
        // enumeration fails.
        var interfaces: Enumeration<NetworkInterface?>? = null
        var macStr: String? = null
        try {
            interfaces = NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
        }
        if (interfaces == null) return null
        while (interfaces.hasMoreElements()) {
            val nif = interfaces.nextElement()
            try {
                // An interface with no hardware address, or one that throws SocketException, is
                // skipped and the next one is tried.
                val macBytes = nif!!.hardwareAddress ?: continue
                macStr = formatMacBytes(macBytes)
                if (macStr == null) continue
                return macStr
            } catch (e: SocketException) {
            }
        }
        return null
    }

    /**
     * Wifi MAC from WifiManager, or empty without the ACCESS_WIFI_STATE permission
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getWifiMacIfPermitted(context: Context): String {
        // A failure while reading connection info is logged and leaves "", so callers only ever
        // see a string.
        if (hasWifiStatePermission(context)) {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            var macSerial = ""
            try {
                macSerial = wifiManager.connectionInfo.macAddress
            } catch (e: Exception) {
                Log.e("----->NetInfoManager", "getMacAddress0:$e")
            }
            return macSerial
        }
        return ""
    }

    /**
     * Wlan MAC from WifiManager (below android 6.0), the wlan0 node, or else eth0
     */
    fun getWlanMac(context: Context): String? {
        // Below Android 6.0 the WifiManager value is used when it is non-empty; in every other
        // case, including an empty value there, the wlan0 node is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val mac = getWifiMacIfPermitted(context)
            if (!TextUtils.isEmpty(mac)) {
                return mac
            }
        }
        var macSerial: String? = ""
        try {
            val pumac = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            val ir = InputStreamReader(pumac.inputStream)
            val input = LineNumberReader(ir)
            // With no output, readLine returns null and trim throws; the catch then sets "" so
            // that the eth0 fallback runs.
            macSerial = input.readLine().trim { it <= ' ' }
            input.close()
            pumac.destroy()
        } catch (ex: Exception) {
            Log.e("----->NetInfoManager", "getMacAddress:$ex")
            macSerial = ""
        }
        if (macSerial == null || "" == macSerial) {
            try {
                val fileMac = readFileText("/sys/class/net/eth0/address")
                // A colon-separated MAC takes 17 characters, so this keeps the upper-cased address
                // and drops any newline after it. A shorter file makes substring throw, the error
                // is logged and "" is returned.
                macSerial = fileMac.uppercase(Locale.getDefault()).substring(0, 17)
            } catch (ex: Exception) {
                Log.e("----->NetInfoManager", "getMacAddress:$ex")
            }
        }
        return macSerial
    }

    @Throws(Exception::class)
    fun readFileText(path: String): String {
        // Reads the whole file as text with the platform default charset.
        val reader = FileReader(path)
        val s = readAll(reader)
        reader.close()
        return s
    }

    /**
     * Wifi MAC, read in a way that depends on the android version
     */
    fun getWifiMac(context: Context): String? {
        // Selects a route by SDK level: WifiManager below 6.0, getWlanMac from 6.0 up to 7.0, and
        // from 7.0 the inet MAC, then the first interface MAC, then ifconfig.
        val SDK = Build.VERSION.SDK_INT
        var wifiMac: String? = ""
        if (SDK < Build.VERSION_CODES.M) { //小于6
            Log.e("SystemUtils", "6.0以下")
            wifiMac = getWifiInfoMac(context)
        } else if (SDK < Build.VERSION_CODES.N && SDK >= Build.VERSION_CODES.M) { //大于6小于7
            Log.e("SystemUtils", "6.0以上7.0以下")
            wifiMac = getWlanMac(context)
        } else if (SDK >= Build.VERSION_CODES.N) { //大于7
            Log.e("=====", "7.0以上")
            if (!getInetMac().isNullOrEmpty()) {
                Log.e("SystemUtils", "7.0以上1")
                wifiMac = getInetMac()
            } else if (!getFirstInterfaceMac().isNullOrEmpty()) {
                Log.e("SystemUtils", "7.0以上2")
                wifiMac = getFirstInterfaceMac()
            } else {
                Log.e("SystemUtils", "7.0以上3")
                wifiMac = ifconfigMac
            }
        }
        // Any route that yields null or "" falls back to the wlan0 shell read, which returns its
        // fixed default when it reads nothing.
        if (wifiMac.isNullOrEmpty()) {
            wifiMac = readWlanMacFromShell()
        }
        return wifiMac
    }

    /**
     * It's intended to get the first non-loopback IPv4 address
     *
     * @return IP
     */
    fun getLocalInetAddress(): InetAddress? {
        // Returns the first address, in interface enumeration order, that is not loopback and
        // whose host text has no ':', so IPv6 addresses are skipped; it returns null if there is
        // none or if enumeration fails.
        var ip: InetAddress? = null
        try {
            val en_netInterface = NetworkInterface.getNetworkInterfaces()
            while (en_netInterface.hasMoreElements()) {
                val ni = en_netInterface.nextElement()
                val en_ip = ni.inetAddresses
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement()
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) break else ip = null
                }
                if (ip != null) {
                    break
                }
            }
        } catch (e: SocketException) {
        }
        return ip
    }

    /**
     * Determine access wifi permission
     *
     * @param context application context
     * @return true if has permission
     */
    fun hasWifiStatePermission(context: Context): Boolean {
        var granted = false
        // checkCallingOrSelfPermission accepts a grant held either by an IPC caller or by this
        // app.
        if (PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            //拥有权限
            Log.e(
                "----->NetInfoManager",
                "isAccessWifiStateAuthorized:access wifi state is enabled"
            )
            granted = true
        }
        return granted
    }

    fun isDebuggable(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // Infix "and" binds tighter than "!=", so this tests whether the debuggable bit in the
            // application flags is set.
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * It's intended to get heap level
     *
     * @return "1" for a low memory device, otherwise "0"
     */
    fun getHeapLevel(): String {
        // Needs the AssistantConfig context to be set; if it is null, !! throws
        // NullPointerException.
        val am = AssistantConfig.getInstance().context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Integer division truncates, so a device with 1536.9 MiB of total memory counts as 1536
        // and is reported as low memory.
        val totalMemMb = mi.totalMem / 1024 / 1024
        val memory = totalMemMb.toInt()
        Log.e("SystemUtils", "总内存: $memory")
        // Devices with at most 1536 MiB of total RAM report "1" without checking the heap limit.
        if (memory <= 512 * 3) {
            return "1"
        }
        val maxMemory = Runtime.getRuntime().maxMemory() //系统分配给应用的内存
        Log.e("SystemUtils", "系统分配给应用的内存:" + maxMemory / (1024 * 1024))
        // Otherwise the per-app heap limit decides: a 3 GiB device with a 192 MiB limit still
        // reports "1".
        return if (maxMemory < 256 * 1024 * 1024) {
            // 256M
            "1"
        } else "0"
    }

    /**
     * Judge if need Agreement
     */
    fun isAgreementNeeded(context: Context): Boolean {
        // Passes "0" as the default and compares with "0", so only a stored value other than "0",
        // such as the "1" written by setAgreed, turns this false.
        return PreferenceUtil.get(context, "need_agreement", "0") == "0"
    }

    /**
     * 检查是否有新版本
     */
    fun isUpdateAvailable(mContext: Context): Boolean {
        val info = AssistantConfig.getInstance().updateInfo
        // An update is considered only when update info exists and its name, size and address are
        // all non-null.
        if (info == null || info.versionName == null || info.packageSize == null || info.packageAddr == null) {
            return false
        }
        val newVersion = info.versionCode.toInt()
        // getVersionCode returns 0 when lookup fails, so any positive remote code counts as
        // newer.
        return newVersion > getVersionCode(mContext)
    }

    /**
     * Get app version code
     *
     * @param context application context
     * @return version code
     */
    @Synchronized
    fun getVersionCode(context: Context): Int {
        try {
            val packageInfo = context.packageManager
                    .getPackageInfo(context.packageName, 0)
            // Shares the object's monitor because of @Synchronized; any lookup failure falls
            // through to 0.
            return packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    @Throws(Exception::class)
    fun readAll(r: Reader): String {
        val sb = StringBuilder()
        val buf = CharArray(4096)
        // Reads in 4096-char chunks until read returns -1; the reader is left open, and
        // readFileText closes it.
        var read = r.read(buf)
        while (read >= 0) {
            sb.append(buf, 0, read)
            read = r.read(buf)
        }
        return sb.toString()
    }

    /**
     * 获取锁定的mac
     */
    fun getMacCache(context: Context?): String {
        // A null context yields "" without touching preferences.
        if (context == null) {
            return ""
        }
        var cachedMac = PreferenceUtil.get(
                context,
                "wifi_mac", ""
        )
        // The wifi MAC is preferred and cached under "wifi_mac". "net_mac" and ethernet are
        // consulted only when getWifiMac returns an empty string or readWlanMacFromShell's
        // "020000000000" placeholder. Once a value is stored it is returned without reading the
        // hardware again.
        if (cachedMac == "") {
            // 1. try wifi
            val newWifiMac = getWifiMac(context)
            if (newWifiMac != "" && newWifiMac != "020000000000") {
                PreferenceUtil.put(
                        context,
                        "wifi_mac", newWifiMac
                )
                cachedMac = newWifiMac
            } else {
                // 2. try ethernet
                cachedMac = PreferenceUtil.get(
                        context,
                        "net_mac", ""
                )
                if (cachedMac == "") {
                    val newNetMac = getEthernetMac(context)
                    if (newNetMac != "") {
                        PreferenceUtil.put(
                                context,
                                "net_mac", newNetMac
                        )
                        cachedMac = newNetMac
                    }
                }
            }
        }
        // Returns "" when the cache is empty and neither wifi nor ethernet produced a value.
        return cachedMac as String
    }

    fun getEthernetMac(context: Context?): String {
        if (context == null) {
            return ""
        }
        // The context is used only for the null check; the value comes from eth0, in lower-case
        // colon form, or is "".
        return mac
    }

    // 去除 ":" 并且转换为大写
    fun getCompactMac(context: Context?): String {
        return try {
            // Removes colons and upper-cases, so "0a:1b:2c:3d:4e:5f" becomes "0A1B2C3D4E5F"; an
            // empty cache gives "", and any exception gives the fixed "00000000".
            getMacCache(context).replace(":", "").uppercase(Locale.getDefault())
        } catch (e: Exception) {
            "00000000"
        }
    }
}
