/*
 * Inserts the affiliate id from the thread context after the first path segment, following the
 * same segment rules as the parent class. It then hands the result to the parent, which inserts
 * the locale as well. Without an affiliate id, only the locale step runs.
 */
package com.s1.arch.i18n.imageutils;

import com.s1.arch.log.CSThreadContext;
import com.s1.arch.utilities.Strings;

import java.util.StringTokenizer;

import org.grnds.facility.log.GrndsLogger;

public class LocaleAffiliateImagePathRewriter extends LocaleImagePathRewriter implements ImagePathRewriter {
	public String rewritePath(String path){
		String affiliateId = (String) CSThreadContext.get("affiliate_id");
		
		if (affiliateId == null)
			GrndsLogger.getLogger(CS_LOGGER).info("No affiliate found on thread context; will still try locale");
		else{
			StringTokenizer st = new StringTokenizer(path,"/");
			
			if (path.indexOf("/") == -1){
				path = Strings.concat("/", affiliateId,"/", path);
			}else if (st.countTokens() == 1){
				if (path.endsWith("/"))
					path = Strings.concat(path,affiliateId,"/");
				else
					path = Strings.concat("/", affiliateId, path);
			} else if (st.countTokens() > 1){
					// For affiliate "a1", "/images/ok.gif" becomes "/images/a1/ok.gif". The parent
					// then yields "/images/en/US/a1/ok.gif" for locale en_US.
					StringBuffer buffer = new StringBuffer(Strings.concat("/", st.nextToken(), "/", affiliateId));
					while(st.hasMoreTokens() )
						buffer.append(Strings.concat("/",st.nextToken()));
					if(path.endsWith("/"))
						path =  buffer.toString() + "/";
					else
						path =  buffer.toString();
			} else {
				// path made of slashes only: returned without the locale step
				return Strings.concat("/", affiliateId, "/", path);
			}
		}
		
		return super.rewritePath(path);
	}

}
