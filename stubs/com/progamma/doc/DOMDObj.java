// Stand-in for the com.progamma runtime: the metadata of a document class.
package com.progamma.doc;

import java.util.LinkedList;

public class DOMDObj
{
    public String ObjTag;
    public String ObjGUID;
    public String UIName;
    public int Services;
    public int BaseProps;
    public int BaseOtherProps;
    public int BaseColls;
    public DOMDObj BaseMD;
    public String DBCode;
    public String DBSchema;
    public String SequenceCode;
    public int DBType;
    public String FormName;
    public final LinkedList<String[]> Queries = new LinkedList<>();

    private DOMDProp[] Props = new DOMDProp[0];
    private int NumOtherProps;
    private int NumColls;

    public void SetNumProp(int n) { Props = new DOMDProp[n]; }
    public int GetNumProp() { return Props.length; }
    public void SetNumOtherProp(int n) { NumOtherProps = n; }
    public void SetNumColl(int n) { NumColls = n; }
    public int GetNumColl() { return NumColls; }

    // Property indexes are 1-based and count the base class's properties first.
    public void SetProp(int Idx, DOMDProp p) { Props[Idx - BaseProps - 1] = p; }

    public DOMDProp GetProp(int Idx)
    {
        if (BaseMD != null && Idx <= BaseProps)
            return BaseMD.GetProp(Idx);
        return Props[Idx - BaseProps - 1];
    }

    public void AddQuery(String GUID, String Name, String SQL, String Where, int Flags)
    {
        Queries.add(new String[] { GUID, Name, SQL, Where });
    }
}
