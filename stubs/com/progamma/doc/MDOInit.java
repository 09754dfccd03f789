// Stand-in for the com.progamma runtime: runtime hooks, doing nothing here.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit
{
    public static void Init(IDDocument Doc) { }

    public static void InternalValidate(IDDocument Doc, int Reason, IDVariant bError) { }
}
