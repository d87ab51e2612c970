/* Stand-in for the outside GRNDS framework: configuration read from classpath property files.
 * Domain "d" with subdomains {"s1", "s2"} is config/d.properties, overlaid by
 * config/d.s1.properties and then config/d.s1.s2.properties (the most specific wins;
 * null or empty subdomains are skipped; missing files are simply absent). Files are read as UTF-8. */
package org.grnds.facility.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GrndsConfiguration {

    private static final String CONFIG_DIR = "config/";
    private static final String SUFFIX = ".properties";

    private static final GrndsConfiguration INSTANCE = new GrndsConfiguration();

    private final Map<String, GrndsConfigurationEnvironment> cache =
        new ConcurrentHashMap<String, GrndsConfigurationEnvironment>();

    protected GrndsConfiguration() {
    }

    public static GrndsConfiguration getInstance() {
        return INSTANCE;
    }

    public GrndsConfigurationEnvironment getEnvironment(String domain) {
        return getEnvironment(domain, null);
    }

    public GrndsConfigurationEnvironment getEnvironment(String domain, String[] subdomains) {
        StringBuilder key = new StringBuilder(domain);
        if (subdomains != null) {
            for (String sub : subdomains) {
                if (sub != null && !sub.isEmpty()) {
                    key.append('.').append(sub);
                }
            }
        }
        return cache.computeIfAbsent(key.toString(), k -> load(domain, subdomains));
    }

    public String getProperty(String domain, String name) {
        return getEnvironment(domain).getProperty(name);
    }

    public String getProperty(String domain, String[] subdomains, String name) {
        return getEnvironment(domain, subdomains).getProperty(name);
    }

    private GrndsConfigurationEnvironment load(String domain, String[] subdomains) {
        GrndsConfigurationEnvironment env = new GrndsConfigurationEnvironment();
        String name = domain;
        readInto(env, name);
        if (subdomains != null) {
            for (String sub : subdomains) {
                if (sub != null && !sub.isEmpty()) {
                    name = name + '.' + sub;
                    readInto(env, name);
                }
            }
        }
        return env;
    }

    private static void readInto(GrndsConfigurationEnvironment env, String name) {
        URL url = findResource(CONFIG_DIR + name + SUFFIX);
        if (url == null) {
            return;
        }
        try (InputStream in = url.openStream();
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            env.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read configuration " + url, e);
        }
    }

    private static URL findResource(String path) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL url = (loader == null) ? null : loader.getResource(path);
        if (url == null) {
            url = GrndsConfiguration.class.getClassLoader().getResource(path);
        }
        return url;
    }
}
