// Stand-in for the com.progamma runtime: the metadata of one property of a document.
package com.progamma.doc;

public class DOMDProp
{
    public int Index;
    public String ObjTag;
    public String Name;
    public String UIName;
    public String GUID;
    public boolean Visible;
    public String Domain;
    public int DataType;
    public int MaxLength;
    public int vScale;
    public String DBCode;
    public boolean Nullable = true;
    public String Concept;
}
