/*
 * Stand-in for the outside S1 framework: the query meta data, read from the
 * classpath resource queries.properties, where "<domain class>.<query name>"
 * maps to the query's conditions.
 */
package com.s1.arch.query.meta;

import com.s1.arch.query.QueryStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class QueryMetaRepository {
    private static QueryMetaRepository repository;
    private final Properties queries = new Properties();

    private QueryMetaRepository() {
        try (InputStream in = QueryMetaRepository.class.getResourceAsStream("/queries.properties")) {
            if (in != null) {
                queries.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read queries.properties", e);
        }
    }

    public static synchronized QueryMetaRepository getRepository() {
        if (repository == null) {
            repository = new QueryMetaRepository();
        }
        return repository;
    }

    public QueryStore getQueriesForClass(Class domainClass) {
        String prefix = domainClass.getName() + ".";
        Map<String, String> definitions = new HashMap<String, String>();
        for (String key : queries.stringPropertyNames()) {
            if (key.startsWith(prefix) && key.indexOf('.', prefix.length()) < 0) {
                definitions.put(key.substring(prefix.length()), queries.getProperty(key).trim());
            }
        }
        return new QueryStore(domainClass, definitions);
    }
}
