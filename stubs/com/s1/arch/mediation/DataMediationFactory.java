/* Stand-in for the outside S1 framework: hands out the data mediator of a domain class. */
package com.s1.arch.mediation;

import java.util.HashMap;
import java.util.Map;

public class DataMediationFactory {
    private static final DataMediationFactory INSTANCE = new DataMediationFactory();
    private final Map<String, DefaultDataMediator> mediators = new HashMap<String, DefaultDataMediator>();

    public static DataMediationFactory getInstance() {
        return INSTANCE;
    }

    public synchronized DefaultDataMediator getMediator(String domainClassName) {
        DefaultDataMediator mediator = mediators.get(domainClassName);
        if (mediator == null) {
            mediator = new DefaultDataMediator(domainClassName);
            mediators.put(domainClassName, mediator);
        }
        return mediator;
    }
}
