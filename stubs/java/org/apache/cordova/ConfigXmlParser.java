package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for Cordova's ConfigXmlParser: reads res/xml/config.xml, its plugins
 * ({@code <feature name><param name="android-package" value="class"/></feature>}), its
 * {@code <preference name value>} and the launch page {@code <content src>}, a page of the unpacked
 * bundle's www folder (FileStorageHelper).
 */
public class ConfigXmlParser {

    private final CordovaPreferences preferences = new CordovaPreferences();
    private final ArrayList<PluginEntry> pluginEntries = new ArrayList<>();
    private String launchUrl;

    public void parse(Context context) {
        XmlResourceParser xml = context.getResources().getXml(R.xml.config);
        try {
            String service = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = xml.getAttributeValue(null, "name");
                if ("feature".equals(xml.getName())) {
                    service = name;
                } else if ("param".equals(xml.getName()) && "android-package".equals(name)) {
                    pluginEntries.add(new PluginEntry(service, xml.getAttributeValue(null, "value")));
                } else if ("preference".equals(xml.getName())) {
                    preferences.set(name, xml.getAttributeValue(null, "value"));
                } else if ("content".equals(xml.getName())) {
                    // Without a content tag launchUrl stays null, where Cordova gives
                    // android_asset/www/index.html; src is appended even when it is a full URL.
                    launchUrl = "file://" + FileStorageHelper.getHtmlFileName(context) + File.separator + xml.getAttributeValue(null, "src");
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Cordova prints a parse failure and goes on; this stub throws.
            throw new IllegalStateException("res/xml/config.xml", e);
        } finally {
            xml.close();
        }
    }

    public CordovaPreferences getPreferences() {
        return preferences;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public ArrayList<PluginEntry> getPluginEntries() {
        return pluginEntries;
    }
}
