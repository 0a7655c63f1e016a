/*
 * Stand-in for LWUIT, which no registry serves; written from converter_2's calls, not from
 * LWUIT's own source. A resource file here is UTF-8 text holding themes: a line "[name]" starts
 * a theme, and each "key=value" line after it is one property of that theme. Blank lines and
 * lines starting with '#' are skipped; any other line makes open fail.
 */
package com.sun.lwuit.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class Resources {
    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();

    /** Reads the resource at path from the MIDlet's classpath. */
    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Resource not found: " + path);
        }
        Resources res = new Resources();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            Hashtable theme = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                } else if (line.startsWith("[") && line.endsWith("]")) {
                    String name = line.substring(1, line.length() - 1);
                    theme = new Hashtable();
                    res.themeNames.addElement(name);
                    res.themes.put(name, theme);
                } else if (theme != null && eq > 0) {
                    theme.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                } else {
                    throw new IOException("Bad line in " + path + ": " + line);
                }
            }
        } finally {
            reader.close();
        }
        return res;
    }

    public String[] getThemeResourceNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
