// Stand-in for the com.progamma runtime, written from its callers in this project.
package com.progamma;

/**
 * A value that is null, a number (held as Long or Double), a string or a date.
 */
public class IDVariant
{
    Object Value;

    public IDVariant() { }
    public IDVariant(String v) { Value = v; }
    public IDVariant(long v) { Value = v; }
    // Type 1 is an integer, the only type the callers ask for.
    public IDVariant(int v, int Type) { Value = (long) v; }

    // A value read from JDBC: whole numbers become Long, other numbers Double.
    IDVariant(Object v)
    {
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte)
            v = ((Number) v).longValue();
        else if (v instanceof Number)
            v = ((Number) v).doubleValue();
        Value = v;
    }

    public boolean IsNull() { return Value == null; }

    public String stringValue() { return Value == null ? "" : Value.toString(); }

    public int intValue()
    {
        if (Value instanceof Number)
            return ((Number) Value).intValue();
        return Value == null ? 0 : Integer.parseInt(stringValue().trim());
    }

    public boolean booleanValue()
    {
        if (Value instanceof Number)
            return ((Number) Value).doubleValue() != 0;
        return Boolean.parseBoolean(stringValue());
    }

    public void set(IDVariant v) { Value = v.Value; }

    /**
     * Null sorts before any value; two numbers compare as numbers, anything else as strings.
     */
    public int compareTo(IDVariant v, boolean CaseSensitive)
    {
        if (Value == null || v.Value == null)
            return (Value == null ? 0 : 1) - (v.Value == null ? 0 : 1);
        if (Value instanceof Number && v.Value instanceof Number)
            return Double.compare(((Number) Value).doubleValue(), ((Number) v.Value).doubleValue());
        return CaseSensitive ? stringValue().compareTo(v.stringValue()) : stringValue().compareToIgnoreCase(v.stringValue());
    }

    public boolean equals(IDVariant v, boolean CaseSensitive) { return compareTo(v, CaseSensitive) == 0; }

    public boolean equals(Object o) { return (o instanceof IDVariant) && equals((IDVariant) o, true); }

    public int hashCode() { return Value instanceof Number ? Double.hashCode(((Number) Value).doubleValue()) : stringValue().hashCode(); }

    public String toString() { return stringValue(); }
}
