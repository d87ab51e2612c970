/*
 * Inserts the thread's affiliate id into an image path, after the first path segment when there
 * are two or more segments. With no affiliate on the thread context, the path is logged and
 * returned unchanged.
 */
package com.s1.arch.i18n.imageutils;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.utilities.Strings;

import java.util.StringTokenizer;

import javax.servlet.jsp.PageContext;

import org.grnds.facility.log.GrndsLogger;

public class AffiliateImagePathRewriter implements ImagePathRewriter {
	final static String CS_LOGGER = "cs.system.logger";
	public String rewritePath(String path){
		String affiliateId = (String) CSThreadContext.get("affiliate_id");
		
		if (affiliateId == null){
			GrndsLogger.getLogger(CS_LOGGER).info("No affiliate found on thread context; cannot rewrite image path");
			return path;
		}
		
		StringTokenizer st = new StringTokenizer(path,"/");
		
		// With no slash, the id becomes the first segment, so "logo.gif" with id "A" becomes
		// "/A/logo.gif".
		if (path.indexOf("/") == -1){
			path = Strings.concat("/", affiliateId,"/", path);
		}else if (st.countTokens() == 1){
			
			// "/images" with id "A" becomes "/A/images".
			if (path.endsWith("/"))
				path = Strings.concat(path,affiliateId,"/");
			else
				path = Strings.concat("/", affiliateId, path);
    		
					
		} else if (st.countTokens() > 1){
			// "/images/logo.gif" with id "A" becomes "/images/A/logo.gif", because the leading
			// slash is not a token.
			StringBuffer buffer = new StringBuffer(Strings.concat("/", st.nextToken(), "/", affiliateId));
			while(st.hasMoreTokens() )
				buffer.append(Strings.concat("/",st.nextToken()));
				// This check runs once after the loop and restores a trailing slash that
				// tokenizing dropped.
				if(path.endsWith("/"))
					return buffer.toString() + "/";
				else
					return buffer.toString();
			}
			
			// Reached when the path has slashes but no tokens, such as "/", so it is returned as
			// given.
			return path;		
		}

		public String rewritePath(String path, PageContext pageContext) {
			return rewritePath(path);
	}
}
