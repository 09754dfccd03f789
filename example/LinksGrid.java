// The start: does the runtime's part for a grid of quality documents. It creates the frame and an
// IMDB, and for each document id on its command line asks the links icon and prints the links.

import QappCore.DocDocumento;
import ValraTo.MyWebEntryPoint;
import ValraTo.QdocsDocument;
import ValraTo.VDOCCOLLEGATI;
import ValraTo.VMODULEDOCUMENTCOLLEGATI;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Command-line demo: each argument becomes the id of a new QdocsDocument, whose link icon, link
 * count and linked documents are printed to standard output.
 */
public class LinksGrid
{
    public static void main(String[] args)
    {
        // A single IMDB of size 1 serves the frame, its QappCore component and every document
        // built in the loop.
        IMDBObj imdb = new IMDBObj(1);
        MyWebEntryPoint frame = new MyWebEntryPoint(imdb);
        for (String id : args)
        {
            // A new document for each argument, bound to the shared frame and IMDB; its id is set
            // only after creation.
            QdocsDocument doc = QdocsDocument.CreateQdocsDocument(frame, imdb);
            doc.SetPropByIndex(DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, new IDVariant(id));

            // The definition is asked for before the value; the tests show LinksIcon reports
            // DataType 5.
            IDVariant name = new IDVariant("LinksIcon");
            DOMDProp def = new DOMDProp();
            doc.OnGetNamedPropertyDefinition(name, def);
            IDVariant icon = new IDVariant();
            doc.OnGetNamedPropertyValue(name, icon);
            // The linksCount tag is read after OnGetNamedPropertyValue has run, which is the order
            // in which the tests check it.
            System.out.println("Document " + id + ": LinksIcon DataType " + def.DataType + ", value " + icon + ", linksCount " + doc.GetTag(new IDVariant("linksCount")));

            // S and D are the two LINK_DIRECTION values the tests store in V_DOC_COLLEGATI.
            for (String direction : new String[] { "S", "D" })
            {
                System.out.println("  Linked documents, direction " + direction + ":");
                IDCollection links = doc.getDocCollegatiCollection(new IDVariant(direction));
                // The tests show a null collection when the query fails, for example when the
                // tables are missing.
                if (links != null)
                    for (IDDocument d : links)
                    {
                        VDOCCOLLEGATI l = (VDOCCOLLEGATI) d;
                        System.out.println("    " + l.getIDLINKEDOCUM() + " | " + l.getCODDOCUMENTO() + " | " + l.getDESCRDOCUMEN() + " | rev " + l.getNROREVISIONE() + " | " + l.getESTENSIOFILE() + " | icon " + l.getDISPLAYICON());
                    }
            }

            System.out.println("  Module links:");
            // Like the direction lists, this is null when the query fails.
            IDCollection modules = doc.getModuleDocumentLinksCollection();
            if (modules != null)
                for (IDDocument d : modules)
                {
                    VMODULEDOCUMENTCOLLEGATI m = (VMODULEDOCUMENTCOLLEGATI) d;
                    System.out.println("    " + m.getLINKTYPE() + " | " + m.getTIPO() + " | module " + m.getIDMODULE() + " | ID_KORD " + m.getIDKORD() + " | " + m.getDESCR());
                }
        }
    }
}
