package org.apache.cordova;

/** Stand-in for Cordova's PluginEntry: a service name of config.xml and the plugin class that serves it. */
public class PluginEntry {

    final String service;
    final String pluginClass;

    PluginEntry(String service, String pluginClass) {
        this.service = service;
        this.pluginClass = pluginClass;
    }
}
