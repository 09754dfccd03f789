// Stand-in for the com.progamma runtime: a form holding its name, how it opens, and its document.
package com.progamma.is;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class WebForm
{
    public String Name;
    public int OpenAs;
    public IDDocument Document;

    public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String Name, int OpenAs, IDDocument Document)
    {
        WebForm f = new WebForm();
        f.Name = Name;
        f.OpenAs = OpenAs;
        f.Document = Document;
        return f;
    }
}
