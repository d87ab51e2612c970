/*
 * Leaves image paths unchanged, ignoring any page context.
 */
package com.s1.arch.i18n.imageutils;

import javax.servlet.jsp.PageContext;

public class DefaultImagePathRewriter implements ImagePathRewriter{

	public String rewritePath(String path) {
		return path;
	}

	public String rewritePath(String path, PageContext pageContext) {
		return rewritePath(path);
	}
}
