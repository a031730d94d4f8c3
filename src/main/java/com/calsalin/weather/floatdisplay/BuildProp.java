/*
 * Loads the system partition's build.prop file into a Properties table and answers key lookups
 * with a default the caller supplies. Each getInstance call reads the file again, and an
 * unreadable file surfaces as IOException.
 */
package com.calsalin.weather.floatdisplay;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
    private final Properties properties;

    private BuildProp() throws IOException {
        properties = new Properties();
        properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }
}
