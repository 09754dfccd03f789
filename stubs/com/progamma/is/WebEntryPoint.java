// Stand-in for the com.progamma runtime: the base of an application's or a component's frame.
package com.progamma.is;

import com.progamma.DTTObj;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

public class WebEntryPoint implements IWebEntryPoint
{
    public LinkedList DOModifiedList = new LinkedList();
    public HashMap SchemaCache = new HashMap();
    public IDDocHelper DocHelper = null;
    public boolean RefreshUI = false;
    // A component's frame knows the main frame it belongs to; every frame has its session's IMDB.
    public WebEntryPoint MainFrm = null;
    public IMDBObj IMDB = null;
    // The component frames, by name space.
    public final HashMap<String, WebEntryPoint> Components = new HashMap<>();
    private final DTTObj DTT = new DTTObj();

    public void set_RefreshUI(boolean v) { RefreshUI = v; }

    public IWebEntryPoint GetApplication() { return this; }

    // A frame knows no documents until an application's frame names them.
    public IDDocument CreateDocument(String ClassName) { return null; }

    public WebEntryPoint GetCompFromNameSpace(String NameSpace) { return Components.get(NameSpace); }

    public DTTObj getDTTObj() { return DTT; }
}
