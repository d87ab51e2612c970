package com.s1.arch.i18n.formatting;

import com.s1.arch.i18n.util.I18nUtil;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Locale;

import org.grnds.facility.config.GrndsConfigurationEnvironment;
import org.grnds.foundation.s1assert.GrndsAsserting;

/**
 * The default settings of one format type (dateOutput, moneyInput, timeZone, ...)
 * for one locale.
 * <p>
 * The settings are the <code>&lt;formatType&gt;.&lt;name&gt;</code> properties of the
 * {@link Constants#FORMAT_DOMAIN} configuration: <code>config/com.s1.arch.i18n.formatting.DefaultFormats.properties</code>
 * overlaid by the <code>.&lt;language&gt;</code> and <code>.&lt;language&gt;.&lt;country&gt;</code>
 * variants (the most specific wins).
 * <p>
 * The date and time styles ({@link Constants#DATE_STYLE}, {@link Constants#TIME_STYLE})
 * are returned as Integer, {@link Constants#CURRENCY_PREFIX} and
 * {@link Constants#USE_NEG_COLOR} as Boolean, every other setting as String.
 * A setting that is not configured is null, except the styles, which default
 * to {@link DateFormat#DEFAULT}.
 */
public class DefaultFormat
{
    /** Cache of the formats by format type and locale. */
    private static final HashMap<String, DefaultFormat> formats =
        new HashMap<String, DefaultFormat>();

    /** The format type, e.g. "dateOutput". */
    private final String formatType;

    /** The configuration for the locale. */
    private final GrndsConfigurationEnvironment env;

    /** Settings already read, converted, by name. */
    private final HashMap<String, Object> properties = new HashMap<String, Object>();

    private DefaultFormat(String formatType, Locale lcl)
    {
        this.formatType = formatType;
        this.env = I18nUtil.getConfigEnv(Constants.FORMAT_DOMAIN, lcl);
    }

    /**
     * Returns the default format settings of a format type for a locale.
     *
     * @param formatType the format type, e.g. {@link Constants#DATE_OUTPUT}
     * @param lcl the locale; null gives the base settings
     * @return DefaultFormat
     */
    public static DefaultFormat getDefaultFormat(String formatType, Locale lcl)
    {
        GrndsAsserting.precondition(formatType != null, "format type is required");

        String key = formatType + "|" + ((lcl == null) ? "" : lcl.toString());
        synchronized (formats) {
            DefaultFormat format = formats.get(key);
            if (format == null) {
                format = new DefaultFormat(formatType, lcl);
                formats.put(key, format);
            }
            return format;
        }
    }

    /**
     * Returns a setting of this format type.
     *
     * @param name the name of the setting, e.g. {@link Constants#DATE_STYLE}
     * @return Integer for the styles, Boolean for the flags, String otherwise;
     *         null if not configured
     */
    public Object getProperty(String name)
    {
        synchronized (properties) {
            if (properties.containsKey(name)) {
                return properties.get(name);
            }
            String value = (env == null) ? null : env.getProperty(formatType + "." + name);
            if (value != null) {
                value = value.trim();
            }
            Object converted = convert(name, value);
            properties.put(name, converted);
            return converted;
        }
    }

    private Object convert(String name, String value)
    {
        if (Constants.DATE_STYLE.equals(name) || Constants.TIME_STYLE.equals(name)) {
            if (value == null || value.length() == 0) {
                return Integer.valueOf(DateFormat.DEFAULT);
            }
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                GrndsAsserting.fail("Value of property " + formatType + "." + name
                                    + " must be an Integer: " + value);
                return null;
            }
        }
        if (Constants.CURRENCY_PREFIX.equals(name) || Constants.USE_NEG_COLOR.equals(name)) {
            return (value == null || value.length() == 0) ? null : Boolean.valueOf(value);
        }
        return value;
    }
}
