// Stand-in for the com.progamma runtime, written from its callers in this project.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint
{
    IWebEntryPoint GetApplication();
    IDDocument CreateDocument(String ClassName);
    WebEntryPoint GetCompFromNameSpace(String NameSpace);
    DTTObj getDTTObj();
}
