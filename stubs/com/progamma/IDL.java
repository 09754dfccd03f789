// Stand-in for the com.progamma runtime, written from its callers in this project.
package com.progamma;

import java.math.BigDecimal;

public class IDL
{
    /**
     * The SQL literal of a value: type 1 a number, any other type a quoted string; null gives NULL.
     * A type 1 value that is not a number throws NumberFormatException.
     */
    public static String CSql(IDVariant v, int Type, IDConnection db)
    {
        if (v == null || v.IsNull())
            return "NULL";
        if (Type == 1)
            return new BigDecimal(v.stringValue().trim()).toPlainString();
        return "'" + v.stringValue().replace("'", "''") + "'";
    }

    // Two numbers are summed; otherwise the two strings are joined.
    public static IDVariant Add(IDVariant a, IDVariant b)
    {
        if (a.Value instanceof Long && b.Value instanceof Long)
            return new IDVariant((Long) a.Value + (Long) b.Value);
        if (a.Value instanceof Number && b.Value instanceof Number)
            return new IDVariant(((Number) a.Value).doubleValue() + ((Number) b.Value).doubleValue());
        return new IDVariant(a.stringValue() + b.stringValue());
    }

    public static IDVariant Lower(IDVariant v)
    {
        return v.IsNull() ? new IDVariant() : new IDVariant(v.stringValue().toLowerCase());
    }
}
