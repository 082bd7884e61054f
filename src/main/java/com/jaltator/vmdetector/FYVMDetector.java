/*
 * Looks for signs of a particular virtual environment or cheat tool by scanning file paths, the
 * process list, system properties, this process's memory maps and loaded libraries, network
 * interfaces and build fields, each against a replaceable list of marker strings. detectFYVM runs
 * the checks in order, stops at the first hit and caches the answer, hit or not, for three
 * minutes; clearCache forces the next call to rescan. setStringArr swaps the marker lists, and
 * setCheckLevel sets the level that gates the ADB check. getDetectionReport runs every check,
 * bypassing the cache, for diagnostics.
 */
package com.jaltator.vmdetector;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FYVMDetector {
    private static final String TAG = "FYDetector";
    /**
     * Marker lists; each check returns true on the first line or path that contains any entry, so
     * a short entry matches broadly.
     */
    private static String[] FY_VM_FILES = {"/system/lib/libfy.so", "/system/bin/fyvm", "/data/data/com.fy.vm", "/data/data/com.Fy.KJ", "/system/framework/fy.jar", "/system/etc/fyvm.conf", "/sbin/.fy", "/dev/block/fyvm"};
    private static String[] FY_PROCESS_NAMES = {"fy_vm", "fy_service", "fyvm", "fy.daemon", "com.Fy.KJ", "com.fy.vm"};
    private static String[] FY_PROPERTIES = {"[ro.fy.vm]", "[persist.fy.vm]", "[init.svc.fy]"};
    private static String[] FY_MEMORY_MAPS = {"libfy.so", "fyvm", "fy_inject"};
    private static String[] FY_NETWORKS = {"fy", "fyvm"};
    private static String[] FY_EMULATOR_FEATURES = {"generic", "fy", "FY", "Fy"};

    /**
     * Null means no result yet; together with lastCheckTime this forms the cache read by
     * detectFYVM.
     */
    private static Boolean isFYVMCache = null;
    private static long lastCheckTime = 0;
    private static final long CACHE_VALID_TIME = 180000; // 缓存有效期（3分钟）
    /**
     * Only values above 5 enable the ADB check in checkEmulatorFeatures, so the default of 4
     * leaves it off.
     */
    private static int sLevel = 4; // 检测级别

    /**
     * Type picks the list: 1 processes, 2 files, 3 properties, 4 memory maps, 5 network (also read
     * by the library check), 6 emulator features. Null data or any other type leaves everything
     * unchanged, and the array is copied, so later edits by the caller do not reach the detector.
     * The cache is not cleared, so a cached answer can outlive the change for up to three minutes.
     */
    public static synchronized void setStringArr(int type, String[] data) {
        if (type == 1) {
            if (data != null) {
                FY_PROCESS_NAMES = Arrays.copyOf(data, data.length);
            }
        } else if (type == 2) {
            if (data != null) {
                FY_VM_FILES = Arrays.copyOf(data, data.length);
            }
        } else if (type == 3) {
            if (data != null) {
                FY_PROPERTIES = Arrays.copyOf(data, data.length);
            }
        } else if (type == 4) {
            if (data != null) {
                FY_MEMORY_MAPS = Arrays.copyOf(data, data.length);
            }
        } else if (type == 5) {
            if (data != null) {
                FY_NETWORKS = Arrays.copyOf(data, data.length);
            }
        } else if (type == 6) {
            if (data != null) {
                FY_EMULATOR_FEATURES = Arrays.copyOf(data, data.length);
            }
        }
    }

    public static synchronized void setIntArr(int type, int[] data) {
    }

    public static synchronized void setCheckLevel(int level) {
        sLevel = level;
    }

    /**
     * Synchronized so that the cache fields update together. The OR short-circuits, so a file hit
     * means no process is spawned, and the costlier checks run only when the earlier ones miss.
     * Example: with a cache set at 100000 ms and a current time of 250000 ms, 150000 < 180000, so
     * the cached value is returned.
     */
    public static synchronized boolean detectFYVM(Context context) {
        if (isFYVMCache != null && (System.currentTimeMillis() - lastCheckTime) < CACHE_VALID_TIME) {
            return isFYVMCache;
        }
        boolean result = checkFYFiles() || checkFYProcesses() || checkFYProperties() || 
                         checkFYMemoryMaps() || checkFYLibraries() || checkFYNetwork() || checkEmulatorFeatures(context);
        isFYVMCache = result;
        lastCheckTime = System.currentTimeMillis();
        return result;
    }

    public static boolean checkFYFiles() {
        for (String file : FY_VM_FILES) {
            // Existence alone counts; a directory at one of these paths is also a hit.
            if (new File(file).exists()) {
                Log.d(TAG, "存在外挂文件 path=" + file);
                return true;
            }
        }
        return false;
    }

    public static boolean checkFYProcesses() {
        Process process = null;
        try {
            // A failed exec, such as a missing ps binary, lands in the catch and counts as no hit.
            process = Runtime.getRuntime().exec("ps -A");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String name : FY_PROCESS_NAMES) {
                    if (line.contains(name)) {
                        Log.d(TAG, "存在外挂进程 proc=" + line);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the child also closes its streams, the reader's among them.
            if (process != null) process.destroy();
        }
        return false;
    }

    public static boolean checkFYProperties() {
        Process process = null;
        try {
            // getprop prints one line per property as [key]: [value], so the bracketed markers
            // match whole key names rather than any key that merely contains them.
            process = Runtime.getRuntime().exec("getprop");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String prop : FY_PROPERTIES) {
                    if (line.contains(prop)) {
                        Log.d(TAG, "存在外挂属性 line=" + line);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the child also closes its streams, the reader's among them.
            if (process != null) process.destroy();
        }
        return false;
    }

    public static boolean checkFYMemoryMaps() {
        // Read this process's own maps; a child "cat" would only see its own mappings
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (String map : FY_MEMORY_MAPS) {
                    if (line.contains(map)) {
                        Log.d(TAG, "存在外挂内存映射 line=" + line);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean checkFYLibraries() {
        try {
            // Compares library file names against FY_NETWORKS; a read failure in
            // getLoadedLibraries yields an empty or partial list rather than an exception.
            for (String lib : getLoadedLibraries()) {
                for (String name : FY_NETWORKS) {
                    if (lib.contains(name)) {
                        Log.d(TAG, "存在外挂库 lib=" + lib);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects the file name of every mapped path containing .so or .jar, keeping duplicates,
     * since one library can appear in several mappings.
     */
    private static String[] getLoadedLibraries() {
        List<String> libList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(".so") || line.contains(".jar")) {
                    String[] parts = line.split("\\s+"); // Split by whitespace
                    // A maps line holds address, permissions, offset, device, inode and path;
                    // anonymous mappings lack the path and give five fields, so they are skipped.
                    // Example: the path /system/lib64/libc.so becomes libc.so.
                    if (parts.length >= 6) {
                        String path = parts[parts.length - 1];
                        libList.add(path.substring(path.lastIndexOf("/") + 1));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return libList.toArray(new String[0]);
    }

    public static boolean checkFYNetwork() {
        Process process = null;
        try {
            // netcfg may not exist on the device; the exec then throws, and the check returns
            // false.
            process = Runtime.getRuntime().exec("netcfg");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String feature : FY_NETWORKS) {
                    if (line.contains(feature)) {
                        Log.d(TAG, "存在fy特征 line=" + line);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the child also closes its streams, the reader's among them.
            if (process != null) process.destroy();
        }
        return false;
    }

    public static boolean checkEmulatorFeatures(Context context) {
        try {
            for (String feature : FY_EMULATOR_FEATURES) {
                // Each marker is tested as a substring of the fingerprint and the model, while the
                // startsWith test gives the same result on every pass. Example: a model name
                // containing FY matches on the FY entry.
                if (Build.FINGERPRINT.startsWith("generic") || 
                    Build.FINGERPRINT.contains(feature) || 
                    Build.MODEL.contains(feature)) {
                    Log.d(TAG, "存在fy模拟器=" + Build.FINGERPRINT);
                    return true;
                }
            }

            Map<String, String> props = getSystemProperties();
            // A missing key gives null, which the check treats as no hit.
            String vmState = props.get("ro.boot.verifiedbootstate");
            if (vmState != null && vmState.equals("orange")) {
                return true;
            }

            if (sLevel > 5) {
                // Reads the global ADB setting, defaulting to 0 when it is absent.
                int adbEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
                if (adbEnabled == 1) {
                    Log.d(TAG, "存在ADB连接");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Map<String, String> getSystemProperties() {
        Map<String, String> props = new HashMap<>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                int colonIndex = line.indexOf(':'); // Find colon
                // Lines without a colon, or with the colon first, are skipped. For [a.b]: [c] the
                // colon sits at index 5, so the key is substring(1, 4), which is a.b.
                if (colonIndex > 0) {
                    // getprop lines look like "[key]: [value]"
                    String key = line.substring(1, colonIndex - 1).trim();
                    String value = line.substring(colonIndex + 2, line.length() - 1).trim();
                    props.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the child also closes its streams, the reader's among them.
            if (process != null) process.destroy();
        }
        return props;
    }

    /**
     * Runs all seven checks in full, with no short-circuit and no cache, and leaves the cache
     * untouched, so its result can disagree with a cached detectFYVM answer, and it spawns every
     * external command each time.
     */
    public static String getDetectionReport(Context context) {
        StringBuilder report = new StringBuilder();
        report.append("FY VM Detection Report\n");
        report.append("=====================\n");
        report.append("1. File System Check: ").append(checkFYFiles()).append("\n");
        report.append("2. Process Check: ").append(checkFYProcesses()).append("\n");
        report.append("3. Property Check: ").append(checkFYProperties()).append("\n");
        report.append("4. Memory Map Check: ").append(checkFYMemoryMaps()).append("\n");
        report.append("5. Library Check: ").append(checkFYLibraries()).append("\n");
        report.append("6. Network Check: ").append(checkFYNetwork()).append("\n");
        report.append("7. Emulator Check: ").append(checkEmulatorFeatures(context)).append("\n");
        return report.toString();
    }

    /**
     * After this, the next detectFYVM call rescans, because a null flag fails the cache test.
     */
    public static synchronized void clearCache() {
        isFYVMCache = null;
        lastCheckTime = 0;
    }
}
