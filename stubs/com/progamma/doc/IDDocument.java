// Stand-in for the com.progamma runtime: the base of every document, written from its callers.
package com.progamma.doc;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.util.HashMap;
import java.util.LinkedList;

public abstract class IDDocument
{
    // Property i is held in slot i-1.
    protected IDVariant[] aVars;
    private IDVariant[] aOriginal;
    private Object MainFrm;
    private Object IMDB;
    private final HashMap<Integer, Object> OtherProps = new HashMap<>();
    private final HashMap<String, IDVariant> Tags = new HashMap<>();

    public abstract DOMDObj GetMD();

    public IDVariant GetPropDirect(int Idx) { return aVars[Idx - 1]; }
    public void ChangePropDirect(int Idx, IDVariant NewValue, boolean Silent) { aVars[Idx - 1] = NewValue; }
    public void SetPropByIndex(int Idx, IDVariant NewValue) { ChangePropDirect(Idx, NewValue, false); }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        MainFrm = mainfrm;
        IMDB = imdb;
    }
    public Object GetMainFrm() { return MainFrm; }
    public Object GetIMDB() { return IMDB; }

    // The runtime's base holds no database of its own; documents give theirs.
    public IDConnection GetDBObj(boolean Open) { return null; }

    public Object GetOtherPropByIndex(int Idx) { return OtherProps.get(Idx); }
    public void SetOtherPropByIndex(int Idx, Object NewValue) { OtherProps.put(Idx, NewValue); }

    // The base has no collections.
    public IDCollection GetCollByIndex(int Idx) { return null; }

    public void SetTag(IDVariant Name, IDVariant Value) { Tags.put(Name.stringValue(), Value); }
    public IDVariant GetTag(IDVariant Name) { return Tags.get(Name.stringValue()); }

    // Records the current values as the loaded ones.
    public void SetOriginal() { aOriginal = aVars.clone(); }

    public String GetDBExpr(int PropIdx) { return ""; }

    /**
     * The select of every property that has a DBCode, from the metadata's DBCode; the indexes of
     * the selected properties go to ColAssignment in column order.
     */
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        DOMDObj MD = GetMD();
        StringBuilder SQL = new StringBuilder();
        for (int i = 1; i <= MD.BaseProps + MD.GetNumProp(); i++)
        {
            String col = MD.GetProp(i).DBCode;
            if (col != null)
            {
                SQL.append(SQL.length() == 0 ? "select " : ", ").append(col);
                ColAssignment.add(i);
            }
        }
        SQLStmt.set(new IDVariant(SQL.append(" from ").append(MD.DBCode).toString()));
    }

    /**
     * Loads into Coll one new document of this class, bound to this frame and IMDB, for each row
     * that Where selects. Options and Flags are not used by this stand-in.
     */
    public void LoadCollectionBE(IDCollection Coll, boolean Options, int Flags, String Where) throws Exception
    {
        IDVariant SQL = new IDVariant();
        LinkedList<Integer> Cols = new LinkedList<>();
        GetValueSource(SQL, Cols, Coll, this);
        StringBuffer Query = new StringBuffer(SQL.stringValue());
        if (Where.length() > 0)
            Query.append(" where ").append(Where);
        DOMDObj MD = GetMD();
        IDCachedRowSet QV = GetDBObj(true).OpenRS(Query);
        for (QV.MoveNext(); !QV.EOF(); QV.MoveNext())
        {
            IDDocument d = getClass().getDeclaredConstructor().newInstance();
            d.SetMainFrm(GetMainFrm(), GetIMDB());
            for (int i : Cols)
                d.SetPropByIndex(i, QV.Get(MD.GetProp(i).DBCode, MD.GetProp(i).DataType));
            d.AfterLoad(new IDVariant(0L), new IDArray());
            Coll.add(d);
        }
        QV.Close();
    }

    // Runtime hooks: a document overrides the ones it handles.
    public void InitDefaults() { }
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) { }
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) { }
    public void OnSQLQuery(IDVariant SQLQuery, IDVariant Type, IDVariant AddWhereClause) { }
    public void OnShow(IDVariant FormName) { }
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) { }
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) { }
    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) { }
}
