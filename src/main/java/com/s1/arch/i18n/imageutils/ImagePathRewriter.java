/*
 * Maps an image path to its rewritten form, optionally given the JSP page context.
 */
package com.s1.arch.i18n.imageutils;

import javax.servlet.jsp.PageContext;

public interface ImagePathRewriter {
	public String rewritePath(String path);
	public String rewritePath(String path, PageContext pageContext);
}
