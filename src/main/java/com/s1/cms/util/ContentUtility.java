/*
 * Declares translating a key with fallback and default strings, and looking up a named key from an
 * HTTP servlet request.
 */
package com.s1.cms.util;

import javax.servlet.http.HttpServletRequest;

/**
 * A content utility service
 */
public interface ContentUtility {
    public String translate(String key, String fallback, String appId, String defaultValue);
    public String lookup(HttpServletRequest request, String keyName);
}
