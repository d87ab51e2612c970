/* Stand-in for the outside GRNDS framework: the settings of one configuration domain (and subdomains). */
package org.grnds.facility.config;

import java.util.Properties;

public class GrndsConfigurationEnvironment extends Properties {

    private static final long serialVersionUID = 1L;

    public GrndsConfigurationEnvironment() {
    }
}
