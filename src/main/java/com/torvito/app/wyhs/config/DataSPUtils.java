package com.torvito.app.wyhs.config;

/**
 * Keys and settings the app keeps.
 */
public class DataSPUtils {
    /**
     * The key the face-check SDK is started with; the system property "torvito.idcer.key".
     */
    public static String getIdCerKey() {
        return System.getProperty("torvito.idcer.key", "");
    }
}
