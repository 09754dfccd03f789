/*
 * The application frame holds the session IMDB, an error reporter and the database holder. It
 * registers a QappCore component that points back to itself. CreateDocument builds documents
 * through ValraTo.MyMDOInit and binds every non-null one to this frame and its IMDB.
 */
package ValraTo;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

/**
 * The application's frame, one for each session.
 */
public class MyWebEntryPoint extends WebEntryPoint
{
    public ErrorObject ErrObj = new ErrorObject();
    public QualibusDatabase QualibusDBObject = new QualibusDatabase();
    // The QappCore component, bound to this frame and its IMDB.
    public WebEntryPoint QappCoreObject = new WebEntryPoint();

    public MyWebEntryPoint(IMDBObj imdb)
    {
        IMDB = imdb;
        // Registered under "QappCore", so a lookup by that name finds a component sharing this
        // frame and IMDB.
        QappCoreObject.MainFrm = this;
        QappCoreObject.IMDB = imdb;
        Components.put("QappCore", QappCoreObject);
    }

    public IDDocument CreateDocument(String ClassName)
    {
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        if (d != null)
            d.SetMainFrm(this, IMDB);
        return d;
    }

    public static class ErrorObject
    {
        public void ProcError(String ClassName, String ProcName, Exception e)
        {
            // Prints "[Class.Proc] exception" to standard error; the tests search the captured
            // output for this bracketed prefix.
            System.err.println("[" + ClassName + "." + ProcName + "] " + e);
        }
    }
}
