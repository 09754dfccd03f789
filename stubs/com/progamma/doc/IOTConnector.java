// Stand-in for the com.progamma runtime: a runtime hook, doing nothing here.
package com.progamma.doc;

public class IOTConnector
{
    public static void InitMetadata(Object MainFrm, DOMDObj MD) { }
}
