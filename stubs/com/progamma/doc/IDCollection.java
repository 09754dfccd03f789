// Stand-in for the com.progamma runtime: a list of documents.
package com.progamma.doc;

import java.util.ArrayList;

public class IDCollection extends ArrayList<IDDocument>
{
    private Object MainFrm;
    private Object IMDB;

    public void Clear() { clear(); }

    // Sorting is the runtime's grid work; a collection here keeps its load order.
    public void ClearSort() { }

    public void set_MainFrm(Object mainfrm) { MainFrm = mainfrm; }
    public void set_imdb(Object imdb) { IMDB = imdb; }
}
