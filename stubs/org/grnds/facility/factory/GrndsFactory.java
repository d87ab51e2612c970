/* Stand-in for the outside GRNDS framework: produces named objects, the beans of a Spring
 * context built once, on first use, from the classpath resource GrndsFactory.xml. */
package org.grnds.facility.factory;

import org.springframework.beans.BeansException;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class GrndsFactory {

    public static final String CONFIG_RESOURCE = "GrndsFactory.xml";

    private static ClassPathXmlApplicationContext context;

    private GrndsFactory() {
    }

    public static Object produce(String name) throws GrndsFactoryException {
        try {
            return getContext().getBean(name);
        } catch (BeansException e) {
            throw new GrndsFactoryException("Cannot produce '" + name + "': " + e.getMessage(), e);
        }
    }

    private static synchronized ClassPathXmlApplicationContext getContext() {
        if (context == null) {
            // Published before refresh() so that a bean created during the refresh may
            // itself ask this factory for another bean (same thread, reentrant lock).
            ClassPathXmlApplicationContext ctx =
                new ClassPathXmlApplicationContext(new String[] {CONFIG_RESOURCE}, false);
            context = ctx;
            try {
                ctx.refresh();
                ctx.registerShutdownHook();
            } catch (RuntimeException e) {
                context = null;
                throw e;
            }
        }
        return context;
    }
}
