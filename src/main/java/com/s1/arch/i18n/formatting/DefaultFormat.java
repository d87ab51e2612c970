package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.util.I18nUtil;

import java.util.Locale;

import org.grnds.facility.config.GrndsConfigurationEnvironment;

/**
 * The default settings of one format type (dateOutput, moneyOutput, timeZone, ...)
 * for one locale: the <code>&lt;formatType&gt;.&lt;name&gt;</code> properties of
 * {@link Constants#FORMAT_DOMAIN}, the <code>.&lt;language&gt;</code> and
 * <code>.&lt;language&gt;.&lt;country&gt;</code> files overlaying the base one.
 */
public class DefaultFormat
{
    private final String formatType;

    private final GrndsConfigurationEnvironment env;

    private DefaultFormat(String formatType, GrndsConfigurationEnvironment env)
    {
        this.formatType = formatType;
        this.env = env;
    }

    /**
     * @param formatType the format type, e.g. {@link Constants#DATE_OUTPUT}
     * @param lcl the locale; null for the base settings
     */
    public static DefaultFormat getDefaultFormat(String formatType, Locale lcl)
    {
        return new DefaultFormat(formatType, I18nUtil.getConfigEnv(Constants.FORMAT_DOMAIN, lcl));
    }

    /**
     * @return the setting, null when it is not configured; dateStyle and
     *         timeStyle as Integer, the others as String
     */
    public Object getProperty(String name)
    {
        String value = env.getProperty(formatType + "." + name);
        if (value != null && (Constants.DATE_STYLE.equals(name) || Constants.TIME_STYLE.equals(name))) {
            return Integer.valueOf(value.trim());
        }
        return value;
    }
}
